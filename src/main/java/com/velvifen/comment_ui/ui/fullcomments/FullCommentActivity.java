/*
 * Shows one comment with its replies, lets the user post, retry and delete replies, and hands an
 * updated comment back when leaving. onCreate reads the intent extras, wires the input field and
 * the bottom menu, asks RepliesViewModel to load the comment and from then on reacts only through
 * LiveData observers. The first specificComment value for a comment id builds the adapter and
 * registers the reply, paging and refresh observers. Sending and deleting change the reply rows in
 * the view model before the network call, so a row shows progress at once. A user-status
 * broadcast, registered only between onResume and onPause, reapplies the mute state.
 */
package com.velvifen.comment_ui.ui.fullcomments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvifen.comment_ui.service.model.request.ReplyReq;
import com.velvifen.comment_ui.ui.fullcomments.adapter.ReplyAdapter;
import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.models.Comment;
import com.velvifen.core_lib.util.AppLifeCycleUtil;
import com.velvifen.ui_lib.ui.WebViewActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.core.resources.Ids;
import app.core.resources.LayoutRes;
import app.core.resources.Layouts;
import app.core.resources.StringRes;
import app.comment.api.CommentApi;
import app.comment.replies.RepliesViewModel;
import app.util.AppUtils;
import app.util.BaseRequestBuilder;
import app.util.AppConstants;
import app.util.StringUtil;
import app.ui.dialog.BottomSheetMenu;
import app.ui.dialog.MessageDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import core.preferences.AuthPreferences;

