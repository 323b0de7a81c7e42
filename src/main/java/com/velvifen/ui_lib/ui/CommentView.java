/*
 * Renders a list of comments and an add-comment button from an inflated layout. A caller registers
 * an OnViewCommentsListener with setOnClickViewComments and calls bindComments whenever the data
 * changes. bindComments rebuilds the rows and re-attaches the button handler, which reports a
 * fixed entry point string to that listener.
 */
package com.velvifen.ui_lib.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velvifen.core_lib.models.Comment;
import com.velvifen.core_lib.models.CommentBase;
import com.google.android.material.button.MaterialButton;

import com.velvifen.ui_lib.R;
import app.ui.CommentItemView;
import app.ui.EntrypointClickListener;
import app.ui.ThrottledClickListener;

import java.util.List;

public class CommentView extends LinearLayout {
    public LinearLayout commentContainer;
    public MaterialButton addCommentButton;

    /**
     * Null until setOnClickViewComments runs; the button handler reads it at click time, so
     * registering after bindComments still works.
     */
    public OnViewCommentsListener viewCommentsListener;

    public interface OnViewCommentsListener {
        void onEntrypointClick(String entrypoint);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_bulletin_comment, this, true);
        commentContainer = findViewById(R.id.ll_comment_group);
        addCommentButton = findViewById(R.id.btn_add_comment);
    }

    public void setOnClickViewComments(OnViewCommentsListener listener) {
        this.viewCommentsListener = listener;
    }

    public void bindComments(Context context, CommentBase data, String entryPoint, CommentItemView.OnContactClickListener onContactClickListener, boolean isClosed) {
        // A closed thread disables the button, and the same flag is passed to every row.
        addCommentButton.setEnabled(!isClosed);

        if (data != null) {
            List<Comment> comments = data.getComments();
            // Clearing first keeps repeated binds from stacking rows; null data also clears,
            // leaving an empty list.
            commentContainer.removeAllViews();

            for (Comment comment : comments) {
                CommentItemView commentItemView = new CommentItemView(context, comment, entryPoint, onContactClickListener, isClosed);
                // Each row is cut to two lines with a trailing ellipsis, so long comments show
                // only as previews.
                commentItemView.commentTextView.setEllipsize(TextUtils.TruncateAt.END);
                commentItemView.commentTextView.setMaxLines(2);
                commentItemView.setOnClickListener(new EntrypointClickListener(this));
                commentContainer.addView(commentItemView);
            }
        } else {
            commentContainer.removeAllViews();
        }

        // Each bind replaces the previous handler; the string sent is always "entrypoint_comment",
        // not the entryPoint given to the rows.
        addCommentButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (viewCommentsListener != null) {
                    viewCommentsListener.onEntrypointClick("entrypoint_comment");
                }
            }
        });
    }
}
