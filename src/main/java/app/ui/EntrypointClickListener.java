/*
 * Throttled click handler that tells the CommentView's viewCommentsListener an entry point was
 * tapped, passing the tag "entrypoint_comment"; with no listener set, the click does nothing.
 */
package app.ui;

import android.view.View;

import com.velvifen.ui_lib.ui.CommentView;

public class EntrypointClickListener extends ThrottledClickListener {
    public final CommentView commentView;

    public EntrypointClickListener(CommentView commentView) {
        this.commentView = commentView;
    }

    @Override
    public void onDebouncedClick(View clickedView) {
        if (commentView.viewCommentsListener != null) {
            commentView.viewCommentsListener.onEntrypointClick("entrypoint_comment");
        }
    }
}
