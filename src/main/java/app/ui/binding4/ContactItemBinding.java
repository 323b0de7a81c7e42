/*
 * Binds one contact row: bind looks up each child under the root by an id from ViewIds, then hands
 * the found views to the constructor, which keeps them in final fields. A caller inflates the row,
 * calls bind once, and reads the fields from then on instead of searching again; getRoot returns
 * the LinearLayout root. If any child is absent, no binding is made and bind throws.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.contacts.res.ViewIds;

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final AppCompatImageView profilePic;

  @NonNull
  public final LinearLayout contactHeader;

  @NonNull
  public final LinearLayout contactOptions;

  @NonNull
  public final RelativeLayout contactOptionsRow;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final MaterialTextView blockText;

  @NonNull
  public final MaterialTextView deleteText;

  @NonNull
  public final MaterialTextView initialText;

  @NonNull
  public final MaterialTextView letterText;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView reportText;

  /**
   * Stores each view as given; only when built through bind are the children certain to come from
   * under rootView.
   */
  public ContactItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView loader,
      @NonNull ImageView messageIcon, @NonNull AppCompatImageView profilePic,
      @NonNull LinearLayout contactHeader, @NonNull LinearLayout contactOptions,
      @NonNull RelativeLayout contactOptionsRow, @NonNull RelativeLayout itemView,
      @NonNull MaterialTextView blockText, @NonNull MaterialTextView deleteText,
      @NonNull MaterialTextView initialText, @NonNull MaterialTextView letterText,
      @NonNull MaterialTextView nameText, @NonNull MaterialTextView reportText) {
    this.root = rootView;
    this.loader = loader;
    this.messageIcon = messageIcon;
    this.profilePic = profilePic;
    this.contactHeader = contactHeader;
    this.contactOptions = contactOptions;
    this.contactOptionsRow = contactOptionsRow;
    this.itemView = itemView;
    this.blockText = blockText;
    this.deleteText = deleteText;
    this.initialText = initialText;
    this.letterText = letterText;
    this.nameText = nameText;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  // Looks up every child view; throws naming the first one that is missing.
  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // Assigned only just before a break, so it holds a name whenever the throw runs; the success
    // path returns inside the block and never reaches the throw.
    String missingId;
    // The labelled block sends every failed lookup to one throw. Lookups run in a fixed order, so
    // when tv_contact_name and tv_contact_report are both absent, only tvContactName is reported.
    missingId: {
      // findViewById searches rootView and its descendants; the cast to the field's type means a
      // view with this id but another class fails with ClassCastException, not the missing-view
      // error.
      ImageView loader = (ImageView) rootView.findViewById(ViewIds.iv_loader);
      if (loader == null) {
        // Each reported name is the camel-case form of its id, so iv_loader is reported as
        // ivLoader.
        missingId = "ivLoader";
        break missingId;
      }
      ImageView messageIcon = (ImageView) rootView.findViewById(ViewIds.iv_message_contact);
      if (messageIcon == null) {
        missingId = "ivMessageContact";
        break missingId;
      }
      AppCompatImageView profilePic = (AppCompatImageView) rootView.findViewById(ViewIds.iv_profile_pic);
      if (profilePic == null) {
        missingId = "ivProfilePic";
        break missingId;
      }
      LinearLayout contactHeader = (LinearLayout) rootView.findViewById(ViewIds.ll_contact_header);
      if (contactHeader == null) {
        missingId = "llContactHeader";
        break missingId;
      }
      LinearLayout contactOptions = (LinearLayout) rootView.findViewById(ViewIds.ll_contact_options);
      if (contactOptions == null) {
        missingId = "llContactOptions";
        break missingId;
      }
      RelativeLayout contactOptionsRow = (RelativeLayout) rootView.findViewById(ViewIds.rl_contact_options);
      if (contactOptionsRow == null) {
        missingId = "rlContactOptions";
        break missingId;
      }
      RelativeLayout itemView = (RelativeLayout) rootView.findViewById(ViewIds.rl_item_view);
      if (itemView == null) {
        missingId = "rlItemView";
        break missingId;
      }
      MaterialTextView blockText = (MaterialTextView) rootView.findViewById(ViewIds.tv_contact_block);
      if (blockText == null) {
        missingId = "tvContactBlock";
        break missingId;
      }
      MaterialTextView deleteText = (MaterialTextView) rootView.findViewById(ViewIds.tv_contact_delete);
      if (deleteText == null) {
        missingId = "tvContactDelete";
        break missingId;
      }
      MaterialTextView initialText = (MaterialTextView) rootView.findViewById(ViewIds.tv_contact_initial);
      if (initialText == null) {
        missingId = "tvContactInitial";
        break missingId;
      }
      MaterialTextView letterText = (MaterialTextView) rootView.findViewById(ViewIds.tv_contact_letter);
      if (letterText == null) {
        missingId = "tvContactLetter";
        break missingId;
      }
      MaterialTextView nameText = (MaterialTextView) rootView.findViewById(ViewIds.tv_contact_name);
      if (nameText == null) {
        missingId = "tvContactName";
        break missingId;
      }
      MaterialTextView reportText = (MaterialTextView) rootView.findViewById(ViewIds.tv_contact_report);
      if (reportText == null) {
        missingId = "tvContactReport";
        break missingId;
      }
      // rootView itself is cast to LinearLayout here, so a row with any other root type throws
      // ClassCastException even after every child was found.
      return new ContactItemBinding((LinearLayout) rootView, loader, messageIcon, profilePic,
          contactHeader, contactOptions, contactOptionsRow, itemView, blockText, deleteText,
          initialText, letterText, nameText, reportText);
    }
    // Reached only by a break; for a missing tv_contact_delete the message reads Missing required
    // view with ID: tvContactDelete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
