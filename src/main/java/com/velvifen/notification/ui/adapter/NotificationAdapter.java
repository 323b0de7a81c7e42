/*
 * Shows notification items in a RecyclerView, with each row choosing its avatar, flag and body
 * styling from the item's category, verified badge and admin flag. Lists arrive through addItems
 * or setItems, which diff the current list against a new copy with NotificationDiffCallback and
 * then dispatch the changes. A tap marks the item read, redraws its row and passes the item's ids
 * to one NotificationActionListener method chosen by category. The items list is shared state: it
 * is replaced before each diff is dispatched and changed in place on tap.
 */
package com.velvifen.notification.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.core_lib.models.Contact;
import com.velvifen.core_lib.models.NotificationItem;
import com.google.android.material.textview.MaterialTextView;

import app.res.Colors;
import app.res.Drawables;
import app.res.Ids;
import app.res.Layouts;
import app.res.Strings;
import app.ui.util.VerifiedBadgeText.VerifiedBadge;
import app.util.AppUtils;
import app.util.StringUtil;
import app.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * Replaced as a whole by addItems and setItems. Binding and click handling index into
     * whichever list is current.
     */
    public List<NotificationItem> items = new ArrayList<>();

    /**
     * Receives row taps. Each method gets the tapped item's notification-center id plus the other
     * ids its category needs.
     */
    public interface NotificationActionListener {
        void onUserMuteToggled(String notificationId);
        void onContactInvite(String notificationId);
        void onContactInviteAccepted(Contact contact, String notificationId);
        void onBoardNiceClicked(String postId, String notificationId);
        void onShareaCommentClicked(String postId, String commentId, String notificationId);
        void onCommentReplyClicked(boolean isPoll, String parentCommentId,
                                   String commentId, String notificationId);
    }

    public NotificationActionListener listener;

    /**
     * Called on every routed tap with no null check, so it must be non-null before such a row is
     * tapped.
     */
    public NotificationAdapter(NotificationActionListener listener) {
        this.listener = listener;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(Layouts.item_notification, parent, false));
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(Ids.iv_verified) public AppCompatImageView ivVerified;
        @BindView(Ids.tv_initials) public MaterialTextView tvInitials;
        @BindView(Ids.iv_profile_pic) public AppCompatImageView ivProfilePic;
        @BindView(Ids.iv_profile_pic_verified) public AppCompatImageView ivProfilePicVerified;
        @BindView(Ids.iv_flag) public AppCompatImageView ivFlag;
        @BindView(Ids.iv_admin) public AppCompatImageView ivAdmin;
        @BindView(Ids.tv_date) public MaterialTextView tvDate;
        @BindView(Ids.tv_body) public MaterialTextView tvBody;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            // Fills all eight annotated fields from the row view. Every id is required, so the
            // item layout must contain each one.
            ButterKnife.bind(this, itemView);

        }
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // The item read here is also the one the click handler routes later, even if the row has
        // moved since binding.
        final NotificationItem item = items.get(holder.getAdapterPosition());

        // Each branch sets visibilities explicitly, because recycled holders keep whatever the
        // previous item left shown.
        switch (item.getCategory()) {
            case "PUSH_MUTE_USER":
            case "PUSH_UNMUTE_USER":
                holder.ivFlag.setVisibility(View.VISIBLE);
                holder.tvInitials.setVisibility(View.GONE);
                holder.ivAdmin.setVisibility(View.GONE);
                holder.ivVerified.setVisibility(View.GONE);
                holder.ivProfilePic.setVisibility(View.GONE);
                holder.ivProfilePicVerified.setVisibility(View.GONE);

                holder.tvBody.setText(item.getBody());

                break;
            case "PUSH_HIDE_COMMUNITY_POST":

                final Context context = holder.tvBody.getContext();
                // Drops the body's last character, then appends a space and the terms label. A
                // 20-character body keeps characters 0 to 18. An empty body throws, since
                // substring(0, -1) is invalid.
                SpannableStringBuilder body = new SpannableStringBuilder(item.getBody()
                        .substring(0, item.getBody().length() - 1));

                SpannableString tncNotif = new SpannableString(context.getString(Strings.label_notif_tnc));
                // Colors the label from its fourth character to its end. The label must be at
                // least three characters long, or setSpan throws.
                tncNotif.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(context,
                                Colors.half_baked)),
                        3, tncNotif.length(), 0);

                body.append(" ");
                body.append(tncNotif);

                holder.ivFlag.setVisibility(View.VISIBLE);
                holder.tvInitials.setVisibility(View.GONE);
                holder.ivAdmin.setVisibility(View.GONE);
                holder.ivVerified.setVisibility(View.GONE);
                holder.ivProfilePic.setVisibility(View.GONE);
                holder.ivProfilePicVerified.setVisibility(View.GONE);

                holder.tvBody.setText(body, TextView.BufferType.SPANNABLE);

                break;
            default:
                holder.ivFlag.setVisibility(View.GONE);
                // Hidden first, so that only the last avatar branch can show it again.
                holder.ivProfilePicVerified.setVisibility(View.GONE);

                // Reused in the last branch, where it can be true only when a picture is set,
                // because a badge with no picture is taken by the first branch.
                boolean isPostAuthorVerified = StringUtil.isNotEmpty(item.getVerifiedBadge());
                // If there is a badge but no picture, the badge replaces the avatar. Otherwise
                // admins get the admin icon, and everyone else gets initials with the picture
                // loader, plus a small badge if verified.
                if (StringUtil.isNotEmpty(item.getVerifiedBadge()) && !StringUtil.isNotEmpty(item.getProfilePic())) {
                    holder.ivVerified.setImageResource(VerifiedBadge.badgeIconRes(item.getVerifiedBadge()));
                    holder.ivAdmin.setVisibility(View.GONE);
                    holder.ivVerified.setVisibility(View.VISIBLE);
                    holder.tvInitials.setVisibility(View.GONE);
                    holder.ivProfilePic.setVisibility(View.GONE);
                } else if (item.isAdmin()) {
                    holder.ivAdmin.setVisibility(View.VISIBLE);
                    holder.ivVerified.setVisibility(View.GONE);
                    holder.tvInitials.setVisibility(View.GONE);
                    holder.ivProfilePic.setVisibility(View.GONE);
                } else {
                    holder.ivAdmin.setVisibility(View.GONE);
                    holder.ivVerified.setVisibility(View.GONE);
                    holder.tvInitials.setVisibility(View.VISIBLE);

                    holder.tvInitials.setText(TextFormatter.getInitials(item.getFirstName(), item.getLastName()));
                    AppUtils.loadImageWithPlaceholder(item.getProfilePic(), holder.ivProfilePic, holder.tvInitials);

                    if (isPostAuthorVerified) {
                        holder.ivProfilePicVerified.setVisibility(View.VISIBLE);
                        holder.ivProfilePicVerified.setImageResource(VerifiedBadge.badgeIconRes(item.getVerifiedBadge()));
                    }
                }

                // The whole title is made bold and colored, then a space and the plain body
                // follow. The result reads "Title body" with only "Title" styled. The title must
                // be non-null.
                SpannableString title = new SpannableString(item.getTitle());
                title.setSpan(new StyleSpan(Typeface.BOLD), 0, item.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), Colors.outer_space)), 0, item.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.tvBody.setText(title, TextView.BufferType.SPANNABLE);
                holder.tvBody.append(" ");
                holder.tvBody.append(item.getBody());
                break;
        }

        // The timestamp is formatted with the pattern "MMM d | h:mm a", and that string is passed
        // to getFormattedDate for display.
        holder.tvDate.setText(TextFormatter.getFormattedDate(AppUtils.formatDate(item.getTimestamp(), "MMM d | h:mm a")));

        // Only status "sent" counts as unread. "read", which a tap sets, and any other status get
        // the white ripple. A null status throws here.
        boolean isUnread = item.getStatus().equals("sent");
        holder.itemView.setBackgroundResource(isUnread ? Drawables.ripple_polar : Drawables.ripple_white);

        holder.itemView.setOnClickListener(view -> {
            // The position is read at click time because the bound position goes stale after
            // inserts or removals. NO_POSITION means the row is being removed or is pending
            // layout, so the tap is ignored.
            int position1 = holder.getAdapterPosition();
            if (position1 == RecyclerView.NO_POSITION) {
                return;
            }

            // The status changes in place on the shared item object, so this explicit notify is
            // what rebinds the row with the read background.
            items.get(position1).setStatus("read");
            notifyItemRangeChanged(position1, 1, null);

            // Routes on the item captured at bind time. Hidden-post, mute and unmute all go to
            // onUserMuteToggled. The two reply categories differ only in the first argument: true
            // for PUSH_COMMENT_REPLY, false for PUSH_SHAREA_COMMENT_REPLY. Any other category is
            // only marked read.
            switch (item.getCategory()) {
                case "PUSH_HIDE_COMMUNITY_POST":
                case "PUSH_MUTE_USER":
                case "PUSH_UNMUTE_USER":
                    listener.onUserMuteToggled(item.getNotificationCenterId());
                    break;
                case "PUSH_CONTACT_INVITE":
                    listener.onContactInvite(item.getNotificationCenterId());
                    break;
                case "PUSH_CONTACT_INVITE_ACCEPT":
                    listener.onContactInviteAccepted(new Contact(item.getUserId()), item.getNotificationCenterId());
                    break;
                case "PUSH_COMMUNITY_BOARD_NICE":
                    listener.onBoardNiceClicked(item.getPostId(), item.getNotificationCenterId());
                    break;
                case "PUSH_SHAREA_COMMENT":
                    listener.onShareaCommentClicked(item.getPostId(), item.getCommentId(), item.getNotificationCenterId());
                    break;
                case "PUSH_COMMENT_REPLY":
                    listener.onCommentReplyClicked(true, item.getComment().getCommentId(), item.getReplyId(), item.getNotificationCenterId());
                    break;
                case "PUSH_SHAREA_COMMENT_REPLY":
                    listener.onCommentReplyClicked(false, item.getComment().getCommentId(), item.getReplyId(), item.getNotificationCenterId());
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<NotificationItem> newItems) {
        // Works on a copy, so the diff sees the old list unchanged. With unique ids, appending 5
        // items to 20 dispatches an insert of 5 at position 20.
        List<NotificationItem> updated = new ArrayList<>(items);
        updated.addAll(newItems);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new NotificationDiffCallback(items, updated));
        // Swapped before dispatch, because the dispatched notifications make RecyclerView rebind
        // rows, and rebinding reads from items.
        items = updated;
        result.dispatchUpdatesTo(this);
    }

    /** Shows exactly these items (the view model's list holds every page loaded so far). */
    public void setItems(List<NotificationItem> newItems) {
        // Copies the caller's list, so later changes to it do not alter the adapter's rows or the
        // next diff's baseline.
        List<NotificationItem> updated = new ArrayList<>(newItems);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new NotificationDiffCallback(items, updated));
        items = updated;
        result.dispatchUpdatesTo(this);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a row's id changes whenever rows shift.
        return position;
    }

    /*
	 * Notifications Adapter diff callback
	 */

    public class NotificationDiffCallback extends DiffUtil.Callback {

        /**
         * The old list is the adapter's list before the swap and the new list the copy that
         * replaces it. Both are read during calculateDiff.
         */
        public List<NotificationItem> oldList;
        public List<NotificationItem> newList;

        public NotificationDiffCallback(List<NotificationItem> oldList, List<NotificationItem> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows are the same notification when their notification-center ids are equal. A null
            // id on the old item throws.
            return oldList.get(oldItemPosition).getNotificationCenterId()
                    .equals(newList.get(newItemPosition).getNotificationCenterId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            NotificationItem oldItem = oldList.get(oldItemPosition);
            NotificationItem newItem = newList.get(newItemPosition);

            // A change of category always counts as changed content. Otherwise the category
            // decides which extra ids must also match.
            if(!oldItem.getCategory().equals(newItem.getCategory())){
                return false;
            }

            switch (oldItem.getCategory()) {
                case "PUSH_SHAREA_COMMENT":
                    return oldItem.getPostId().equals(newItem.getPostId())
                            && isSameContent(oldItem, newItem);
                case "PUSH_COMMENT_REPLY":
                case "PUSH_SHAREA_COMMENT_REPLY":
                    return oldItem.getPostId().equals(newItem.getPostId())
                            && oldItem.getCommentId().equals(newItem.getCommentId())
                            && isSameContent(oldItem, newItem);
                default:
                    return isSameContent(oldItem, newItem);
            }
        }

        public final boolean isSameContent(NotificationItem oldItem, NotificationItem newItem) {
            // A null on either side counts as different. Two items that both lack a first name
            // never have the same content, so those rows rebind on every diff.
            boolean isSameFirstName = oldItem.getFirstName() != null && newItem.getFirstName() != null
                    && oldItem.getFirstName().equals(newItem.getFirstName());
            boolean isSameLastName = oldItem.getLastName() != null && newItem.getLastName() != null
                    &&  oldItem.getLastName().equals(newItem.getLastName());

            boolean isSameName = isSameFirstName && isSameLastName;


            // Title, body and status must be non-null here. A status going from "sent" to "read"
            // makes the contents differ, so the row rebinds with the read background.
            return oldItem.getTitle().equals(newItem.getTitle())
                    && oldItem.getBody().equals(newItem.getBody())
                    && oldItem.getTimestamp() == newItem.getTimestamp()
                    && oldItem.getStatus().equals(newItem.getStatus())
                    && isSameName;

        }
    }
}
