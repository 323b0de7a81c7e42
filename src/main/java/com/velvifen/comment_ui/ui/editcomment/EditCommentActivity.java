/*
 * Screen for editing an existing comment. It reads the comment and a screen type from the
 * launching intent, fills the text field, and observes ErrorViewModel LiveData. The update request
 * is started by the binding's click handler, which writes the edited text into the shared comment
 * field and drives the view model's loading state. When the view model's message emits, the
 * activity returns that same comment with RESULT_OK and finishes. Errors only show a toast and
 * leave the screen open.
 */
package com.velvifen.comment_ui.ui.editcomment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.models.Comment;
import com.velvifen.core_lib.util.AppLifeCycleUtil;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.ui.util.VerifiedBadgeText;
import app.core.resources.Ids;
import app.core.resources.LayoutRes;
import app.core.resources.StringRes;
import app.comment.viewmodel.CommentTextWatcher;
import app.comment.viewmodel.ErrorViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.ui.dialog.MessageDialogFragment;
import app.util.AppUtils;
import core.preferences.AuthPreferences;

public class EditCommentActivity extends BaseActivity {

    @BindView(Ids.toolbar)
    public Toolbar mToolbar;

    @BindView(Ids.tv_toolbar_title)
    public AppCompatTextView tvToolbarTitle;

    @BindView(Ids.tv_fullname)
    public MaterialTextView tvFullname;

    @BindView(Ids.et_comment)
    public TextInputEditText etComment;

    @BindView(Ids.btn_update)
    public MaterialButton btnUpdate;

    @BindView(Ids.iv_profile_pic)
    public AppCompatImageView ivProfilePic;

    @BindView(Ids.tv_initial)
    public MaterialTextView tvInitial;

    /**
     * Shared with the binding's update handler, which overwrites its body before sending, so the
     * object passed back in the result carries the new text.
     */
    public Comment comment;
    public String screenType;
    public ErrorViewModel viewModel;
    public MessageDialogFragment loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_edit_comment);

        setSupportActionBar(mToolbar);

        tvToolbarTitle.setText(getString(StringRes.label_edit));

        // The launching intent must carry both extras; if the screen type is missing, the equals
        // call below throws.
        comment = (Comment) getIntent().getSerializableExtra("bundle_comment");
        screenType = getIntent().getStringExtra("intent_screen_type");
        // Only type_bulletin selects the bulletin board name; every other value falls through to
        // CommunityCommentEdit.
        String screenName = screenType.equals("type_bulletin") ? "BulletinBoardCommentEdit" : "CommunityCommentEdit";

        new AppLifeCycleUtil(screenName, getLifecycle());

        VerifiedBadgeText.setTextWithBadgeImage(tvFullname, comment.getFullName(), AuthPreferences.isUserVerified());

        etComment.setText(comment.getCommentBody());

        tvInitial.setText(comment.getInitials());
        AppUtils.loadImageWithPlaceholder(AuthPreferences.getProfilePicUrl(), ivProfilePic, tvInitial);

        etComment.requestFocus();
        // Puts the cursor after the existing text; for example, a 12-character body gets selection
        // index 12.
        etComment.setSelection(etComment.getText().toString().length());

        etComment.addTextChangedListener(new CommentTextWatcher(this));

        // Scoped to this activity, so the binding's click handler reaches the same instance
        // through this field.
        viewModel = new ViewModelProvider(this).get(ErrorViewModel.class);

        // Any emission counts as success, and the emitted value itself is ignored.
        viewModel.message.observe(this, success -> {
            AppUtils.showToast(this, getString(StringRes.edit_comment_success_message), Toast.LENGTH_LONG, true);
            Intent intent = new Intent();
            intent.putExtra("bundle_comment", comment);
            setResult(RESULT_OK, intent);
            finish();
        });

        viewModel.errorMessage.observe(this, error -> {
            AppUtils.showToast(this, error, Toast.LENGTH_LONG, false);
        });

        // Each true value creates and shows a new dialog, and false dismisses the one most
        // recently created.
        viewModel.loadingState.observe(this, loading -> {
            if (loading) {
                loadingDialog = new MessageDialogFragment("", "", true);
                loadingDialog.show(getSupportFragmentManager(), "loading_dialog");
            } else
                loadingDialog.dismiss();

        });

        viewModel.retryEnabled.observe(this, retry -> {
            btnUpdate.setEnabled(retry);
        });
    }

    @Override
    public void onBackPressed() {
        // Both the toolbar up arrow and the cancel button come through here, so the keyboard is
        // always hidden before the delayed back step runs 200 ms later.
        AppUtils.hideKeyboard(EditCommentActivity.this, etComment);

        // Give the keyboard time to close before leaving the screen
        new Handler().postDelayed(() -> {
            getOnBackPressedDispatcher().onBackPressed();
        }, 200);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar up arrow through the same keyboard-hiding back path; returning true
        // marks the navigation as handled.
        this.onBackPressed();
        return true;
    }
}
