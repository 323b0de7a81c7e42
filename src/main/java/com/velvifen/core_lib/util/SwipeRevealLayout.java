/*
 * Slides the main view (the last child) left by the width of the secondary view (the first child)
 * to uncover it, either by dragging or through open and close. A ViewDragHelper captures drags on
 * the main view, clamps them, and settles them on release. computeScroll then advances each settle
 * one frame at a time. onLayout pins the secondary view to the right edge and applies the open
 * offset again after FrameLayout has laid the children out. setOpen updates isOpen, which onLayout
 * reads, and calls the listener only on a real change.
 */
package com.velvifen.core_lib.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row that slides its main view (the last child) to the left to reveal the view behind it (the
 * first child, kept at the right edge), by a swipe or by open/close. isOpen tells the state; the
 * listener hears each change.
 */
public class SwipeRevealLayout extends FrameLayout {

    public interface RevealStateListener {
        void onRevealStateChanged(boolean isOpen);
    }

    /**
     * setOpen writes this field; onLayout reads it after every layout to shift the main view left
     * again.
     */
    public boolean isOpen;

    private RevealStateListener revealStateListener;

    private final ViewDragHelper dragHelper;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 1.0f keeps the helper's default touch slop before a drag is recognised.
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setRevealStateListener(RevealStateListener listener) {
        this.revealStateListener = listener;
    }

    public void open(boolean animate) {
        // A negative left edge slides the main view left; with a 120px-wide secondary view the
        // main view ends at -120.
        moveMainTo(-revealWidth(), animate);
        // The state and the listener change at once, before any animated slide has finished.
        setOpen(true);
    }

    public void close(boolean animate) {
        moveMainTo(0, animate);
        setOpen(false);
    }

    /**
     * The listener is called only when the state actually changes, so opening twice notifies once.
     */
    private void setOpen(boolean open) {
        if (isOpen != open) {
            isOpen = open;
            if (revealStateListener != null) {
                revealStateListener.onRevealStateChanged(open);
            }
        }
    }

    /**
     * FrameLayout draws the last child on top, so the main view covers the secondary view.
     */
    private View mainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    /**
     * With a single child there is nothing to reveal: the width is 0, and tryCaptureView refuses
     * drags.
     */
    private View secondaryView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    /**
     * This is also 0 before the first layout, so an earlier open call leaves the main view where
     * it is.
     */
    private int revealWidth() {
        View secondary = secondaryView();
        return secondary == null ? 0 : secondary.getWidth();
    }

    private void moveMainTo(int left, boolean animate) {
        View main = mainView();
        if (main == null) {
            return;
        }
        // smoothSlideViewTo returns true while movement remains, and the posted invalidate drives
        // computeScroll. Otherwise any settle in progress is aborted and the view jumps by the
        // difference, e.g. from -40 to 0 it is offset by +40.
        if (animate && dragHelper.smoothSlideViewTo(main, left, main.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            main.offsetLeftAndRight(left - main.getLeft());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With a 400px-wide layout and a 120px-wide secondary view, the secondary view spans 280
        // to 400.
        View secondary = secondaryView();
        if (secondary != null) {
            int width = right - left;
            secondary.layout(width - secondary.getMeasuredWidth(), secondary.getTop(), width, secondary.getBottom());
        }
        View main = mainView();
        // super.onLayout put the main view back at its laid-out position, so the open state has to
        // be applied again here.
        if (main != null && isOpen) {
            main.offsetLeftAndRight(-revealWidth());
        }
    }

    @Override
    public void computeScroll() {
        // Returns true while the settle is still moving; each frame posts the next step.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the later events of the gesture coming to this view.
        return true;
    }

    private final class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the main view can be captured, and only while there is something to reveal.
            return child == mainView() && revealWidth() > 0;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A range above zero lets the helper treat a horizontal drag as a drag of this child.
            return revealWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps the left edge between -width and 0: with a width of 120, -150 becomes -120 and
            // 30 becomes 0.
            return Math.max(-revealWidth(), Math.min(0, left));
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Any leftward fling opens and any rightward fling closes. Without velocity, the view
            // opens past the halfway point: with a width of 120, left -70 opens and -50 closes.
            boolean open = xvel < 0 || (xvel == 0 && releasedChild.getLeft() < -revealWidth() / 2);
            dragHelper.settleCapturedViewAt(open ? -revealWidth() : 0, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            // The state is reported on release, while the settle is still animating.
            setOpen(open);
        }
    }
}
