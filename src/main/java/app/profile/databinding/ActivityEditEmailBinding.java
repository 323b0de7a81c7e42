/*
 * Binds the edit-email layout. inflate builds it from R.layout.activity_edit_email and optionally
 * adds it to a parent. bind then finds the toolbar, email input and error text by id and wraps
 * them with the LinearLayout root.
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

/** View binding of activity_edit_email.xml. */
public final class ActivityEditEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText etEmailAddress;

  @NonNull
  public final MaterialTextView tvErrorMsg;

  /**
   * Field order here must match the argument order in bind, since this constructor is the only
   * place the fields are set.
   */
  private ActivityEditEmailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextInputEditText etEmailAddress, @NonNull MaterialTextView tvErrorMsg) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etEmailAddress = etEmailAddress;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used for layout params only; when attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditEmailBinding bind(@NonNull View rootView) {
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    TextInputEditText etEmailAddress = rootView.findViewById(R.id.et_email_address);
    MaterialTextView tvErrorMsg = rootView.findViewById(R.id.tv_error_msg);
    // The cast requires the inflated root to be a LinearLayout.
    return new ActivityEditEmailBinding((LinearLayout) rootView, toolbar, etEmailAddress, tvErrorMsg);
  }
}
