/*
 * Binds the mobile-number OTP layout. inflate creates it from
 * R.layout.activity_edit_mobile_number_otp and optionally adds it to a parent. bind gathers the
 * toolbar, sent-to text, PIN input, error text, loading bar, proceed button, resend label and
 * resend button into one object around the LinearLayout root. The binding only holds references;
 * the code that uses it shows the progress bar and handles taps.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.velvifen.kapp.R;

/** View binding of activity_edit_mobile_number_otp.xml. */
public final class ActivityEditMobileNumberOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvOtpSentTo;

  @NonNull
  public final TextInputEditText etPin;

  @NonNull
  public final MaterialTextView tvErrorMsg;

  /**
   * This ProgressBar is bound to id pb_loading; its visibility is left as the layout defines it.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final MaterialButton btnProceed;

  @NonNull
  public final MaterialTextView tvResendOtpLabel;

  /**
   * Two MaterialButtons and four MaterialTextViews are passed by position, so swapping same-typed
   * arguments in bind would still compile.
   */
  @NonNull
  public final MaterialButton btnResend;

  private ActivityEditMobileNumberOtpBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull MaterialTextView tvOtpSentTo, @NonNull TextInputEditText etPin, @NonNull MaterialTextView tvErrorMsg, @NonNull ProgressBar pbLoading, @NonNull MaterialButton btnProceed, @NonNull MaterialTextView tvResendOtpLabel, @NonNull MaterialButton btnResend) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvOtpSentTo = tvOtpSentTo;
    this.etPin = etPin;
    this.tvErrorMsg = tvErrorMsg;
    this.pbLoading = pbLoading;
    this.btnProceed = btnProceed;
    this.tvResendOtpLabel = tvResendOtpLabel;
    this.btnResend = btnResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMobileNumberOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMobileNumberOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes the root's layout params here. It receives the root through
    // addView below only when attachToParent is true, which then requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_edit_mobile_number_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMobileNumberOtpBinding bind(@NonNull View rootView) {
    // Lookups run over the whole inflated tree; a missing id yields null, which is kept in the
    // field as is.
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    MaterialTextView tvOtpSentTo = rootView.findViewById(R.id.tv_otp_sent_to);
    TextInputEditText etPin = rootView.findViewById(R.id.et_pin);
    MaterialTextView tvErrorMsg = rootView.findViewById(R.id.tv_error_msg);
    ProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
    MaterialButton btnProceed = rootView.findViewById(R.id.btn_proceed);
    MaterialTextView tvResendOtpLabel = rootView.findViewById(R.id.tv_resend_otp_label);
    MaterialButton btnResend = rootView.findViewById(R.id.btn_resend);
    return new ActivityEditMobileNumberOtpBinding((LinearLayout) rootView, toolbar, tvOtpSentTo, etPin, tvErrorMsg, pbLoading, btnProceed, tvResendOtpLabel, btnResend);
  }
}
