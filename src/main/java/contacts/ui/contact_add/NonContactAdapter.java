/*
 * Shows non-contacts as cards with initials, profile picture, a name with keyword highlight and a
 * status icon chosen by the contact's status string. updateContacts installs a new list and
 * keyword, onCreateViewHolder builds the binding from the inflated layout, and onBindViewHolder
 * fills each row. Taps on the status icon go through ContactClickListener to the
 * ContactActionListener given to the constructor.
 */
package contacts.ui.contact_add;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velvifen.core_lib.models.NonContact;
import com.google.android.material.textview.MaterialTextView;

import app.ui.util.VerifiedBadgeText;
import app.contacts.res.ColorIds;
import app.contacts.res.DrawableIds;
import app.contacts.res.LayoutIds;
import app.contacts.res.ViewIds;
import app.feature.contacts.databinding.ItemContactAddBinding;
import app.util.AppUtils;
import app.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NonContactAdapter extends RecyclerView.Adapter {
   public final List<NonContact> contacts;
   /**
    * Keyword highlighted in full names; null until updateContacts first sets it.
    */
   public String keyword;
   public final NonContactAdapter.ContactActionListener itemActionListener;

   public NonContactAdapter(NonContactAdapter.ContactActionListener itemActionListener) {
      super();
      this.itemActionListener = itemActionListener;
      this.contacts = new ArrayList<>();
   }

   @Override
   public int getItemCount() {
      return this.contacts.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      NonContactAdapter.NonContactViewHolder viewHolder = (NonContactAdapter.NonContactViewHolder) holder;
      NonContact contact = this.contacts.get(position);
      viewHolder.initialsText.setText(contact.getInitials());
      MaterialTextView fullNameText = viewHolder.fullNameText;
      String fullName = contact.getFullName();
      // The badge text is set first because the next step reads the text back from the view and
      // highlights the keyword in it, so the highlight works on whatever the badge call wrote.
      VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(fullNameText, fullName, contact.getVerifiedBadge());
      fullNameText = viewHolder.fullNameText;
      fullNameText.setText(TextFormatter.highlightKeyword(fullNameText.getText().toString(), this.keyword, false));
      AppUtils.loadImageWithPlaceholder(contact.getProfilePic(), viewHolder.profilePicImage, viewHolder.initialsText);
      // The listener is attached for every status, including LOADING where the icon is hidden, and
      // for a null status.
      viewHolder.statusIcon.setOnClickListener(new ContactClickListener(this, contact));
      String status = contact.getStatus();
      // A null status, like an unknown one in the default branch, leaves both icons as last set on
      // this holder.
      if (status != null) {
         AppCompatImageView statusIcon;
         Context context;
         int iconRes;
         Context colorContext;
         int colorRes;
         switch (status) {
         // INVITER and NON-CONTACT differ only in the drawable and both use the half_baked color,
         // while INVITED uses valencia.
         case "INVITER":
            // The loading icon is hidden for incoming invites too
            viewHolder.loadingIcon.setVisibility(8);
            statusIcon = viewHolder.statusIcon;
            statusIcon.setVisibility(0);
            context = statusIcon.getContext();
            iconRes = DrawableIds.ic_contact_respond;
            statusIcon.setImageDrawable(ContextCompat.getDrawable(context, iconRes));
            colorContext = statusIcon.getContext();
            colorRes = ColorIds.half_baked;
            statusIcon.setColorFilter(ContextCompat.getColor(colorContext, colorRes), PorterDuff.Mode.SRC_IN);
            break;
         case "INVITED":
            viewHolder.loadingIcon.setVisibility(8);
            statusIcon = viewHolder.statusIcon;
            statusIcon.setVisibility(0);
            statusIcon.setImageDrawable(ContextCompat.getDrawable(statusIcon.getContext(), DrawableIds.ic_cancel_invite_white));
            colorContext = statusIcon.getContext();
            colorRes = ColorIds.valencia;
            statusIcon.setColorFilter(ContextCompat.getColor(colorContext, colorRes), PorterDuff.Mode.SRC_IN);
            break;
         case "NON-CONTACT":
            viewHolder.loadingIcon.setVisibility(8);
            statusIcon = viewHolder.statusIcon;
            statusIcon.setVisibility(0);
            context = statusIcon.getContext();
            iconRes = DrawableIds.ic_contact_add;
            statusIcon.setImageDrawable(ContextCompat.getDrawable(context, iconRes));
            colorContext = statusIcon.getContext();
            colorRes = ColorIds.half_baked;
            statusIcon.setColorFilter(ContextCompat.getColor(colorContext, colorRes), PorterDuff.Mode.SRC_IN);
            break;
         // Only this state shows the spinner loaded in the view holder, and it hides the status
         // icon.
         case "LOADING":
            viewHolder.loadingIcon.setVisibility(0);
            viewHolder.statusIcon.setVisibility(8);
            break;
         default:
            break;
         }
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Views are looked up in a fixed order and the first one missing names the error; a layout
      // lacking tv_user_full_name but holding the earlier views throws for tvUserFullName.
      String missingId;
      View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_contact_add, parent, false);
      AppCompatImageView loadingIcon = (AppCompatImageView) view.findViewById(ViewIds.iv_contact_invite_loading);
      if (loadingIcon == null) {
         missingId = "ivContactInviteLoading";
      } else {
         AppCompatImageView profilePic = (AppCompatImageView) view.findViewById(ViewIds.iv_profile_pic);
         if (profilePic == null) {
            missingId = "ivProfilePic";
         } else {
            AppCompatImageView statusContact = (AppCompatImageView) view.findViewById(ViewIds.iv_status_contact);
            if (statusContact == null) {
               missingId = "ivStatusContact";
            } else {
               RelativeLayout statusHolder = (RelativeLayout) view.findViewById(ViewIds.rl_status_holder);
               if (statusHolder == null) {
                  missingId = "rlStatusHolder";
               } else {
                  MaterialTextView userFullName = (MaterialTextView) view.findViewById(ViewIds.tv_user_full_name);
                  if (userFullName == null) {
                     missingId = "tvUserFullName";
                  } else {
                     AppCompatTextView userInitials = (AppCompatTextView) view.findViewById(ViewIds.tv_user_initials);
                     if (userInitials != null) {
                        // Reached only when all six views exist; the root view is cast to
                        // CardView.
                        ItemContactAddBinding binding = new ItemContactAddBinding((CardView) view, loadingIcon, profilePic, statusContact, statusHolder, userFullName, userInitials);
                        return new NonContactAdapter.NonContactViewHolder(binding);
                     }

                     missingId = "tvUserInitials";
                  }
               }
            }
         }
      }

      // Every path reaching this throw has set missingId to the name of the first absent view.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public final void updateContacts(List<? extends NonContact> contacts, String keyword) {
      this.keyword = keyword;
      // The diff compares the incoming list with the still unchanged current list, so it is
      // computed and dispatched before the clear below; the callback takes the new list first.
      DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new NonContactAdapter.NonContactDiffCallback(contacts, this.contacts));
      diffResult.dispatchUpdatesTo(this);
      this.contacts.clear();
      // addAll copies the element references into this adapter's own list, so later changes to the
      // caller's list don't reach it; the full refresh after it rebinds every row, including
      // status changes the diff ignores.
      this.contacts.addAll(contacts);
      this.notifyDataSetChanged();
   }

   /**
    * Rows are the same item when user ids are equal and have the same content when first and last
    * names are equal, so a status or picture change alone is not reported as a change.
    */
   public final class NonContactDiffCallback extends DiffUtil.Callback {
      public final List<NonContact> newContacts;
      public final List<NonContact> oldContacts;

      public NonContactDiffCallback(List<? extends NonContact> newContacts, List<? extends NonContact> oldContacts) {
         super();
         // Both lists are held by reference; the old one is this adapter's contacts, read during
         // calculateDiff and dispatch, which both finish before that list is cleared.
         this.newContacts = (List<NonContact>) newContacts;
         this.oldContacts = (List<NonContact>) oldContacts;
      }

      @Override
      public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
         NonContact oldContact = this.oldContacts.get(oldItemPosition);
         NonContact newContact = this.newContacts.get(newItemPosition);
         return Intrinsics.areEqual(oldContact.getFirstName(), newContact.getFirstName()) && Intrinsics.areEqual(oldContact.getLastName(), newContact.getLastName());
      }

      @Override
      public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
         return Intrinsics.areEqual(this.oldContacts.get(oldItemPosition).getUserId(), this.newContacts.get(newItemPosition).getUserId());
      }

      @Override
      public int getNewListSize() {
         return this.newContacts.size();
      }

      @Override
      public int getOldListSize() {
         return this.oldContacts.size();
      }
   }

   /**
    * Caches the row's views from the binding so binding a row needs no lookups.
    */
   public final class NonContactViewHolder extends RecyclerView.ViewHolder {
      public final AppCompatTextView initialsText;
      public final MaterialTextView fullNameText;
      public final AppCompatImageView statusIcon;
      public final AppCompatImageView loadingIcon;
      public final AppCompatImageView profilePicImage;

      public NonContactViewHolder(ItemContactAddBinding itemBinding) {
         super(itemBinding.getRoot());
         AppCompatTextView userInitials = itemBinding.tvUserInitials;
         this.initialsText = userInitials;
         MaterialTextView userFullName = itemBinding.tvUserFullName;
         this.fullNameText = userFullName;
         AppCompatImageView statusContact = itemBinding.ivStatusContact;
         this.statusIcon = statusContact;
         AppCompatImageView inviteLoading = itemBinding.ivContactInviteLoading;
         this.loadingIcon = inviteLoading;
         AppCompatImageView profilePic = itemBinding.ivProfilePic;
         this.profilePicImage = profilePic;
         View itemView = this.itemView;
         Context context = itemView.getContext();
         // The loading icon shows an animated spinner
         AppUtils.loadImage(context, Integer.valueOf(DrawableIds.ic_spinner_blue), this.loadingIcon);
      }
   }

   /**
    * Receives the NonContact whose status icon was tapped.
    */
   public interface ContactActionListener {
      void onContactClicked(NonContact contact);
   }
}
