/*
 * Binds the edit-gender layout, exposing its toolbar and the rv_genders list. inflate creates the
 * tree from R.layout.activity_edit_gender, and bind looks up both views and keeps the LinearLayout
 * root for getRoot.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.velvifen.kapp.R;

/** View binding of activity_edit_gender.xml. */
public final class ActivityEditGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This RecyclerView comes from id rv_genders; bind sets no adapter or layout manager, so the
   * caller must.
   */
  @NonNull
  public final RecyclerView rvGenders;

  private ActivityEditGenderBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView rvGenders) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvGenders = rvGenders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.activity_edit_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGenderBinding bind(@NonNull View rootView) {
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    RecyclerView rvGenders = rootView.findViewById(R.id.rv_genders);
    return new ActivityEditGenderBinding((LinearLayout) rootView, toolbar, rvGenders);
  }
}
