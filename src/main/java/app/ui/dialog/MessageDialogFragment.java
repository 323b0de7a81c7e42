/*
 * Shows a dialog that is either a message with a title, text, up to three buttons and a close
 * icon, or a loading spinner the user cannot cancel. All texts and actions come in through the
 * constructors and stay in final fields. onCreateView sets cancelability and the window background
 * and inflates the layout. onViewCreated then fills the views, hides parts whose text is empty and
 * wires ButtonClickListener indices 0 to 3. Views are fetched through findCachedViewById, whose
 * cache lasts until onDestroyView, and callers can later switch the spinner with toggleProgress or
 * close the dialog through dismissInternal.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.util.AppUtils;

import java.util.HashMap;

import androidx.fragment.app.DialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageDialogFragment extends DialogFragment {
    public final String title;
    public final String message;
    /**
     * When true, the dialog shows the spinner in place of the close icon and primary button, and
     * the user cannot cancel it.
     */
    public final boolean isLoading;
    public final String primaryBtnText;
    public final String secondaryBtnText;
    public final String negativeBtnText;
    /**
     * Each action receives the clicked view and this fragment; a null action leaves its control
     * without effect.
     */
    public final Function2<View, MessageDialogFragment, Unit> primaryAction;
    public final Function2<View, MessageDialogFragment, Unit> secondaryAction;
    public final Function2<View, MessageDialogFragment, Unit> negativeAction;
    /**
     * Raw map from view id to View, created on the first lookup and emptied when the view is
     * destroyed.
     */
    public HashMap viewCache;

    public MessageDialogFragment() {
        // 511 sets all nine default bits, so every text is empty, isLoading is false and every
        // action is null.
        this((String) null, (String) null, false, (String) null, (String) null, (String) null, (Function2)
                null, (Function2) null, (Function2) null, 511);
    }

    /** The texts and actions are not kept when the system recreates the dialog, so it closes. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.dismiss();
        }
    }

    // Looks views up under the fragment's root view once and caches them by id.
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null entry, whether absent or cached as null, triggers a fresh lookup.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // Before onCreateView or after onDestroyView there is no root view, so null is
            // returned and nothing is cached.
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public MessageDialogFragment(String title, String msg, boolean isLoading) {
        // 504 sets every bit from 8 up to 0x100, so all three button texts become empty and all
        // actions null, while title, msg and isLoading are kept.
        this(title,
                msg,
                isLoading,
                (String) null,
                (String) null,
                (String) null,
                (Function2) null,
                (Function2) null,
                (Function2) null,
                504);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            // Clearing drops the views of the destroyed hierarchy, so a recreated view is looked
            // up afresh rather than served stale views.
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // title, message, secondaryBtnText and negativeBtnText must be non-null, since their
        // length() is read below to decide visibility.
        TextView textView = (TextView) this.findCachedViewById(ViewIds.tv_title);
        textView.setText((CharSequence) this.title);
        textView = (TextView) this.findCachedViewById(ViewIds.tv_msg);
        textView.setText((CharSequence) this.message);
        Button button = (Button) this.findCachedViewById(ViewIds.btn_primary);
        button.setText((CharSequence) this.primaryBtnText);
        button = (Button) this.findCachedViewById(ViewIds.btn_secondary);
        button.setText((CharSequence) this.secondaryBtnText);
        textView = (TextView) this.findCachedViewById(ViewIds.btn_negative);
        textView.setText((CharSequence) this.negativeBtnText);
        ImageView imageView = (ImageView) this.findCachedViewById(ViewIds.iv_loader);
        // 0 and 8 are View.VISIBLE and View.GONE. While loading, the spinner shows and the close
        // icon and primary button are gone.
        imageView.setVisibility(this.isLoading ? 0 : 8);
        imageView = (ImageView) this.findCachedViewById(ViewIds.iv_close);
        imageView.setVisibility(this.isLoading ^ true ? 0 : 8);
        button = (Button) this.findCachedViewById(ViewIds.btn_primary);
        button.setVisibility(this.isLoading ^ true ? 0 : 8);
        button = (Button) this.findCachedViewById(ViewIds.btn_secondary);
        byte hasSecondaryText;
        // The secondary button is shown only when its text is nonempty, whether or not the dialog
        // is loading.
        if (this.secondaryBtnText.length() > 0) {
            hasSecondaryText = 1;
        } else {
            hasSecondaryText = 0;
        }

        button.setVisibility(hasSecondaryText != 0 ? 0 : 8);
        Button clickTarget = (Button) this.findCachedViewById(ViewIds.btn_primary);
        // Indices 0 to 3 go to the primary button, the secondary button, the negative text and the
        // close icon; ButtonClickListener decides which action each index runs.
        ButtonClickListener listener = new ButtonClickListener(0, this);
        clickTarget.setOnClickListener((View.OnClickListener) listener);
        clickTarget = (Button) this.findCachedViewById(ViewIds.btn_secondary);
        listener = new ButtonClickListener(1, this);
        clickTarget.setOnClickListener((View.OnClickListener) listener);
        int negativeId = ViewIds.btn_negative;
        boolean hasNegativeText;
        // Like the title and message below, the negative text is hidden when empty, so an empty
        // label offers no tap target.
        if (this.negativeBtnText.length() > 0) {
            hasNegativeText = true;
        } else {
            hasNegativeText = false;
        }

        listener = new ButtonClickListener(2, this);
        ((TextView) this.findCachedViewById(negativeId)).setOnClickListener((View.OnClickListener) listener);
        listener = new ButtonClickListener(3, this);
        ((ImageView) this.findCachedViewById(ViewIds.iv_close)).setOnClickListener((View.OnClickListener) listener);
        textView = (TextView) this.findCachedViewById(negativeId);
        byte visibility;
        if (hasNegativeText) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        textView.setVisibility(visibility);
        textView = (TextView) this.findCachedViewById(ViewIds.tv_title);
        if (this.title.length() > 0) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        textView.setVisibility(visibility);
        textView = (TextView) this.findCachedViewById(ViewIds.tv_msg);
        byte messageVisibility;
        if (this.message.length() > 0) {
            messageVisibility = 0;
        } else {
            messageVisibility = 8;
        }

        textView.setVisibility(messageVisibility);
        // The spinner image is loaded only for loading dialogs; otherwise iv_loader stays hidden
        // and empty.
        if (this.isLoading) {
            Context context = this.requireContext();
            AppCompatImageView loaderView = (AppCompatImageView) this.findCachedViewById(ViewIds.iv_loader);
            AppUtils.loadImage(context, DrawableIds.ic_spinner_blue, loaderView);
        }

    }

    /**
     * The wildcard parameter types accept functions over supertypes of View and
     * MessageDialogFragment; the fields only ever call them with exactly those argument types.
     */
    public MessageDialogFragment(String title,
            String msg,
            boolean isLoading,
            String primaryBtnMsg,
            String secondaryBtnMsg,
            String negativeBtnMsg,
            Function2<? super View, ? super MessageDialogFragment, Unit> primaryAction,
            Function2<? super View, ? super MessageDialogFragment, Unit> secondaryAction,
            Function2<? super View, ? super MessageDialogFragment, Unit> negativeAction) {
        super();
        this.title = title;
        this.message = msg;
        this.isLoading = isLoading;
        this.primaryBtnText = primaryBtnMsg;
        this.secondaryBtnText = secondaryBtnMsg;
        this.negativeBtnText = negativeBtnMsg;
        this.primaryAction = (Function2<View, MessageDialogFragment, Unit>) primaryAction;
        this.secondaryAction = (Function2<View, MessageDialogFragment, Unit>) secondaryAction;
        this.negativeAction = (Function2<View, MessageDialogFragment, Unit>) negativeAction;
    }

    // Each set bit in defaults replaces the matching argument with its default value.
    public MessageDialogFragment(String title,
            String msg,
            boolean isLoading,
            String primaryBtnMsg,
            String secondaryBtnMsg,
            String negativeBtnMsg,
            Function2 primaryAction,
            Function2 secondaryAction,
            Function2 negativeAction,
            int defaults) {
        // Bits map to arguments in order: 1 title, 2 msg, 4 isLoading, 8 primary, 0x10 secondary
        // and 0x20 negative text, then 0x40, 0x80 and 0x100 for the primary, secondary and
        // negative actions. Example: defaults 0x38 blanks all three button texts and keeps the
        // rest.
        this((defaults & 1) != 0 ? "" : title,
                (defaults & 2) != 0 ? "" : msg,
                (defaults & 4) != 0 ? false : isLoading,
                (defaults & 8) != 0 ? "" : primaryBtnMsg,
                (defaults & 0x10) != 0 ? "" : secondaryBtnMsg,
                (defaults & 0x20) == 0 ? negativeBtnMsg : "",
                (defaults & 0x40) != 0 ? null : primaryAction,
                (defaults & 0x80) != 0 ? null : secondaryAction,
                (defaults & 0x100) == 0 ? negativeAction : null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // A loading dialog cannot be closed with Back or an outside tap; toggleProgress can change
        // this later.
        this.setCancelable(this.isLoading ^ true);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(1);
            }
        }

        dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A colour of 0 is fully transparent, so only the inflated layout's own drawing is
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        // attachToRoot is false because the DialogFragment places the returned view into the
        // dialog itself.
        return inflater.inflate(LayoutIds.kapp_dialog_fragment,
                container,
                false);
    }

    /**
     * Shows or hides the spinner of a loading dialog; a dialog whose progress is switched off is
     * closed. cancelable decides whether Back or a tap outside may close it meanwhile.
     */
    public final void toggleProgress(boolean show, boolean cancelable) {
        this.setCancelable(cancelable);
        // The lookup returns null before the view exists, and the visibility change is then
        // skipped.
        View loader = this.findCachedViewById(ViewIds.iv_loader);
        if (loader != null) {
            loader.setVisibility(show ? 0 : 8);
        }
        // isAdded keeps this from dismissing a fragment that is not in a manager. State loss is
        // allowed so the call still works after the host has saved its state.
        if (!show && this.isAdded()) {
            this.dismissAllowingStateLoss();
        }
    }

    /**
     * Closes the dialog from outside the fragment package (DialogFragment's own dismissInternal is
     * package-private); allowStateLoss picks dismissAllowingStateLoss.
     */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        // A fragment that is not attached to a fragment manager has nothing to dismiss, so the
        // call returns early.
        if (getFragmentManager() == null) {
            return;
        }
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** True while the dialog is in a fragment manager, i.e. shown and not yet dismissed. */
    public boolean isShowing() {
        return isAdded();
    }

    /** The Kotlin screens close the dialog under this name; it is dismissInternal. */
    public void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        dismissInternal(allowStateLoss, fromOnDismiss);
    }
}
