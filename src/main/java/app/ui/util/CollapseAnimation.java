/*
 * Shrinks a view's layout height linearly from initialHeight as the animation runs, calling
 * requestLayout on each frame; on the final frame it sets the view's visibility instead.
 */
package app.ui.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollapseAnimation extends Animation {
    public final View view;
    public final int initialHeight;

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    @Override
    public void applyTransformation(float interpolatedTime, @Nullable Transformation t) {
        // The last frame skips the height update, so the height stays at the value from the frame
        // before.
        if(interpolatedTime == 1.0F) {
            this.view.setVisibility(8);
        } else {
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            // Example: initialHeight 200 at interpolatedTime 0.25 gives 200 - 50 = 150; the cast
            // truncates, so 0.333 gives 200 - 66 = 134.
            layoutParams.height = this.initialHeight - (int)((float)this.initialHeight * interpolatedTime);
            this.view.requestLayout();
        }

    }

    public CollapseAnimation(@NotNull View view, int initialHeight) {
        super();
        this.view = view;
        this.initialHeight = initialHeight;
    }
}