public class FullCommentActivity extends BaseActivity
        implements ReplyAdapter.ReplyActionListener, ReplyAdapter.RetryListener {

    @BindView(Ids.toolbar)
    Toolbar mToolbar;
    @BindView(Ids.rv_comments)
    RecyclerView rvComments;
    @BindView(Ids.tv_toolbar_title)
    AppCompatTextView tvToolbarTitle;
    @BindView(Ids.til_comment)
    TextInputLayout tilComment;
    @BindView(Ids.tv_tnc)
    TextView tvTnc;
    @BindView(Ids.view_mute)
    LinearLayoutCompat llMute;
    @BindView(Ids.et_comment)
    TextInputEditText etComment;

    /**
     * True until the first reply list arrives; the comment field then gets focus and the soft
     * keyboard once, and this flag is cleared so later list updates do not refocus.
     */
    boolean shouldFocusComment = true;

    /**
     * Starts as the comment passed in the intent and is replaced by each comment the view model
     * emits; when the intent carries one, its id overrides the comment id extra.
     */
    private Comment bundleComment;
    private ReplyAdapter replyAdapter;
    private RepliesViewModel viewModel;
    private MessageDialogFragment loadingDialog;
    private BottomSheetMenu<Comment> bottomMenu;
    /**
     * Read from intent extras in onCreate; entryType is read again in onNewIntent, and entryPoint
     * together with entryType picks the route taken on back.
     */
    private String entryPoint, screenType, replyId, entryType, postId;
    @BindView(Ids.tv_post_unavailable)
    MaterialTextView tvPostUnavailable;
    /**
     * Cleared each time a comment arrives. onResume reloads only while it is false, so the first
     * resume after onCreate does not load a second time, and each later resume reloads once and
     * sets it back to true.
     */
    boolean canRefresh = true;
    /**
     * Set once the adapter and its observers exist; it stops observers from being registered twice
     * and keeps refreshMuteState from touching a null adapter. onNewIntent clears it when the
     * comment id changes.
     */
    boolean isAdapterReady = false;
    /**
     * Parent comment id used to load the comment and stamped on every new reply.
     */
    String commentId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_full_comment);
        setSupportActionBar(mToolbar);

        tvToolbarTitle.setText(getString(StringRes.full_comment_title));
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());

        entryPoint = getIntent().getStringExtra("key_entrypoint_comment");
        screenType = getIntent().getStringExtra("intent_screen_type");
        commentId = getIntent().getStringExtra("key_comment_id");
        // Reading through getExtras with a default gives an empty string instead of null when the
        // key is missing, so the later equals call on entryType and the isNotEmpty check on postId
        // get a string.
        entryType = getIntent().getExtras().getString("intent_entry_type", "");
        postId = getIntent().getExtras().getString("key_post_id", "");
        replyId = getIntent().getStringExtra("key_reply_id");

        // Only the bulletin screen type logs as the bulletin page; every other screen type logs as
        // the community page.
        String pageName = screenType.equals("type_bulletin")
                ? "BulletinBoardReply"
                : "CommunityBoardReply";
        new AppLifeCycleUtil(pageName, getLifecycle());

        //set bottom pop up menu data
        bottomMenu = new BottomSheetMenu<>(this,
                Layouts.bottom_menu_fullview_comment);
        // Any menu item closes the sheet first; only the delete item does more, and only after the
        // user confirms in the dialog.
        bottomMenu.adapter.listener =
                item -> {
                    bottomMenu.dismiss();
                    if (item.getItemId() == Ids.action_delete) {
                        AppUtils
                                .showConfirmDialog(
                                        this,
                                        getString(StringRes.label_delete_reply),
                                        getString(StringRes.confirm_delete_reply),
                                        getString(StringRes.label_delete),
                                        getString(StringRes.label_cancel),
                                        (dialog, which) -> {
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                RepliesViewModel model = viewModel;
                                                // The payload is read at confirm time, so it is the
                                                // reply that onOverflowClick stored when the menu
                                                // was opened.
                                                Comment reply = bottomMenu.payload;
                                                // The row shows progress with no error before the
                                                // request starts. paginationEnabled and hasSentReply are
                                                // cleared so this list change is not flagged as
                                                // paging or a new post.
                                                model.isLoading.setValue(true);
                                                reply.setLoading(true);
                                                reply.setSendingError(false);
                                                model.updateReply(reply);
                                                model.paginationEnabled = false;
                                                model.hasSentReply = false;
                                                // The delete call runs on the io scheduler and its
                                                // result is handled on the main thread: success lets
                                                // the view model remove the reply, failure lets it
                                                // flag that reply. The disposable is handed to the
                                                // view model's container.
                                                Disposable disposable = CommentApi.getInstance().commentService
                                                        .doDeleteReply(new ReplyReq(reply.getCommentId(), reply.getReplyId(), null))
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(
                                                                () -> model.onReplyRemoved(reply),
                                                                throwable -> model.onReplyError(reply, throwable));
                                                model.disposables.add(disposable);
                                            }
                                        });
                    }
                };

        etComment.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Whitespace-only text counts as empty; the layout's activated state
                        // tracks whether there is something to send.
                        boolean hasComment = !editable.toString().trim().isEmpty();
                        tilComment.setActivated(hasComment);
                    }
                });

        tilComment.setEndIconOnClickListener(
                view -> {
                    String comment = etComment.getText().toString();
                    // Text that trims to empty is ignored, but a sent reply keeps the body exactly
                    // as typed, surrounding spaces included.
                    if (comment.trim().length() > 0) {
                        etComment.getText().clear();
                        // Scrolls to the current last row before the new reply is appended; with
                        // no rows there is nothing to scroll to.
                        if (replyAdapter.getItemCount() != 0) {
                            rvComments.scrollToPosition(replyAdapter.getItemCount() - 1);
                        }
                        RepliesViewModel model = viewModel;
                        String parentCommentId = commentId;
                        model.isLoading.setValue(true);
                        // add the reply locally right away, marked as still sending
                        Comment reply = new Comment();
                        reply.setFname(AuthPreferences.getFirstName());
                        reply.setLname(AuthPreferences.getLastName());
                        reply.setCommentBody(comment);
                        reply.setCommentId(parentCommentId);
                        // Id and timestamp both come from the clock, so the local reply carries
                        // the newest timestamp and an id that differs only per millisecond.
                        reply.setReplyId(String.valueOf(System.currentTimeMillis()));
                        reply.setTimestamp(System.currentTimeMillis());
                        reply.setLoading(true);
                        reply.setSendingError(false);
                        // The current list is changed in place and set again so the replies
                        // observer fires and diffs it against the adapter's own copy; hasSentReply
                        // is set before the request starts.
                        List<Comment> replies = model.replies.getValue();
                        replies.add(reply);
                        model.replies.setValue(replies);
                        model.hasSentReply = true;
                        model.sendReply(reply);
                        AppUtils.hideKeyboard(this, etComment);
                    }
                });

        // The view model is scoped to this activity, so it survives configuration changes and
        // keeps its reply list and disposables.
        viewModel = new ViewModelProvider(this).get(RepliesViewModel.class);

        //get comment from bundle
        bundleComment = (Comment) getIntent().getSerializableExtra("bundle_comment");
        if (bundleComment != null) {
            commentId = bundleComment.getCommentId();
        }
        viewModel.loadComment(commentId);
        // With a reply id, that reply is also fetched; the successful response is ignored here and
        // only a failure reaches onFetchError.
        if (replyId != null) {
            RepliesViewModel model = viewModel;
            Disposable disposable = CommentApi.getInstance().commentService
                    .doGetSpecificReply(BaseRequestBuilder.build(), replyId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {}, throwable -> model.onFetchError(throwable));
            model.disposables.add(disposable);
        }
        rvComments.addOnLayoutChangeListener(
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    // A bottom edge smaller than before means the list got shorter, as when the
                    // soft keyboard opens; after 100 ms the list jumps to its last row, if the
                    // adapter exists by then.
                    if (bottom < oldBottom) {
                        new Handler()
                                .postDelayed(
                                        () -> {
                                            if (replyAdapter != null)
                                                rvComments.scrollToPosition(
                                                        replyAdapter.getItemCount() - 1);
                                        },
                                        100);
                    }
                });

        viewModel
                .isLoading
                .observe(
                        this,
                        isLoading -> {
                            if (isLoading) {
                                // Any earlier loading dialog is dismissed before a new one is
                                // shown, so repeated true values still leave a single dialog.
                                if (loadingDialog != null) loadingDialog.dismiss();
                                loadingDialog = new MessageDialogFragment("", "", true);
                                loadingDialog.show(getSupportFragmentManager(), "loading_dialog");
                            } else {
                                if (loadingDialog != null) loadingDialog.dismiss();
                            }
                        });

        viewModel
                .specificComment
                .observe(
                        this,
                        comment -> {
                            tvPostUnavailable.setVisibility(View.GONE);
                            this.bundleComment = comment;
                            // Runs once per comment id: later comments only update bundleComment
                            // and hide the unavailable label.
                            if (!isAdapterReady) {
                                replyAdapter =
                                        new ReplyAdapter(this, this, FullCommentActivity.this, comment);
                                rvComments.setLayoutManager(
                                        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                                rvComments.setAdapter(replyAdapter);
                                // The view model keeps this comment as the parent that
                                // onBackPressed fills and returns.
                                viewModel.parentComment = bundleComment;

                                viewModel.replies.observe(
                                        this,
                                        replies -> {
                                            // The diff is computed against the adapter's old rows
                                            // before its copy is replaced, then a full refresh
                                            // follows on top of the dispatched changes.
                                            DiffUtil.calculateDiff(
                                                            replyAdapter.new ReplyDiffCallback(replyAdapter.comments, replies))
                                                    .dispatchUpdatesTo(replyAdapter);
                                            replyAdapter.comments.clear();
                                            replyAdapter.comments.addAll(replies);
                                            replyAdapter.notifyDataSetChanged();
                                            // Focus is skipped when the screen was opened from the
                                            // comment list; otherwise the field is focused and the
                                            // keyboard requested after 300 ms.
                                            if (shouldFocusComment
                                                    && !entryPoint.equals("entrypoint_comment_list")) {
                                                new Handler()
                                                        .postDelayed(
                                                                () -> {
                                                                    etComment.requestFocus();
                                                                    InputMethodManager imm =
                                                                            (InputMethodManager)
                                                                                    getSystemService(INPUT_METHOD_SERVICE);
                                                                    imm.showSoftInput(
                                                                            etComment,
                                                                            InputMethodManager.SHOW_IMPLICIT);
                                                                },
                                                                300);
                                                shouldFocusComment = false;
                                            }
                                        });
                                // Each replyCountLabel value is used directly as the list position
                                // to scroll to.
                                viewModel.replyCountLabel.observe(this, rvComments::scrollToPosition);
                                viewModel.isRefreshing.observe(
                                        this,
                                        refreshing -> {
                                            // Both the refreshing flag and the has-more flag are
                                            // stored on the adapter and only item 0 is redrawn,
                                            // since that row reads them.
                                            replyAdapter.prevRepliesLoading = refreshing;
                                            replyAdapter.notifyItemChanged(0);
                                        });

                                viewModel.hasMorePages.observe(
                                        this,
                                        hasMorePages -> {
                                            replyAdapter.hasPrevReplies = hasMorePages;
                                            replyAdapter.notifyItemChanged(0);
                                        });
                                refreshMuteState();
                                isAdapterReady = true;
                            }
                            canRefresh = false;
                        });

        viewModel
                .specificCommentError
                .observe(
                        this,
                        message -> {
                            // An error shows the unavailable label and a toast; the next comment
                            // that arrives hides the label again.
                            tvPostUnavailable.setVisibility(View.VISIBLE);
                            AppUtils.showToast(this, message, 1, false);
                        });

        viewModel.isUnavailable.observe(
                this,
                isUnavailable -> {
                    tvPostUnavailable.setVisibility(isUnavailable ? View.VISIBLE : View.GONE);
                });

        // A reply success shows the add message, while commentInput values show the delete
        // message.
        viewModel
                .replyInput
                .observe(this, comment -> AppUtils.showToast(this, getString(StringRes.add_reply_success_message), 1, true));

        viewModel
                .commentInput
                .observe(
                        this, comment -> AppUtils.showToast(this, getString(StringRes.delete_reply_success_message), 1, true));

        viewModel
                .replyError
                .observe(this, comment -> AppUtils.showToast(this, getString(StringRes.error_something_wrong_try_again), 1, false));

        viewModel.errorMessage.observe(this, message -> AppUtils.showToast(this, message, 1, false));
    }

    /**
     * Reads the mute flag from AppUtils and applies it everywhere: the adapter's loading flag, the
     * mute banner, the input layout and the menu items. It needs replyAdapter, which is why
     * callers check isAdapterReady first.
     */
    private void refreshMuteState() {
        boolean isMuted = AppUtils.isUserMuted();
        replyAdapter.loading = isMuted;
        replyAdapter.notifyDataSetChanged();

        llMute.setVisibility(isMuted ? View.VISIBLE : View.GONE);
        tilComment.setEnabled(!isMuted);
        bottomMenu.setAllChecked(!isMuted);

        // The terms link listener is set again on each call and opens a fixed terms page in
        // WebViewActivity.
        tvTnc.setOnClickListener(
                view ->
                        startActivity(
                                new Intent(this, WebViewActivity.class)
                                        .putExtra("key_url", "https://legal.example/")));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onNiceClick(Comment item) {
    }

    @Override
    public void onReplyClick(Comment comment) {
    }

    /**
     * Hides the keyboard and stores the tapped comment as the menu payload that the delete
     * confirmation reads later.
     */
    @Override
    public void onOverflowClick(Comment comment) {
        AppUtils.hideKeyboard(this, etComment);
        bottomMenu.payload = comment;
        bottomMenu.show();
    }

    @Override
    public void onViewPrevRepliesClick() {
        // The cursor is the timestamp of item 0, the oldest loaded reply, so this relies on the
        // list holding at least one reply. The more-pages row is hidden and the refresh state
        // shown while the load waits 300 ms.
        RepliesViewModel model = viewModel;
        model.paginationEnabled = true;
        model.hasSentReply = false;
        model.cursorTimestamp = model.replies.getValue().get(0).getTimestamp();
        model.hasMorePages.setValue(false);
        model.isRefreshing.setValue(true);
        new Handler().postDelayed(() -> model.loadMoreReplies(), 300);
    }

    @Override
    public void onRetry(Comment item, int position) {
        // Retries with the same item and id: the error flag is cleared, the row marked loading and
        // the reply sent again.
        RepliesViewModel model = viewModel;
        model.isLoading.setValue(true);
        item.setSendingError(false);
        item.setLoading(true);
        model.updateReply(item);
        model.sendReply(item);
    }

    @Override
    public void onBackPressed() {
        // Opened outside a notification as the only activity in the task, back goes to the
        // dashboard instead of returning a result.
        if (!entryType.equals("intent_entry_from_notif") && isTaskRoot()) {
            AppUtils.startActivityByName(this, AppConstants.ChatDestinations.DASHBOARD.label);
            finish();
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            Comment comment;
            if (viewModel.parentComment == null) {
                comment = new Comment();
            } else {
                // pass back only the last two replies
                List<Comment> allReplies = viewModel.replies.getValue();
                int lastElementIndex = allReplies.size();
                int startElementIndex = lastElementIndex > 2 ? lastElementIndex - 2 : 0;
                ArrayList<Comment> replyList = new ArrayList<>();
                replyList.addAll(allReplies.subList(startElementIndex, lastElementIndex));
                // The parent comment also takes the view model's current reply count before it is
                // set as the result.
                viewModel.parentComment.setReplyCount(viewModel.replyCount);
                viewModel.parentComment.setReplies(replyList);
                comment =  viewModel.parentComment;
            }

            if (comment != null) {
                intent.putExtra("bundle_comment", comment);
                setResult(RESULT_OK, intent);
            }
            AppUtils.hideKeyboard(this, etComment);

            // When the application's isDeleteReply flag is set, the entry point routing is skipped
            // and back runs after 200 ms.
            if (!getCoreApplication().isDeleteReply)
                switch (entryPoint) {
                    case "entrypoint_comment_reply_bb":
                        bundle.putString("intent_entry_type", "intent_entry_from_notif");
                        // The post id from the extras is preferred; when it is empty the returned
                        // comment's post id is used.
                        bundle.putString("key_post_id", StringUtil.isNotEmpty(postId) ? postId : comment.getPostId());
                        AppUtils.startActivityByNameWithExtras(
                                this, AppConstants.ChatDestinations.POST_DETAILS.label, bundle);
                        finish();
                        return;
                    case "entrypoint_comment_reply_cb":
                        bundle.putString("intent_entry_type", "intent_entry_from_notif");
                        bundle.putString("key_post_id", comment.getPostId());
                        bundle.putString("user_id", comment.getUserId());
                        AppUtils.startActivityByNameWithExtras(
                                this, AppConstants.ChatDestinations.SHAREA_DETAILS.label, bundle);
                        finish();
                        return;
                    default:
                        // Other entry points fall through to the normal back after 200 ms.
                        new Handler().postDelayed(super::onBackPressed, 200);
                        break;
                }
            else new Handler().postDelayed(super::onBackPressed, 200);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A different comment id clears isAdapterReady so the next comment rebuilds the adapter;
        // entryType is always taken from the new intent.
        if (!intent.getStringExtra("key_comment_id").equals(commentId)) {
            commentId = intent.getStringExtra("key_comment_id");
            isAdapterReady = false;
        }
        entryType = intent.getExtras().getString("intent_entry_type", "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The receiver is unregistered here and registered again in onResume, so it is only active
        // while the screen is resumed.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after a comment has arrived since the last reload, reapplying the mute
        // state first when the adapter exists.
        if (!canRefresh) {
            if (isAdapterReady) refreshMuteState();
            canRefresh = true;
            viewModel.loadComment(commentId);
        }
        registerReceiver(
                receiver,
                new IntentFilter("com.velvifen.kapp.userstatus"));
    }

    /**
     * On each user-status broadcast the mute state is applied again, but only once the adapter is
     * built.
     */
    private BroadcastReceiver receiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (isAdapterReady) refreshMuteState();
                }
            };
}
