/*
 * Holds references to the views of a pin entry screen, including a PinView, two buttons and
 * several text views, under a CoordinatorLayout root. The constructor stores each view as given,
 * without checks. getRoot hands the root to the host for display.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.velvifen.ui_lib.ui.FooterView;
import com.velvifen.ui_lib.ui.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class PinEntryBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;
    public final MaterialButton primaryButton;
    public final MaterialTextView timerText;
    public final FooterView footerView;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    /**
     * PinView is a custom view from the ui library. This binding only keeps a reference to it.
     */
    public final PinView pinView;
    public final MaterialTextView messageText;
    public final MaterialTextView resendText;
    public final MaterialTextView hintText;
    /**
     * btnResend breaks the naming pattern of the other fields. Code that reads it by name has to
     * use this exact spelling.
     */
    public final MaterialButton btnResend;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;
    public final MaterialTextView noteText;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Both buttons follow the root and come before the PinView and guidelines, which differs from
     * the field order. Seven arguments are MaterialTextView, so positional callers must follow
     * this signature, because swapped text views still compile.
     */
    public PinEntryBinding(final CoordinatorLayout rootView, final MaterialButton primaryButton, final MaterialButton btnResend, final PinView pinView, final Guideline startGuideline, final Guideline endGuideline, final FooterView footerView, final MaterialTextView timerText, final MaterialTextView messageText, final MaterialTextView resendText, final MaterialTextView hintText, final MaterialTextView subtitleText, final MaterialTextView titleText, final MaterialTextView noteText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.btnResend = btnResend;
        this.pinView = pinView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.footerView = footerView;
        this.timerText = timerText;
        this.messageText = messageText;
        this.resendText = resendText;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.noteText = noteText;
    }
}
