/*
 * Keeps the views of one inflated community-post row of the saved-posts list, each looked up once
 * by id in bind. These are the location, body, date and time, save button, the poster's name, an
 * avatar text view and a profile picture. Adapters fill these fields on each rebind; bind is the
 * sole way to build an instance.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvifen.kapp.R;

/** View binding of item_saved_post_community.xml. */
public final class ItemSavedPostCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvLocation;

  @NonNull
  public final MaterialTextView tvPostBody;

  @NonNull
  public final MaterialTextView tvPostDateTime;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialTextView tvAvatar;

  @NonNull
  public final MaterialTextView tvFullName;

  @NonNull
  public final AppCompatImageView ivProfilePic;

  private ItemSavedPostCommunityBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvLocation, @NonNull MaterialTextView tvPostBody, @NonNull MaterialTextView tvPostDateTime, @NonNull MaterialButton btnSave, @NonNull MaterialTextView tvAvatar, @NonNull MaterialTextView tvFullName, @NonNull AppCompatImageView ivProfilePic) {
    this.rootView = rootView;
    this.tvLocation = tvLocation;
    this.tvPostBody = tvPostBody;
    this.tvPostDateTime = tvPostDateTime;
    this.btnSave = btnSave;
    this.tvAvatar = tvAvatar;
    this.tvFullName = tvFullName;
    this.ivProfilePic = ivProfilePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout, so callers get the root's real type without a cast.
    return rootView;
  }

  @NonNull
  public static ItemSavedPostCommunityBinding bind(@NonNull View rootView) {
    MaterialTextView tvLocation = rootView.findViewById(R.id.tv_location);
    MaterialTextView tvPostBody = rootView.findViewById(R.id.tv_post_body);
    MaterialTextView tvPostDateTime = rootView.findViewById(R.id.tv_post_date_time);
    MaterialButton btnSave = rootView.findViewById(R.id.btn_save);
    // Where ItemSavedPostBulletinBinding reads a category icon and label, this row reads
    // tv_avatar, tv_full_name and iv_profile_pic instead; the four lookups above use the same ids
    // in both.
    MaterialTextView tvAvatar = rootView.findViewById(R.id.tv_avatar);
    MaterialTextView tvFullName = rootView.findViewById(R.id.tv_full_name);
    AppCompatImageView ivProfilePic = rootView.findViewById(R.id.iv_profile_pic);
    // Throws ClassCastException unless the row's root is a LinearLayout.
    return new ItemSavedPostCommunityBinding((LinearLayout) rootView, tvLocation, tvPostBody, tvPostDateTime, btnSave, tvAvatar, tvFullName, ivProfilePic);
  }
}
