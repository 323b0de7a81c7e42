/*
 * Butter Knife style binding for EditCommentActivity. The constructor looks up each view in the
 * inflated layout, assigns it to the activity's fields, and wires the update and cancel buttons.
 * The update handler builds an EditCommentReq from the activity's comment, runs doEditComment on
 * an IO thread, and delivers the outcome on the main thread to ErrorViewModel, whose LiveData the
 * activity observes. unbind undoes this by clearing fields and listeners, and it may be called
 * only once.
 */
package com.velvifen.comment_ui.ui.editcomment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.velvifen.comment_ui.service.model.request.EditCommentReq;
import com.velvifen.core_lib.models.Comment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.core.resources.Ids;
import app.comment.viewmodel.ErrorViewModel;
import app.comment.api.CommentApi;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditCommentActivity_ViewBinding implements Unbinder {
    public EditCommentActivity target;

    public View viewBtnUpdate;
    public View viewBtnCancel;

    public EditCommentActivity_ViewBinding(final EditCommentActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so layout
        // changes show up at bind time.
        target.etComment = Utils.findRequiredViewAsType(source, Ids.et_comment, "field 'etComment'", TextInputEditText.class);
        target.tvInitial = Utils.findRequiredViewAsType(source, Ids.tv_initial, "field 'tvInitial'", MaterialTextView.class);
        target.tvFullname = Utils.findRequiredViewAsType(source, Ids.tv_fullname, "field 'tvFullname'", MaterialTextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, Ids.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, Ids.tv_toolbar_title, "field 'tvToolbarTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, Ids.btn_update, "field 'btnUpdate' and method 'onClickUpdate'");
        target.btnUpdate = Utils.castView(view, Ids.btn_update, "field 'btnUpdate'", MaterialButton.class);
        viewBtnUpdate = view;
        // The debouncing listener drops taps that come right after a handled click, in addition to
        // the isLoading check below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                EditCommentActivity activity = target;
                // The text is copied into the shared comment first, so the request and the comment
                // the activity hands back on success both carry the edited text.
                activity.comment.setCommentBody(activity.etComment.getText().toString());
                ErrorViewModel viewModel = activity.viewModel;
                Comment comment = activity.comment;
                // Ignore taps while an edit request is still running
                if (!viewModel.isLoading) {
                    io.reactivex.disposables.Disposable disposable = CommentApi.getInstance().commentService
                            .doEditComment(new EditCommentReq(comment.getCommentId(), comment.getCommentBody())).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> viewModel.clearMessage(), throwable -> viewModel.onError(throwable));
                    // Added to the view model's disposables so that the subscription is held with
                    // the view model's other work.
                    viewModel.disposables.add(disposable);
                    // The flag is set on the main thread before any result can be delivered there,
                    // so a second tap before the response sends nothing.
                    viewModel.isLoading = true;
                    viewModel.loadingState.setValue(true);
                }
            }
        });
        target.ivProfilePic = Utils.findRequiredViewAsType(source, Ids.iv_profile_pic, "field 'ivProfilePic'", AppCompatImageView.class);
        // Cancel has no field; only its listener is bound, and it takes the same delayed back path
        // as the system back button.
        view = Utils.findRequiredView(source, Ids.btn_cancel, "method 'onClickCancel'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        EditCommentActivity target = this.target;
        // A second unbind call fails here instead of clearing an already released binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etComment = null;
        target.tvInitial = null;
        target.tvFullname = null;
        target.mToolbar = null;
        target.tvToolbarTitle = null;
        target.btnUpdate = null;
        target.ivProfilePic = null;

        // The listeners are removed so the views no longer hold handlers that reference the
        // activity.
        viewBtnUpdate.setOnClickListener(null);
        viewBtnUpdate = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;

    }
}
