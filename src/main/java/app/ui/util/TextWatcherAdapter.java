/*
 * Lets a Kotlin function act as a TextWatcher by forwarding only the after-change event.
 */
package app.ui.util;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

/**
 * A TextWatcher that passes the text to the callback after each change.
 */
public class TextWatcherAdapter implements TextWatcher {

    /**
     * The callback's return value is ignored.
     */
    private final Function1<? super String, ?> afterTextChanged;

    public TextWatcherAdapter(Function1<? super String, ?> afterTextChanged) {
        this.afterTextChanged = afterTextChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString takes a String snapshot of the Editable, so the callback never sees later edits
        // through it.
        afterTextChanged.invoke(s.toString());
    }
}
