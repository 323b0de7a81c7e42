package com.velvifen.widgets.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvifen.kapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A full-screen overlay with a title, a message and up to three buttons (an empty label hides a
 * button). Each button hands its view and this dialog to its action, which decides whether to
 * dismiss.
 */
public class OverlayDialog extends DialogFragment {

    public final String title;
    public final String message;
    public final String positiveLabel;
    public final String negativeLabel;
    public final String neutralLabel;
    public final Function2<View, OverlayDialog, Unit> positiveAction;
    public final Function2<View, OverlayDialog, Unit> neutralAction;
    public final Function2<View, OverlayDialog, Unit> negativeAction;

    public OverlayDialog(String title, String message, boolean cancelable,
                         String positiveLabel, String negativeLabel, String neutralLabel,
                         Function2<View, OverlayDialog, Unit> positiveAction,
                         Function2<View, OverlayDialog, Unit> neutralAction,
                         Function2<View, OverlayDialog, Unit> negativeAction) {
        this.title = title;
        this.message = message;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
        this.neutralLabel = neutralLabel;
        this.positiveAction = positiveAction;
        this.neutralAction = neutralAction;
        this.negativeAction = negativeAction;
        setCancelable(cancelable);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
    }

    /** The system's constructor when it recreates the dialog; onCreate then closes it. */
    public OverlayDialog() {
        this(null, null, true, null, null, null, null, null, null);
    }

    /** The texts and actions are not kept when the system recreates the dialog, so it closes. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_overlay, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_description)).setText(message);
        bind(view.findViewById(R.id.btn_positive), positiveLabel, positiveAction);
        bind(view.findViewById(R.id.btn_neutral), neutralLabel, neutralAction);
        bind(view.findViewById(R.id.btn_negative), negativeLabel, negativeAction);
        return view;
    }

    private void bind(Button button, String label, Function2<View, OverlayDialog, Unit> action) {
        if (label == null || label.isEmpty()) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(label);
        button.setOnClickListener(v -> {
            if (action != null) {
                action.invoke(v, this);
            }
        });
    }
}
