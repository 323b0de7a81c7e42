/*
 * Grows a view's layout height from 0 toward targetHeight as the animation runs, calling
 * requestLayout on each frame so the parent measures it again.
 */
package app.ui.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExpandAnimation extends Animation {
    public final View view;
    public final int targetHeight;

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    @Override
    public void applyTransformation(float interpolatedTime, @Nullable Transformation t) {
        // Example: targetHeight 300 at time 0.5 gives 150; on the last frame a fixed constant
        // replaces the computed height.
        this.view.getLayoutParams().height = interpolatedTime == 1.0F?-2:(int)((float)this.targetHeight * interpolatedTime);
        this.view.requestLayout();
    }

    public ExpandAnimation(@NotNull View view, int targetHeight) {
        super();
        this.view = view;
        this.targetHeight = targetHeight;
    }
}
