/*
 * Wraps an already inflated saved-posts announcement row and keeps its close icon, found once by
 * id, so the adapter need not search for it again; bind is the only way to get an instance.
 */
package app.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.velvifen.kapp.R;

/** View binding of item_saved_post_announcement.xml. */
public final class ItemSavedPostAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgCloseAnnouncement;

  private ItemSavedPostAnnouncementBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgCloseAnnouncement) {
    this.rootView = rootView;
    this.imgCloseAnnouncement = imgCloseAnnouncement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedPostAnnouncementBinding bind(@NonNull View rootView) {
    AppCompatImageView imgCloseAnnouncement = rootView.findViewById(R.id.img_close_announcement);
    // Throws ClassCastException if the row's root is not a LinearLayout.
    return new ItemSavedPostAnnouncementBinding((LinearLayout) rootView, imgCloseAnnouncement);
  }
}
