/*
 * Draws a bar one tab wide at a fractional tab position and slides it between positions with a
 * ValueAnimator. When attached, it finds the navigation view named by targetBottomNavigation in
 * the root view and registers a MenuItemListener that calls select with animation. When detached,
 * it removes that listener. onDraw derives the bar's left and right edges from position and
 * itemCount.
 */
package com.velvifen.dashboard.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velvifen.kapp.R;

import app.ui.menu.MenuItemListener;
import kotlin.Unit;

/**
 * A bar under the dashboard's bottom navigation that marks the selected tab, sliding to it when
 * asked to animate. It follows each selection on the navigation view that its
 * targetBottomNavigation attribute names, through a MenuItemListener on it.
 */
public class BottomNavigationViewIndicator extends View {

    /** The dashboard's four tabs: home, chats, notifications, account. */
    public int itemCount = 4;
    /**
     * A fractional tab index; 0.5, halfway through a slide from tab 0 to tab 1, draws the bar
     * between them.
     */
    public float position;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;
    public final int targetId;
    public ListenableBottomNavigationView target;
    public MenuItemListener targetListener;

    public BottomNavigationViewIndicator(Context context) {
        this(context, null);
    }

    public BottomNavigationViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.cornflower_blue));
        // A minimum height of 3dp, e.g. 6px at density 2.
        setMinimumHeight((int) (3 * getResources().getDisplayMetrics().density));
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationViewIndicator);
        // Without the attribute this is NO_ID, and onAttachedToWindow connects to nothing.
        targetId = array.getResourceId(R.styleable.BottomNavigationViewIndicator_targetBottomNavigation, View.NO_ID);
        array.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (targetId != View.NO_ID) {
            // The search starts from the root view, so the navigation view can sit anywhere in the
            // same window.
            target = getRootView().findViewById(targetId);
            // The callback receives the selected menu position, cast to Integer here.
            targetListener = new MenuItemListener(target, index -> {
                select((Integer) index, true);
                return Unit.INSTANCE;
            });
            target.addOnNavigationItemSelectedListener(targetListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (target != null) {
            // Removing the listener means the navigation view no longer calls into a detached
            // indicator.
            target.removeOnNavigationItemSelectedListener(targetListener);
            target = null;
        }
    }

    public void select(int index, boolean animate) {
        // Cancelling stops an older slide from competing; the new slide starts from wherever the
        // bar stopped.
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            position = index;
            invalidate();
            return;
        }
        // Animates from the current position, e.g. from 1 to 3 the bar passes through 2.
        animator = ValueAnimator.ofFloat(position, index);
        animator.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a width of 400 and 4 items each slot is 100px wide; position 2 fills 200 to 300.
        float width = getWidth() / (float) itemCount;
        canvas.drawRect(position * width, 0, (position + 1) * width, getHeight(), paint);
    }
}
