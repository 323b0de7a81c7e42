package app.ui;

import android.view.View;

import t.q.a.l;

/**
 * Passes the clicked view to action, once per debounce window.
 */
public final class FunctionClickListener extends ThrottledClickListener {
    public final l action;

    public FunctionClickListener(l action) {
        this.action = action;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.action.invoke(v);
    }
}
