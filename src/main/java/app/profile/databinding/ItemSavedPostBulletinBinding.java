/*
 * Keeps the views of one inflated bulletin row of the saved-posts list, each found once by id in
 * bind. An adapter can then fill location, body, date and time, category icon and label, and the
 * save button on every rebind without new lookups. bind is the sole way in; the caller inflates
 * the row itself.
 */
package app.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvifen.kapp.R;

/** View binding of item_saved_post_bulletin.xml. */
public final class ItemSavedPostBulletinBinding implements ViewBinding {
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
  public final AppCompatImageView ivPostCategory;

  @NonNull
  public final MaterialTextView tvPostCategory;

  private ItemSavedPostBulletinBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvLocation, @NonNull MaterialTextView tvPostBody, @NonNull MaterialTextView tvPostDateTime, @NonNull MaterialButton btnSave, @NonNull AppCompatImageView ivPostCategory, @NonNull MaterialTextView tvPostCategory) {
    this.rootView = rootView;
    this.tvLocation = tvLocation;
    this.tvPostBody = tvPostBody;
    this.tvPostDateTime = tvPostDateTime;
    this.btnSave = btnSave;
    this.ivPostCategory = ivPostCategory;
    this.tvPostCategory = tvPostCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedPostBulletinBinding bind(@NonNull View rootView) {
    // The first four ids, tv_location through btn_save, are the same ones
    // ItemSavedPostCommunityBinding looks up, so both row kinds share them; only the category pair
    // differs here.
    MaterialTextView tvLocation = rootView.findViewById(R.id.tv_location);
    MaterialTextView tvPostBody = rootView.findViewById(R.id.tv_post_body);
    MaterialTextView tvPostDateTime = rootView.findViewById(R.id.tv_post_date_time);
    MaterialButton btnSave = rootView.findViewById(R.id.btn_save);
    AppCompatImageView ivPostCategory = rootView.findViewById(R.id.iv_post_category);
    MaterialTextView tvPostCategory = rootView.findViewById(R.id.tv_post_category);
    // The row's root must be a LinearLayout, or the cast throws.
    return new ItemSavedPostBulletinBinding((LinearLayout) rootView, tvLocation, tvPostBody, tvPostDateTime, btnSave, ivPostCategory, tvPostCategory);
  }
}
