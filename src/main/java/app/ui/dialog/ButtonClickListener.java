/*
 * Click handler for the controls of MessageDialogFragment: buttonIndex picks what a click does.
 * fragment is cast to MessageDialogFragment on every click, so any other object there throws
 * ClassCastException.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ButtonClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final Object fragment;

    @Override
    public final void onClick(View it) {
        // Index 0 runs primaryAction, 1 runs negativeAction and 2 runs secondaryAction, each with
        // the clicked view and the fragment and only if non-null. Index 3 dismisses the dialog,
        // and any other index throws NullPointerException.
        int index = this.buttonIndex;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        throw null;
                    } else {
                        ((MessageDialogFragment) this.fragment).dismiss();
                    }
                } else {
                    Function2 secondaryAction = ((MessageDialogFragment) this.fragment).secondaryAction;
                    if (secondaryAction != null) {
                        secondaryAction.invoke(it, (MessageDialogFragment) this.fragment);
                    }
                }
            } else {
                Function2 negativeAction = ((MessageDialogFragment) this.fragment).negativeAction;
                if (negativeAction != null) {
                    negativeAction.invoke(it, (MessageDialogFragment) this.fragment);
                }
            }
        } else {
            Function2 primaryAction = ((MessageDialogFragment) this.fragment).primaryAction;
            if (primaryAction != null) {
                primaryAction.invoke(it, (MessageDialogFragment) this.fragment);
            }
        }

    }

    public ButtonClickListener(int buttonIndex, Object fragment) {
        this.buttonIndex = buttonIndex;
        this.fragment = fragment;
    }
}
