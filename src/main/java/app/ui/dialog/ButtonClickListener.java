package app.ui.dialog;

import android.view.View;

import t.q.a.p_2;

/**
 * One listener class for every dialog button. buttonIndex picks the handler, and fragment must be
 * a MessageDialogFragment.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final Object fragment;

    @Override
    public final void onClick(View it) {
        int index = this.buttonIndex;
        // Any index outside 0 to 3 reaches throw null, which throws NullPointerException.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        throw null;
                    } else {
                        ((MessageDialogFragment) this.fragment).a(false, false);
                    }
                } else {
                    p_2 secondaryAction = ((MessageDialogFragment) this.fragment).secondaryAction;
                    if (secondaryAction != null) {
                        secondaryAction.b(it, (MessageDialogFragment) this.fragment);
                    }
                }
            } else {
                p_2 negativeAction = ((MessageDialogFragment) this.fragment).negativeAction;
                if (negativeAction != null) {
                    negativeAction.b(it, (MessageDialogFragment) this.fragment);
                }
            }
        } else {
            // Index 0 runs primaryAction with the clicked view and the dialog. A null action makes
            // the click do nothing.
            p_2 primaryAction = ((MessageDialogFragment) this.fragment).primaryAction;
            if (primaryAction != null) {
                primaryAction.b(it, (MessageDialogFragment) this.fragment);
            }
        }

    }

    public ButtonClickListener(int buttonIndex, Object fragment) {
        this.buttonIndex = buttonIndex;
        this.fragment = fragment;
    }
}
