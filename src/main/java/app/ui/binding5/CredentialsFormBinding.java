/*
 * Holds the views of an email and password form: each edit text with its wrapping TextInputLayout,
 * plus title, forgot and sign-up texts, all under a LinearLayout root.
 */
package app.ui.binding5;

import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CredentialsFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  /**
   * TextInputLayout is the Material wrapper that shows hints and error text, so field-level errors
   * go on these layouts rather than on the edit texts.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView forgotText;

  @NonNull
  public final MaterialTextView signUpText;

  /**
   * Each argument is stored unchanged in the field with the same name; the constructor does no
   * lookups or checks.
   */
  public CredentialsFormBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout passwordLayout,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView forgotText,
      @NonNull MaterialTextView signUpText) {
    this.rootLayout = rootLayout;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.titleText = titleText;
    this.forgotText = forgotText;
    this.signUpText = signUpText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
