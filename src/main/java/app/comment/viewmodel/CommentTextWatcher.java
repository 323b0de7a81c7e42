package app.comment.viewmodel;

import com.velvifen.comment_ui.ui.editcomment.EditCommentActivity;

import app.ui.util.TextWatcherAdapter;

/**
 * Enables the edit screen's Update button while the typed comment is not blank.
 */
public class CommentTextWatcher extends TextWatcherAdapter {

    public CommentTextWatcher(EditCommentActivity activity) {
        super(text -> {
            activity.viewModel.retryEnabled.setValue(!text.trim().isEmpty());
            return null;
        });
    }
}
