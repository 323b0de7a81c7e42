/*
 * Holds direct references to the views of a single-input form screen under a CoordinatorLayout
 * root, so callers reach each view as a field instead of looking it up. The constructor only
 * stores what it is given, with no null checks. getRoot hands the root to the host for display.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.velvifen.ui_lib.ui.FooterView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FormViewBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the layout. getRoot returns it, as the ViewBinding interface requires, for use as an
     * activity's content view or a fragment's view.
     */
    public final CoordinatorLayout rootView;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView closeIcon;
    public final TextInputEditText inputText;
    public final TextInputLayout inputLayout;
    public final AppCompatImageView iconImage;
    /**
     * The two guidelines are layout anchors and draw nothing. They are held so that callers can
     * adjust their positions.
     */
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final AppCompatImageView logoImage;
    public final FooterView footerView;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView bodyText;
    public final MaterialTextView hintText;
    public final MaterialTextView labelOne;
    public final MaterialTextView labelTwo;
    public final MaterialTextView captionText;
    public final MaterialButton submitButton;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The argument order differs from the field order: the button and the edit text follow the
     * root, then come the guidelines, the image views, the footer, the input layout and the text
     * views. Several arguments share a type, such as four AppCompatImageView and seven
     * MaterialTextView, so the compiler cannot catch views passed in each other's place.
     */
    public FormViewBinding(final CoordinatorLayout rootView, final MaterialButton submitButton, final TextInputEditText inputText, final Guideline startGuideline, final Guideline endGuideline, final AppCompatImageView backIcon, final AppCompatImageView closeIcon, final AppCompatImageView iconImage, final AppCompatImageView logoImage, final FooterView footerView, final TextInputLayout inputLayout, final MaterialTextView titleText, final MaterialTextView subtitleText, final MaterialTextView bodyText, final MaterialTextView hintText, final MaterialTextView labelOne, final MaterialTextView labelTwo, final MaterialTextView captionText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.inputText = inputText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.footerView = footerView;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.hintText = hintText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.captionText = captionText;
    }
}
