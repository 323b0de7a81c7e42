/*
 * Throttled click handler that passes the clicked view to a Kotlin one-argument function and
 * ignores its return value.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FunctionClickListener extends ThrottledClickListener {
    public final Function1 action;

    public FunctionClickListener(Function1 action) {
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.action.invoke(v);
    }
}
