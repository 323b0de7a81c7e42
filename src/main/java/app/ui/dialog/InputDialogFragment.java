/*
 * Shows a dialog that can't be cancelled and asks for one line of text. The caller builds it with
 * texts, a length limit and two click listeners; the framework then creates the view, and
 * onViewCreated fills in the texts and wires up the buttons. A text watcher keeps the positive
 * button enabled only while the input holds non-blank text. Views are reached through
 * findCachedViewById, whose map lasts for one view hierarchy and is cleared in onDestroyView.
 * showProgress swaps the input area and buttons for a spinner and back, restoring the stored title
 * and description.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.ColorIds;
import app.DrawableIds;
import app.LayoutIds;
import app.StringIds;
import app.ViewIds;
import app.util.AppUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InputDialogFragment extends DialogFragment {
    /**
     * Maps a view id, boxed as an Integer, to the view found for it in the current hierarchy; it
     * is created lazily and emptied when the view is destroyed.
     */
    public HashMap viewCache;
    public String title;
    public String description;
    public String inputLabel;
    public String primaryBtnMsg;
    public String negativeBtnMsg;
    public String hint;
    /**
     * Passed to a LengthFilter on the input, so typed or pasted text is cut at this many
     * characters; 0, which the no-argument constructor uses, allows no input at all.
     */
    public int maxLength;
    /**
     * Read only once, in onViewCreated, so changing it after the view exists does not rebind the
     * button.
     */
    public View.OnClickListener positiveOnClickListener;
    public View.OnClickListener negativeOnClickListener;

    @Override
    public void onDestroyView() {
        // Clearing the cache stops findCachedViewById from handing out views of a destroyed
        // hierarchy once the fragment gets a new view.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window;
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Back presses and touches outside the dialog do not close it, so only the button
        // listeners or code can dismiss it.
        this.setCancelable(false);
        Dialog dialog = this.getDialog();
        if(dialog != null) {
            window = dialog.getWindow();
            if(window != null) {
                // The feature is requested before inflation and before the dialog's content is
                // set, which Window requires of requestFeature.
                window.requestFeature(1);
            }
        }

        Dialog currentDialog = this.getDialog();
        if(currentDialog != null) {
            window = currentDialog.getWindow();
            if(window != null) {
                // Replaces the window's own background, leaving the inflated layout to supply the
                // dialog's look.
                window.setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
            }
        }

        return inflater.inflate(LayoutIds.kapp_input_dialog_fragment, container, false);
    }

    /**
     * Returns the cached view for an id, looking it up under getView() on the first request.
     * Returns null when the fragment has no view. A failed lookup is stored as null, and because a
     * null entry reads the same as a missing one, the lookup is retried on the next call.
     */
    public View findCachedViewById(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    /**
     * Texts are stored as given and shown only once the view exists. Listeners are not set here;
     * they must come through the setters before the fragment's view is created.
     */
    public InputDialogFragment(@NotNull String title, @NotNull String description, @NotNull String inputLabel, int maxLength, @NotNull String hint, @NotNull String primaryBtnMsg, @NotNull String negativeBtnMsg) {
        super();
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(inputLabel, "inputLabel");
        Intrinsics.checkParameterIsNotNull(hint, "hint");
        Intrinsics.checkParameterIsNotNull(primaryBtnMsg, "primaryBtnMsg");
        Intrinsics.checkParameterIsNotNull(negativeBtnMsg, "negativeBtnMsg");
        this.title = title;
        this.description = description;
        this.inputLabel = inputLabel;
        this.primaryBtnMsg = primaryBtnMsg;
        this.negativeBtnMsg = negativeBtnMsg;
        this.hint = hint;
        this.maxLength = maxLength;
    }

    /**
     * The system's constructor when it recreates the dialog. The texts and listeners are not kept,
     * so onCreate closes the restored dialog and these listeners only stand in until it is gone.
     */
    public InputDialogFragment() {
        this("", "", "", 0, "", "", "");
        this.positiveOnClickListener = v -> this.dismiss();
        this.negativeOnClickListener = v -> this.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Saved state is non-null only when the framework recreated the fragment, so the
            // no-argument constructor ran and every text is empty.
            this.dismiss();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        TextView titleView = (TextView)((MaterialTextView)this.findCachedViewById(app.ViewIds.tv_title));
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_title");
        titleView.setText(this.title);
        TextView descriptionView = (TextView)((MaterialTextView)this.findCachedViewById(app.ViewIds.tv_description));
        Intrinsics.checkExpressionValueIsNotNull(descriptionView, "tv_description");
        descriptionView.setText(this.description);
        TextView inputLabelView = (TextView)((MaterialTextView)this.findCachedViewById(app.ViewIds.tv_input_label));
        Intrinsics.checkExpressionValueIsNotNull(inputLabelView, "tv_input_label");
        inputLabelView.setText(this.inputLabel);
        EditText inputView = (EditText)((AppCompatEditText)this.findCachedViewById(app.ViewIds.et_input));
        Intrinsics.checkExpressionValueIsNotNull(inputView, "et_input");
        // Example: maxLength 20 lets the field hold at most 20 characters, and pasting 30 keeps
        // the first 20.
        InputFilter[] filters = new InputFilter[]{(InputFilter)(new InputFilter.LengthFilter(this.maxLength))};
        inputView.setFilters(filters);
        inputView = (EditText)((AppCompatEditText)this.findCachedViewById(app.ViewIds.et_input));
        Intrinsics.checkExpressionValueIsNotNull(inputView, "et_input");
        inputView.setHint((CharSequence)this.hint);
        // Starts disabled because the field starts empty; the watcher added below takes over from
        // here.
        this.updatePositiveButton(false);
        Button button = (Button)((MaterialButton)this.findCachedViewById(app.ViewIds.btn_positive));
        Intrinsics.checkExpressionValueIsNotNull(button, "btn_positive");
        button.setText((CharSequence)this.primaryBtnMsg);
        button = (Button)((MaterialButton)this.findCachedViewById(app.ViewIds.btn_negative));
        Intrinsics.checkExpressionValueIsNotNull(button, "btn_negative");
        button.setText((CharSequence)this.negativeBtnMsg);
        MaterialButton materialButton = (MaterialButton)this.findCachedViewById(app.ViewIds.btn_positive);
        View.OnClickListener listener = this.positiveOnClickListener;
        if(listener == null) {
            // Throws if the matching setter was never called. With the no-argument constructor,
            // both listeners already dismiss the dialog, so only the main constructor can reach
            // this throw.
            Intrinsics.throwUninitializedPropertyAccessException("positiveOnClickListener");
        }

        materialButton.setOnClickListener(listener);
        materialButton = (MaterialButton)this.findCachedViewById(app.ViewIds.btn_negative);
        listener = this.negativeOnClickListener;
        if(listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("negativeOnClickListener");
        }

        materialButton.setOnClickListener(listener);
        ((EditText)((AppCompatEditText)this.findCachedViewById(app.ViewIds.et_input))).addTextChangedListener((TextWatcher)(new TextWatcher() {
            public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
                Intrinsics.checkParameterIsNotNull(s, "");
            }

            public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
                Intrinsics.checkParameterIsNotNull(s, "");
            }

            public void afterTextChanged(@NotNull Editable s) {
                Intrinsics.checkParameterIsNotNull(s, "");
                // Trimming means whitespace alone doesn't count: "  " gives length 0 and keeps the
                // button disabled, while " a " gives 1 and enables it.
                InputDialogFragment.this.updatePositiveButton(StringsKt.trim(s).length() > 0);
            }
        }));
    }

    /**
     * Sets both the enabled state and the background color, since the color is what shows the
     * state. It needs the fragment attached, because a null context throws.
     */
    public final void updatePositiveButton(boolean enabled) {
        MaterialButton positiveButton = (MaterialButton)this.findCachedViewById(app.ViewIds.btn_positive);
        Intrinsics.checkExpressionValueIsNotNull(positiveButton, "btn_positive");
        positiveButton.setEnabled(enabled);
        positiveButton = (MaterialButton)this.findCachedViewById(app.ViewIds.btn_positive);
        Context context = this.getContext();
        if(context == null) {
            Intrinsics.throwNpe();
        }

        // The color resource is chosen per state: java when enabled, alto when disabled.
        positiveButton.setBackgroundColor(ContextCompat.getColor(context, enabled?ColorIds.java:ColorIds.alto));
    }

    /**
     * Toggles the same dialog between its input state and a loading state. true hides both buttons
     * and the input group, shows the spinner and puts progress texts in the title and description.
     * false reverses each of those and rereads the title and description from the fields. It must
     * run while the view exists, since every view comes through findCachedViewById.
     */
    public final void showProgress(boolean show) {
        View view;
        if(show) {
            Context context = this.getContext();
            if(context == null) {
                Intrinsics.throwNpe();
            }

            // The spinner drawable is loaded into the image view before that view is made visible.
            AppUtils.loadImage(context, Integer.valueOf(DrawableIds.ic_spinner_blue), (ImageView)((AppCompatImageView)this.findCachedViewById(app.ViewIds.iv_loader)));
            view = (View)((AppCompatImageView)this.findCachedViewById(app.ViewIds.iv_loader));
            Intrinsics.checkExpressionValueIsNotNull(view, "iv_loader");
            view.setVisibility(View.VISIBLE);
            view = (View)((MaterialButton)this.findCachedViewById(app.ViewIds.btn_positive));
            Intrinsics.checkExpressionValueIsNotNull(view, "btn_positive");
            view.setVisibility(View.GONE);
            view = (View)((MaterialButton)this.findCachedViewById(app.ViewIds.btn_negative));
            Intrinsics.checkExpressionValueIsNotNull(view, "btn_negative");
            view.setVisibility(View.GONE);
            view = (View)((LinearLayout)this.findCachedViewById(app.ViewIds.input_group));
            Intrinsics.checkExpressionValueIsNotNull(view, "input_group");
            view.setVisibility(View.GONE);
            TextView titleView = (TextView)((MaterialTextView)this.findCachedViewById(app.ViewIds.tv_title));
            Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_title");
            Context textContext = this.getContext();
            if(textContext == null) {
                Intrinsics.throwNpe();
            }

            titleView.setText(textContext.getText(StringIds.progress_creating_group_chat));
            TextView descriptionView = (TextView)((MaterialTextView)this.findCachedViewById(app.ViewIds.tv_description));
            Intrinsics.checkExpressionValueIsNotNull(descriptionView, "tv_description");
            textContext = this.getContext();
            if(textContext == null) {
                Intrinsics.throwNpe();
            }

            descriptionView.setText(textContext.getText(StringIds.progress_please_wait));
        } else {
            TextView titleView = (TextView)((MaterialTextView)this.findCachedViewById(app.ViewIds.tv_title));
            Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_title");
            // The fields keep the texts passed at construction, so leaving the progress state
            // brings back the original title and description.
            titleView.setText((CharSequence)this.title);
            TextView descriptionView = (TextView)((MaterialTextView)this.findCachedViewById(app.ViewIds.tv_description));
            Intrinsics.checkExpressionValueIsNotNull(descriptionView, "tv_description");
            descriptionView.setText((CharSequence)this.description);
            view = (View)((MaterialButton)this.findCachedViewById(app.ViewIds.btn_positive));
            Intrinsics.checkExpressionValueIsNotNull(view, "btn_positive");
            view.setVisibility(View.VISIBLE);
            view = (View)((MaterialButton)this.findCachedViewById(app.ViewIds.btn_negative));
            Intrinsics.checkExpressionValueIsNotNull(view, "btn_negative");
            view.setVisibility(View.VISIBLE);
            view = (View)((LinearLayout)this.findCachedViewById(app.ViewIds.input_group));
            Intrinsics.checkExpressionValueIsNotNull(view, "input_group");
            view.setVisibility(View.VISIBLE);
            view = (View)((AppCompatImageView)this.findCachedViewById(app.ViewIds.iv_loader));
            Intrinsics.checkExpressionValueIsNotNull(view, "iv_loader");
            view.setVisibility(View.GONE);
        }

    }

    public final void setOnPositiveClickListener(@NotNull View.OnClickListener listener) {
        this.positiveOnClickListener = listener;
    }

    public final void setOnNegativeClickListener(@NotNull View.OnClickListener listener) {
        this.negativeOnClickListener = listener;
    }

    /**
     * Lets callers read the typed text; returns null while the fragment has no view.
     */
    public final AppCompatEditText getAppCompatEditText() {
        return (AppCompatEditText)this.findCachedViewById(app.ViewIds.et_input);
    }
}
