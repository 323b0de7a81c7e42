/*
 * Base click listener whose subclasses implement onDebouncedClick and receive only clicks spaced
 * more than 750 ms apart.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public final long debounceInterval = 750;
    public long lastClickTime;

    // Drops clicks that arrive within debounceInterval ms of the last accepted one.
    @Override
    public void onClick(View clickedView) {
        long clickTime = SystemClock.uptimeMillis();
        // A lastClickTime of 0 means no click yet. Example: clicks at 1000, 1600 and 1800 ms are
        // run, dropped and run, since 600 is within 750 but 800 is not.
        if (lastClickTime == 0 || Math.abs(clickTime - lastClickTime) > debounceInterval) {
            lastClickTime = clickTime;
            onDebouncedClick(clickedView);
        }
    }

    public abstract void onDebouncedClick(View clickedView);
}
