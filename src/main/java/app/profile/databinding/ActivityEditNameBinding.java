/*
 * Binds the edit-name layout. inflate creates it from R.layout.activity_edit_name and optionally
 * attaches it to a parent. bind finds the toolbar, the first and last name inputs and the error
 * text by id, returning them around the LinearLayout root.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.velvifen.kapp.R;

/** View binding of activity_edit_name.xml. */
public final class ActivityEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * etEditFirstName and etEditLastName are both TextInputEditText, so their positions in the
   * constructor and in bind's call must stay aligned; a swap would still compile.
   */
  @NonNull
  public final TextInputEditText etEditFirstName;

  @NonNull
  public final TextInputEditText etEditLastName;

  /**
   * This is the only error text in this binding, bound from id tv_edit_name_error.
   */
  @NonNull
  public final MaterialTextView tvEditNameError;

  private ActivityEditNameBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextInputEditText etEditFirstName, @NonNull TextInputEditText etEditLastName, @NonNull MaterialTextView tvEditNameError) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etEditFirstName = etEditFirstName;
    this.etEditLastName = etEditLastName;
    this.tvEditNameError = tvEditNameError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the inflater uses parent for
    // layout params only. The explicit addView then attaches the root, and parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNameBinding bind(@NonNull View rootView) {
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    TextInputEditText etEditFirstName = rootView.findViewById(R.id.et_edit_first_name);
    TextInputEditText etEditLastName = rootView.findViewById(R.id.et_edit_last_name);
    MaterialTextView tvEditNameError = rootView.findViewById(R.id.tv_edit_name_error);
    return new ActivityEditNameBinding((LinearLayout) rootView, toolbar, etEditFirstName, etEditLastName, tvEditNameError);
  }
}
