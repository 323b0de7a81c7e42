/*
 * Holds the views of a form with an input field, a message text and an action button, under a
 * LinearLayout root that getRoot returns, as the ViewBinding contract requires.
 */
package app.ui.binding5;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ScreenAppBarBinding;

public final class ButtonFormBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final MaterialTextView messageText;

  public ButtonFormBinding(@NonNull LinearLayout rootLayout,
      @NonNull ScreenAppBarBinding headerBinding, @NonNull MaterialButton actionButton,
      @NonNull TextInputEditText inputField, @NonNull MaterialTextView messageText) {
    // Each view is stored exactly as passed, with no lookups or checks.
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
