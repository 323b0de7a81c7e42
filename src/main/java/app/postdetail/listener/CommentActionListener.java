/*
 * Callback interface that hands one comment to the handler of an action.
 */
package app.postdetail.listener;

import com.velvifen.core_lib.models.Comment;

public interface CommentActionListener
{
    public void onCommentAction(Comment comment);
}
