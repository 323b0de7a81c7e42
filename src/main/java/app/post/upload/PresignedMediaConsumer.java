/*
 * Receives each pre-signed media item from uploadMedia's stream on the main thread and sets it on
 * the view model's presignedMedia. The Object is cast, so any other type throws
 * ClassCastException.
 */
package app.post.upload;

import com.velvifen.sharea.service.model.response.PreSignedMediaRes;

import io.reactivex.functions.Consumer;

/**
 * Passes the pre-signed media response on to the view model.
 */
public final class PresignedMediaConsumer implements Consumer {

    private final CommunityPostViewModel viewModel;

    @Override
    public final void accept(final Object receiver) {
        final CommunityPostViewModel postViewModel = this.viewModel;
        final PreSignedMediaRes response = (PreSignedMediaRes) receiver;
        postViewModel.presignedMedia.setValue(response);
    }

    public PresignedMediaConsumer(final CommunityPostViewModel viewModel) {
        this.viewModel = viewModel;
    }

}
