/*
 * Holds references to the views of a registration form with password and confirmation inputs, each
 * inside its own TextInputLayout, under a CoordinatorLayout root. The constructor stores every
 * view as given, without checks. getRoot returns the root so that a host can display the form.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class RegisterFormBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView closeIcon;
    /**
     * confirmInput and passwordInput have the same type, as do their layouts, so the compiler
     * cannot catch them being passed in each other's place.
     */
    public final TextInputEditText confirmInput;
    public final TextInputLayout confirmLayout;
    public final MaterialTextView descriptionText;
    public final MaterialTextView detailText;
    public final MaterialTextView fieldLabel;
    public final MaterialTextView footerText;
    public final MaterialTextView helperText;
    public final MaterialTextView hintText;
    public final AppCompatImageView iconImage;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final AppCompatImageView logoImage;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;
    public final MaterialTextView noteText;
    public final MaterialTextView captionText;
    public final MaterialButton submitButton;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * confirmInput comes before passwordInput and confirmLayout before passwordLayout, and the
     * text views run in a different order from the fields. Positional callers must follow this
     * signature, since the ten MaterialTextView arguments can be swapped without any compile
     * error.
     */
    public RegisterFormBinding(final CoordinatorLayout rootView, final MaterialButton submitButton, final TextInputEditText confirmInput, final TextInputEditText passwordInput, final Guideline startGuideline, final Guideline endGuideline, final AppCompatImageView backIcon, final AppCompatImageView closeIcon, final AppCompatImageView iconImage, final AppCompatImageView logoImage, final TextInputLayout confirmLayout, final TextInputLayout passwordLayout, final MaterialTextView descriptionText, final MaterialTextView detailText, final MaterialTextView fieldLabel, final MaterialTextView footerText, final MaterialTextView helperText, final MaterialTextView hintText, final MaterialTextView subtitleText, final MaterialTextView titleText, final MaterialTextView noteText, final MaterialTextView captionText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.confirmInput = confirmInput;
        this.passwordInput = passwordInput;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.confirmLayout = confirmLayout;
        this.passwordLayout = passwordLayout;
        this.descriptionText = descriptionText;
        this.detailText = detailText;
        this.fieldLabel = fieldLabel;
        this.footerText = footerText;
        this.helperText = helperText;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.noteText = noteText;
        this.captionText = captionText;
    }
}
