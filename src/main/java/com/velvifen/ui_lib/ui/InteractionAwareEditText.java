/*
 * An EditText that never lets a negative selection reach the framework and tells an optional
 * callback when paste is chosen from the text menu.
 */
package com.velvifen.ui_lib.ui;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Extended [EditText]:
 * - Moves a negative selection to the end of text.
 * - Callback if paste menu is pressed.
 */
public final class InteractionAwareEditText extends AppCompatEditText {

    public Function0<Unit> onPasteCallback;

    public InteractionAwareEditText(Context context) {
        this(context, null, 0);
    }

    public InteractionAwareEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InteractionAwareEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setInteractionListener(Function0<Unit> listener) {
        this.onPasteCallback = listener;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        if ((selStart < 0) || (selEnd < 0)) {
            Editable text = getText();
            // Moving the cursor to the end re-enters onSelectionChanged with valid offsets, which
            // then reach super; the return keeps the negative pair from being passed on.
            this.setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // super runs first, so the pasted text is already in the field when the callback fires;
        // its result is returned unchanged for every menu item.
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id) {
            case android.R.id.paste:
                if (onPasteCallback != null) {
                    onPasteCallback.invoke();
                }
                break;
        }
        return consumed;
    }
}
