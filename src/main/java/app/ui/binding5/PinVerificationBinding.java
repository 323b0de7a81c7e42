/*
 * Holds the views of a PIN entry screen: a PinView, primary and secondary buttons, title,
 * subtitle, hint, timer, resend and error texts, and two guidelines, under a CoordinatorLayout
 * root returned by getRoot.
 */
package app.ui.binding5;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.velvifen.ui_lib.ui.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class PinVerificationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final PinView pinView;

  /**
   * Guideline views are ConstraintLayout positioning guides with no visible content; they are
   * exposed so code can read or move the guide positions.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView timerText;

  @NonNull
  public final MaterialTextView resendText;

  @NonNull
  public final MaterialTextView errorText;

  /**
   * Twelve views are passed in, and each is assigned to the field with the same name; the root
   * alone stays private.
   */
  public PinVerificationBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull PinView pinView, @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView hintText, @NonNull MaterialTextView timerText,
      @NonNull MaterialTextView resendText, @NonNull MaterialTextView errorText) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.pinView = pinView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.timerText = timerText;
    this.resendText = resendText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }
}
