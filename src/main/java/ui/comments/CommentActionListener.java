/*
 * Callback that passes a comment and an integer action code to its implementor.
 */
package ui.comments;

import com.velvifen.core_lib.models.Comment;

public interface CommentActionListener {
    void onCommentAction(Comment comment, int action);
}
