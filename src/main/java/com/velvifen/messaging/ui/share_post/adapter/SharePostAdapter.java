/*
 * Shows recent contacts as rows that a post can be sent to, and passes row taps to
 * OnContactClickListener. The caller fills the public contacts list. onBindViewHolder reads that
 * list by position to set the name, initials, picture, and a send-state label, icon and error
 * line. ContactDiffCallback compares two contact lists for DiffUtil, matching rows by conversation
 * id and then checking the displayed fields.
 */
package com.velvifen.messaging.ui.share_post.adapter;

import com.velvifen.kapp.R;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.messaging.model.RecentContact;

import app.util.AppUtils;
import app.modules.messaging.ColorIds;
import app.modules.messaging.LayoutIds;
import app.modules.messaging.StringIds;
import app.resource.ids.ViewIds;
import app.ui.util.VerifiedBadgeText;

import java.util.ArrayList;
import java.util.List;

public class SharePostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public interface OnContactClickListener {
    void onContactClicked(RecentContact item);
  }

  public Context context;
  public OnContactClickListener listener;
  /**
   * Backs both getItemCount and onBindViewHolder. It starts empty, so nothing renders until it is
   * filled, and RecyclerView must be notified after it changes.
   */
  public List<RecentContact> contacts = new ArrayList<>();

  public SharePostAdapter(Context context, OnContactClickListener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  public int getItemViewType(int position) {
    // Returning the position gives every row its own view type. A recycled holder is therefore
    // reused only for a row at the same position, and onCreateViewHolder ignores viewType.
    return position;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(LayoutIds.item_share_post_contact, parent, false);
    return new SharePostViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vmholder, int position) {
    // The cast holds because onCreateViewHolder only creates SharePostViewHolder instances.
    SharePostViewHolder holder = (SharePostViewHolder) vmholder;
    RecentContact item = contacts.get(position);

    // Group chats show the group name as plain text. Single contacts go through VerifiedBadgeText,
    // so their verified badge is drawn with the full name.
    if (item.isGroupChat()) holder.nameTextView.setText(item.getGroupChatName());
    else
      VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(holder.nameTextView,item.getFullName(),item.getVerifiedBadge());

    holder.initialTextView.setText(
        item.isGroupChat() ? item.getGroupNameInitials() : item.getInitials());

    // For a group chat the picture is made INVISIBLE and still takes up its space. For anyone
    // else, AppUtils loads the profile picture and is also given the initials view.
    if (item.isGroupChat()) {
      holder.ivProfilePic.setVisibility(View.INVISIBLE);
    } else {
      AppUtils.loadImageWithPlaceholder(
          item.getProfilePic(), holder.ivProfilePic, holder.initialTextView);
    }

    // already sent or in-flight contacts ignore taps
    holder.itemView.setOnClickListener(
        button -> {
          if (!item.isSent() && !item.isSending()) {
            listener.onContactClicked(item);
          }
        });

    // The states are checked in this order, so sending takes priority over sent, and both take
    // priority over failed. For example, a contact with both isSending and isSendingFailed true
    // shows the silver sending label with the icon hidden. Only the failed state shows the error
    // line.
    if (item.isSending()) {
      holder.updateShareState(StringIds.sending, ColorIds.silver, View.INVISIBLE, View.INVISIBLE);
    } else if (item.isSent()) {
      holder.updateShareState(StringIds.sent, ColorIds.sunglow, View.INVISIBLE, View.INVISIBLE);
    } else if (item.isSendingFailed()) {
      holder.updateShareState(
          StringIds.label_resend, ColorIds.jelly_bean, View.VISIBLE, View.VISIBLE);
    } else {
      holder.updateShareState(
          StringIds.send, ColorIds.jelly_bean, View.VISIBLE, View.INVISIBLE);
    }
  }

  @Override
  public int getItemCount() {
    return contacts.size();
  }

  public class SharePostViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    public AppCompatTextView nameTextView;

    @BindView(R.id.txtview_avatar_initials)
    public AppCompatTextView initialTextView;

    @BindView(R.id.iv_share_icon)
    public ImageView ivShareIcon;

    @BindView(R.id.tv_share_text)
    public AppCompatTextView tvShareLabel;

    @BindView(R.id.tv_share_error)
    public AppCompatTextView tvShareError;

    @BindView(R.id.iv_profile_pic)
    public AppCompatImageView ivProfilePic;

    public SharePostViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * resId and color are resource ids resolved through the adapter's context. The label and the
     * icon share one color, and SRC_IN tints the icon so that only its shape is kept.
     */
    public final void updateShareState(
        int resId, int color, int iconVisibility, int tvShareErrorVisibility) {
      tvShareLabel.setText(context.getString(resId));
      tvShareLabel.setTextColor(ContextCompat.getColor(context, color));
      ivShareIcon.setVisibility(iconVisibility);
      ivShareIcon.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
      tvShareError.setVisibility(tvShareErrorVisibility);
    }
  }

  public class ContactDiffCallback extends DiffUtil.Callback {

    public final List<RecentContact> oldContacts;
    public final List<RecentContact> newContacts;

    public ContactDiffCallback(
        @NonNull List<RecentContact> oldContacts, @NonNull List<RecentContact> newContacts) {
      this.oldContacts = oldContacts;
      this.newContacts = newContacts;
    }

    @Override
    public int getOldListSize() {
      return oldContacts.size();
    }

    @Override
    public int getNewListSize() {
      return newContacts.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      // Two rows are the same contact when their conversation ids are equal. A null conversation
      // id on the old item throws NullPointerException.
      return oldContacts
          .get(oldItemPosition)
          .getConversationId()
          .equals(newContacts.get(newItemPosition).getConversationId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      RecentContact oldProduct = oldContacts.get(oldItemPosition);
      RecentContact newProduct = newContacts.get(newItemPosition);

      // Contents match when the names, group name and sender id are equal, the sending and sent
      // flags agree, and the timestamps compare equal. If any of the four strings is null on the
      // old item, this throws.
      return oldProduct.getFirstName().equals(newProduct.getFirstName())
          && oldProduct.getLastName().equals(newProduct.getLastName())
          && oldProduct.getGroupChatName().equals(newProduct.getGroupChatName())
          && oldProduct.getSenderId().equals(newProduct.getSenderId())
          && oldProduct.isSending() == newProduct.isSending()
          && oldProduct.isSent() == newProduct.isSent()
          && oldProduct.getTimestamp() == newProduct.getTimestamp();
    }
  }
}
