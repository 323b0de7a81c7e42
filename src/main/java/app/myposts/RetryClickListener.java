/*
 * Forwards a click to the activity's retryAction, read at click time, so whichever Runnable is set
 * then is the one run.
 */
package app.myposts;

import android.view.View;

import com.velvifen.sharea.ui.my_posts.MyPostsActivity;

/**
 * Runs the activity's retry action on click
 */
public final class RetryClickListener implements View.OnClickListener {
    public final MyPostsActivity activity;
    @Override
    public final void onClick(View v) { activity.retryAction.run(); }

    public RetryClickListener(MyPostsActivity activity) { this.activity = activity; }
}
