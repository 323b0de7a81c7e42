/*
 * Binds the edit-mobile-number layout. inflate creates it from
 * R.layout.activity_edit_mobile_number, and bind finds the toolbar, number input, error text and
 * send-PIN button by id. It wraps them with the LinearLayout root returned by getRoot. Nothing is
 * wired up here; listeners and text are left to the caller.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.velvifen.kapp.R;

/** View binding of activity_edit_mobile_number.xml. */
public final class ActivityEditMobileNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final MaterialTextView tvErrorMsg;

  @NonNull
  public final MaterialButton btnSendPin;

  /**
   * Only bind calls this constructor, and its arguments must follow this parameter order: toolbar,
   * number, error, button.
   */
  private ActivityEditMobileNumberBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextInputEditText etMobileNumber, @NonNull MaterialTextView tvErrorMsg, @NonNull MaterialButton btnSendPin) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etMobileNumber = etMobileNumber;
    this.tvErrorMsg = tvErrorMsg;
    this.btnSendPin = btnSendPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMobileNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the inflater derive the root's layout params
    // from parent. addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMobileNumberBinding bind(@NonNull View rootView) {
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    TextInputEditText etMobileNumber = rootView.findViewById(R.id.et_mobile_number);
    MaterialTextView tvErrorMsg = rootView.findViewById(R.id.tv_error_msg);
    MaterialButton btnSendPin = rootView.findViewById(R.id.btn_send_pin);
    // This fails with ClassCastException if the root is not a LinearLayout.
    return new ActivityEditMobileNumberBinding((LinearLayout) rootView, toolbar, etMobileNumber, tvErrorMsg, btnSendPin);
  }
}
