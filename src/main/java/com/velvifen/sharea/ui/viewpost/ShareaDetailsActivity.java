/*
 * Shows one community post and its comments in a single list, and lets the user comment, edit,
 * delete, like, save and share. onCreate binds views, builds two bottom-sheet menus, subscribes to
 * LiveData on the PostDetailViewModel, then seeds and loads the post. The currentPost observer
 * then loads the first page of comments, and the comments, postResult and commentBase observers
 * push the results into the adapter, whose row 0 is the post. User actions change the view model's
 * LiveData first and then fire RxJava calls on ShareaRepository, whose disposables the view model
 * holds. Edited items come back through onActivityResult, and finish() returns the latest post and
 * an action string to the caller.
 */
package com.velvifen.sharea.ui.viewpost;

import com.velvifen.kapp.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvifen.comment_ui.ui.editcomment.EditCommentActivity;
import com.velvifen.comment_ui.ui.fullcomments.FullCommentActivity;
import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.models.Comment;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.core_lib.util.AppLifeCycleUtil;
import com.velvifen.sharea.service.model.request.DeleteCommentReq;
import com.velvifen.sharea.service.model.request.DeleteShareaPostReq;
import com.velvifen.sharea.service.model.request.ShareaUsefulReq;
import com.velvifen.sharea.ui.create_edit_post.CreateEditCommunityPostActivity;
import com.velvifen.sharea.ui.viewpost.adapter.ShareaPostDetailAdapter;
import com.velvifen.ui_lib.ui.WebViewActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.ui.dialog.BottomSheetMenu;
import app.ui.dialog.MessageDialogFragment;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.BaseRequestBuilder;
import app.util.StringUtil;
import app.common.community.LayoutIds;
import app.resources5.MenuIds;
import app.common.community.StringIds;
import app.resources5.ViewIds;
import app.sharea.data.ShareaRepository;
import app.postdetail.NoOpAction;
import app.postdetail.PostDetailViewModel;
import app.postdetail.listener.CommentActionListener;

import java.util.List;

import androidx.lifecycle.ViewModelProvider;
import core.preferences.AuthPreferences;
import androidx.recyclerview.widget.DiffUtil;

public class ShareaDetailsActivity extends BaseActivity
        implements CommentActionListener,
        ShareaPostDetailAdapter.PostActionListener,
        ShareaPostDetailAdapter.LoadPrevCommentListener {

    /**
     * Request code for both EditCommentActivity and FullCommentActivity, so a comment returned by
     * either screen replaces its copy in the list.
     */
    private static final int REQ_EDIT_COMMENT = 120;

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title) public AppCompatTextView tvToolbarTitle;
    @BindView(R.id.et_comment) public TextInputEditText etComment;
    @BindView(R.id.til_comment) public TextInputLayout tilComment;
    @BindView(R.id.rv_comments) public RecyclerView rvComments;
    @BindView(R.id.tv_tnc) public TextView tvTnc;
    @BindView(R.id.view_mute) public LinearLayoutCompat llMute;
    @BindView(R.id.srl_post_unavailable) public SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.ll_post_unavailable) public LinearLayoutCompat llPostUnavailable;
    @BindView(R.id.tv_error_title) public MaterialTextView tvErrorTitle;
    @BindView(R.id.tv_pull_down_refresh_error) public MaterialTextView tvPullDownRefreshError;

    /**
     * Owns all list and post state; most fields below only mirror or feed it.
     */
    public PostDetailViewModel viewModel;
    public ShareaPost post;
    public ShareaPostDetailAdapter adapter;

    public String postId;
    public String commentId;

    /**
     * Sent back by finish(); it stays "sharea_update" unless the post is deleted, which switches
     * it to "sharea_delete".
     */
    public String resultAction = "sharea_update";
    public BottomSheetMenu postMenu;
    /**
     * Its payload is the comment whose overflow was tapped, set in onOverflowClick and read when
     * delete or edit is chosen.
     */
    public BottomSheetMenu<Comment> commentMenu;
    public MessageDialogFragment loadingDialog;

    /**
     * A comment passed in by the caller; when present, the thread for it is opened at once and the
     * reply entry type is never used.
     */
    public Comment entryComment;
    /**
     * Only checked for null or the value "entrypoint_comment", which focuses the input and opens
     * the keyboard once the post has loaded.
     */
    public String entryPointComment;
    /**
     * Mirror of viewModel.isLoading, kept so onResume can skip a refresh while a request is
     * running.
     */
    public boolean isLoading = false;

    /**
     * Loads the comments older than the first one shown.
     */
    @Override
    public void onLoadPrevComments() {
        // Loads the page before the oldest shown comment, using its timestamp as the cursor. The
        // comment list must hold at least one item, since get(0) throws on an empty list.
        // isNewestFirst also sets the adapter's loadingPrevComments flag through its observer, and
        // shouldUpdateCount is false so the total is not changed by this page.
        String currentPostId = post.getPostId();
        viewModel.isNewestFirst.setValue(true);
        viewModel.isPaginating = true;
        viewModel.shouldUpdateCount = false;
        viewModel.lastCommentTimestamp = viewModel.comments.getValue().get(0).getTimestamp();
        viewModel.loadComments(currentPostId, true);
    }

    @Override
    public void finish() {
        // A result is set only when a post is known. The post from postResult gets the latest
        // commentBase so the caller sees the current comment data along with resultAction.
        if (post != null) {
            Intent i = new Intent();
            i.putExtra("bundle_sharea_action", resultAction);
            ShareaPost updatedPost = viewModel.postResult.getValue();
            if (viewModel.commentBase.getValue() != null) {
                updatedPost.setCommentBase(viewModel.commentBase.getValue());
            }
            i.putExtra("key_obj_post", updatedPost);
            setResult(Activity.RESULT_OK, i);
        }
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens leave the list unchanged.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (requestCode == REQ_EDIT_COMMENT) {
            Comment replyResult = (Comment) data.getSerializableExtra("bundle_comment");

            // A returned comment with no id is ignored. Otherwise it replaces the entry that
            // indexOf matches, and setValue on the same list makes the comments observer redraw.
            if (StringUtil.isNotEmpty(replyResult.getCommentId())) {
                List<Comment> comments = viewModel.comments.getValue();
                if (comments != null) {
                    int index = comments.indexOf(replyResult);
                    if (index > -1) {
                        comments.set(comments.indexOf(replyResult), replyResult);
                        viewModel.comments.setValue(comments);
                    }
                }
            }

        } else if (requestCode == 1113) {
            post = (ShareaPost) data.getSerializableExtra("bundle_sharea_post");
            viewModel.postResult.setValue(post);
        }
    }

    @Override
    public void onBackPressed() {
        // Whether the dashboard is running decides the path, since the outer check passes in every
        // case. A running dashboard gets a plain back press. Otherwise the dashboard is opened on
        // the community feed, because no screen is underneath to return to.
        boolean from = getIntent().getExtras().getString("intent_entry_type", "").equals("intent_entry_from_notif");
        Bundle bundle = new Bundle();
        if (from || isTaskRoot() || !isTaskRoot()) {
            if (getCoreApplication().isDashboardRunning) {
                super.onBackPressed();
                return;
            }
        }

        bundle.putString("key_nested_bottom_menu", "redirect_to_community_feed");
        AppUtils.startActivityByNameWithExtras(this, AppConstants.ChatDestinations.DASHBOARD.label, bundle);
        finish();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_community_post_details);

        // Ties a helper to this activity's lifecycle under the screen name "CommunityFullView".
        new AppLifeCycleUtil("CommunityFullView", getLifecycle());

        setSupportActionBar(toolbar);
        tvToolbarTitle.setText(getString(StringIds.label_post_details));
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Shared progress dialog, shown and dismissed by the isLoading observer.
        loadingDialog = new MessageDialogFragment("", "", true);


        entryPointComment = getIntent().getStringExtra("key_entrypoint_comment");
        entryComment = (Comment) getIntent().getSerializableExtra("bundle_comment");
        post = (ShareaPost) getIntent().getSerializableExtra("key_obj_post");
        postId = getIntent().getStringExtra("key_post_id");
        commentId = getIntent().getStringExtra("key_comment_id");

        // Falls back to the post's id when no post id was passed
        if (!StringUtil.isNotEmpty(postId) && post != null) {
            postId = post.getPostId();
        }

        // Opens the comment thread when a comment was passed in
        if (entryComment != null) {
            // Runs before the view model is created; onReplyClick only starts FullCommentActivity,
            // so it does not need the view model.
            onReplyClick(entryComment, false);
        }


        // Scoped to this activity, so the same instance and its LiveData survive configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(PostDetailViewModel.class);

        /** Community Post Menu */
        postMenu = new BottomSheetMenu<>(this, MenuIds.bottom_menu_community_details);
        // Each choice closes the sheet first. Delete asks for confirmation, and on success
        // viewModel.onRefreshSuccess leads to the isRefreshed observer, which closes the screen.
        // Edit opens the post editor, which reports back under 1113.
        postMenu.adapter.listener = item -> {
            postMenu.dismiss();

            if (item.getItemId() == ViewIds.action_delete) {
                AppUtils.showConfirmDialog(this,
                        getString(StringIds.label_delete_post),
                        getString(StringIds.confirm_delete_post),
                        getString(StringIds.label_delete),
                        getString(StringIds.label_cancel),
                        (dialog, which) -> {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                if (post != null) {
                                    String currentPostId = post.getPostId();
                                    viewModel.isLoading.setValue(true);
                                    io.reactivex.disposables.Disposable disposable = ShareaRepository.getInstance().shareaService
                                            .doDeleteShareaPost(new DeleteShareaPostReq(currentPostId))
                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribe(() -> viewModel.onRefreshSuccess(), throwable -> viewModel.showError(throwable));
                                    viewModel.disposables.add(disposable);
                                } else {
                                    AppUtils.showToast(this, getString(StringIds.error_something_wrong_try_again), 1, false);
                                }
                            }
                        });

            } else if (item.getItemId() == ViewIds.action_edit) {
                if (post != null) {
                    Intent intent = new Intent(this, CreateEditCommunityPostActivity.class);
                    intent.putExtra("bundle_sharea_post", post);
                    intent.putExtra("bundle_is_create_post", false);
                    startActivityForResult(intent, 1113);
                } else {
                    AppUtils.showToast(this, getString(StringIds.error_something_wrong_try_again), 1, false);
                }

            }

        };

        /** Community Post Comment Menu */
        commentMenu = new BottomSheetMenu<>(this, MenuIds.bottom_menu_community_comment);
        // Acts on commentMenu.payload. Delete removes the comment on the server and lets the view
        // model update the list or restore it on error. Edit opens EditCommentActivity, whose
        // result onActivityResult merges back.
        commentMenu.adapter.listener = item -> {
            commentMenu.dismiss();

            if (item.getItemId() == ViewIds.action_delete) {
                AppUtils.showConfirmDialog(this,
                        getString(StringIds.label_delete_comment),
                        getString(StringIds.confirm_delete_comment),
                        getString(StringIds.label_delete),
                        getString(StringIds.label_cancel),
                        (dialog, which) -> {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                Comment selectedComment = commentMenu.payload;
                                viewModel.isLoading.setValue(true);
                                io.reactivex.disposables.Disposable disposable = ShareaRepository.getInstance().shareaService
                                        .doDeleteComment(new DeleteCommentReq(selectedComment.getPostId(), selectedComment.getCommentId()))
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(() -> viewModel.onCommentDeleted(selectedComment),
                                                throwable -> viewModel.onDeleteCommentError(selectedComment, throwable));
                                viewModel.disposables.add(disposable);
                            }
                        });

            } else if (item.getItemId() == ViewIds.action_edit) {
                Intent intent = new Intent(this, EditCommentActivity.class);
                intent.putExtra("bundle_comment", commentMenu.payload);
                intent.putExtra("intent_screen_type", "type_community");
                startActivityForResult(intent, REQ_EDIT_COMMENT);
            }

        };

        /** Community Post Details/Comments RV*/
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvComments.setLayoutManager(layoutManager);
        // The activity serves as all four listener roles the adapter takes.
        adapter = new ShareaPostDetailAdapter(this, this, this, this);
        rvComments.setAdapter(adapter);

        rvComments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Position 0 is the post header; once it scrolls out of view, the toolbar shows
                // the post body so the post stays identifiable.
                if (((LinearLayoutManager) rvComments.getLayoutManager()).findFirstVisibleItemPosition() != 0) {
                    tvToolbarTitle.setText(post.getBody());
                } else {
                    tvToolbarTitle.setText(StringIds.label_post_details);
                }
            }
        });

        rvComments.addOnLayoutChangeListener((view, left, top, right, bottom, leftWas, topWas, rightWas, bottomWas) -> {
            // Fires only when the list's bottom edge moves up, for example from 1800 to 1100 px.
            // The delay lets the new layout settle before the jump to the last comment.
            if (bottom < bottomWas) {
                // When the list shrinks, scroll to the last item after a short delay
                new Handler().postDelayed(() -> rvComments.scrollToPosition(adapter.getItemCount() - 1), 100);
            }
        });

        /** Community Post Comment Send Button Listener */
        tilComment.setEndIconOnClickListener(view -> {
            String comment_text = etComment.getText().toString();
            // Blank or whitespace-only text sends nothing.
            if (!comment_text.trim().isEmpty()) {
                if (post == null) {
                    AppUtils.showToast(this, getString(StringIds.error_something_wrong_try_again), 1, false);
                    return;
                }
                String currentPostId = post.getPostId();
                viewModel.isLoading.setValue(true);
                Comment newComment = new Comment();
                // The current time stands in as a local id until the server answers, so the
                // comment can be shown and matched at once. The comment is appended to the live
                // list before sendComment runs, so it appears without waiting for the network.
                // This needs viewModel.comments to hold a list.
                newComment.setCommentId(String.valueOf(System.currentTimeMillis()));
                newComment.setPostId(currentPostId);
                newComment.setCommentBody(comment_text);
                newComment.setFname(AuthPreferences.getFirstName());
                newComment.setLname(AuthPreferences.getLastName());
                newComment.setTimestamp(System.currentTimeMillis());
                List<Comment> comments = viewModel.comments.getValue();
                comments.add(newComment);
                viewModel.comments.setValue(comments);
                viewModel.sendComment(newComment);
                AppUtils.hideKeyboard(this, etComment);
                etComment.getText().clear();
            }
        });

        /** Community Post Comment EditText TextChange Listener */
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The activated state marks the send icon as usable only while the text has
                // non-whitespace content.
                boolean isPostCommentEnabled = !s.toString().trim().isEmpty();
                tilComment.setActivated(isPostCommentEnabled);
            }
        });


        //viewmodel listeners

        viewModel.isLoading.observe(this, loading -> {
            isLoading = loading;
            // During a swipe refresh the spinner shows progress and no dialog appears. Otherwise
            // an already added dialog is dismissed first, and show() is called only when it is not
            // resumed, to avoid adding the same fragment twice.
            if (pullToRefresh.isRefreshing()) {
                pullToRefresh.setRefreshing(loading);

            } else {
                if (loading) {
                    if (loadingDialog.isAdded()) {
                        loadingDialog.dismiss();
                    }
                    if (!loadingDialog.isResumed()) {
                        loadingDialog.show(getSupportFragmentManager(), "delete_sharea_dialog");
                    }
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });

        viewModel.isRefreshed.observe(this, isDeleted -> {
            // Reached after a successful post delete. resultAction is set before finish() so the
            // caller learns of the deletion.
            if (isDeleted) {
                resultAction = "sharea_delete";
                AppUtils.showToast(this, getString(StringIds.message_delete_success), 1, true);
                finish();
            }
        });

        viewModel.deleteSuccess.observe(this, aBoolean -> AppUtils.showToast(this, getString(StringIds.message_delete_comment_success), 1, true));

        viewModel.isEmptyState.observe(this, aBoolean -> {
            AppUtils.showToast(this, getString(StringIds.message_post_comment_success), 1, true);
        });

        viewModel.hasMoreComments.observe(this, aBoolean -> {
            // Controls whether the adapter offers the load-earlier-comments row.
            adapter.showLoadPrevComment = aBoolean;
        });

        viewModel.comments.observe(this, comments -> {
            // The diff is computed against the adapter's old list before that list is replaced,
            // and the full redraw then covers any change the diff missed.
            DiffUtil.calculateDiff(adapter.new CommentDiffCallback(adapter.comments, comments)).dispatchUpdatesTo(adapter);
            adapter.comments.clear();
            adapter.comments.addAll(comments);
            adapter.notifyDataSetChanged();
        });

        viewModel.isNewestFirst.observe(this, aBoolean -> {
            adapter.loadingPrevComments = aBoolean;
        });

        viewModel.commentCount.observe(this, position -> {
            rvComments.scrollToPosition(position);
        });

        viewModel.commentBase.observe(this, commentBase -> {
            // The comment data is written into the shared post object, and only row 0, the header,
            // is redrawn.
            post.setCommentBase(commentBase);
            ShareaPost currentPost = post;
            DiffUtil.calculateDiff(adapter.new PostDiffCallback(adapter.post, currentPost)).dispatchUpdatesTo(adapter);
            adapter.post = currentPost;
            adapter.notifyItemChanged(0);
        });

        viewModel.postResult.observe(this, updatedPost -> {
            DiffUtil.calculateDiff(adapter.new PostDiffCallback(adapter.post, updatedPost)).dispatchUpdatesTo(adapter);
            adapter.post = updatedPost;
            adapter.notifyItemChanged(0);
        });

        viewModel.toastMessage.observe(this, error -> {
            // A null network type name is read as no connection, which gives the offline message
            // instead of the generic one.
            AppUtils.showToast(this, AppUtils.getActiveNetworkTypeName(this) == null ? getString(StringIds.error_offline)
                    : getString(StringIds.error_something_wrong_try_again), 1, false);
        });

        viewModel.followResult.observe(this, isFollowed -> {
            AppUtils.showToast(this, isFollowed ? getString(StringIds.message_post_has_been_saved) : getString(StringIds.message_post_has_been_unsaved), 1, true);
        });

        viewModel.errorMessage.observe(this, errorMessage -> {
            AppUtils.showToast(this, errorMessage, 1, false);
        });


        viewModel.currentPost.observe(this, updatedpost -> {
            // Each arrival of a post resets pagination and reloads the first page of comments,
            // then redraws the mute state and the options menu, since the owner check in
            // onCreateOptionsMenu depends on the post. shouldUpdateCount is true only when the
            // caller passed an entry point.
            post = updatedpost;

            if (entryPointComment != null) {
                viewModel.isPaginating = true;
                viewModel.shouldUpdateCount = true;
                viewModel.isLoading.setValue(true);
                viewModel.loadComments(updatedpost.getPostId(), false);
                if (entryPointComment.equals("entrypoint_comment")) {
                    etComment.requestFocus();
                    // Focus is requested again after 300 ms, together with the keyboard request,
                    // once the list has loaded and laid out.
                    new Handler().postDelayed(() -> {
                        etComment.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etComment, InputMethodManager.SHOW_IMPLICIT);
                    }, 300);
                }

            } else {
                viewModel.isPaginating = true;
                viewModel.shouldUpdateCount = false;
                viewModel.isLoading.setValue(true);
                viewModel.loadComments(updatedpost.getPostId(), false);
            }
            updateViewState();
            invalidateOptionsMenu();
        });

        viewModel.postDetailResult.observe(this, (postDetailResult) -> {
            // first tells whether the post is available: it switches between the list and the
            // unavailable panel, enables the menus and shows the first toolbar item. An empty
            // second means no error text, so the not-available title is shown. A non-empty second
            // is shown as a toast.
            llPostUnavailable.setVisibility(postDetailResult.first ? View.GONE : View.VISIBLE);
            postMenu.setAllChecked(postDetailResult.first);
            rvComments.setVisibility(postDetailResult.first ? View.VISIBLE : View.GONE);

            Menu menu = toolbar.getMenu();
            if (menu.size() > 0) {
                menu.getItem(0).setVisible(postDetailResult.first);
            }

            if (postDetailResult.second.isEmpty()) {
                tvPullDownRefreshError.setVisibility(View.GONE);
                tvErrorTitle.setText(getString(StringIds.label_post_not_available));
            } else {
                AppUtils.showToast(this, postDetailResult.second, 1, false);
            }
        });

        if (commentId != null) {
            // Only runs when a comment id was passed in. The result is discarded and only errors
            // reach viewModel.onError.
            io.reactivex.disposables.Disposable disposable = ShareaRepository.getInstance().shareaService
                    .doGetSpecificComment(BaseRequestBuilder.build(), commentId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(NoOpAction.INSTANCE, viewModel::onError);
            viewModel.disposables.add(disposable);
        }

        if (post != null) {
            // reset clears earlier state first. A post passed in is shown at once through
            // postResult while loadPostDetail fetches the current copy.
            viewModel.reset();
            viewModel.postResult.setValue(post);
            viewModel.loadPostDetail(post.getPostId());
        } else {
            viewModel.reset();
            viewModel.loadPostDetail(postId);
        }

        /** Swipe To Refresh Listener*/
        pullToRefresh.setOnRefreshListener(() -> {
            // shouldReset and a zero timestamp make the next load start over from the newest page
            // instead of paging on.
            viewModel.shouldReset = true;
            viewModel.lastCommentTimestamp = 0L;
            viewModel.loadPostDetail(postId);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on each return to the screen unless a request is running; the spinner is
        // started here so the isLoading observer drives it instead of the dialog.
        if (viewModel != null && !isLoading) {
            pullToRefresh.setRefreshing(true);
            viewModel.shouldReset = true;
            viewModel.lastCommentTimestamp = 0L;
            viewModel.loadPostDetail(postId);
        }

        updateViewState();
        // Registered here and unregistered in onPause, so the receiver is only active while the
        // screen is resumed; the two calls must stay paired, because Android throws when
        // unregistering a receiver that is not registered.
        registerReceiver(userStatusReceiver, new IntentFilter("com.velvifen.kapp.userstatus"));
    }

    /**
     * Any broadcast on the user-status action redraws the mute state.
     */
    public BroadcastReceiver userStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshActivityState();
        }
    };

    public final void updateViewState() {
        // A muted user sees the mute banner, cannot type, and has both menus and the adapter's
        // actions turned off; leaving mute turns them back on.
        boolean blocked = AppUtils.isUserMuted();
        llMute.setVisibility(blocked ? View.VISIBLE : View.GONE);
        tilComment.setEnabled(!blocked);

        postMenu.setAllChecked(!blocked);
        commentMenu.setAllChecked(!blocked);

        if (adapter != null) {
            adapter.disabled = blocked;
            adapter.notifyDataSetChanged();
        }

        tvTnc.setOnClickListener(
                view -> startActivity(new Intent(ShareaDetailsActivity.this, WebViewActivity.class)
                        .putExtra("key_url", "https://docs.app.example/"))
        );
    }

    private void refreshActivityState() {
        updateViewState();
    }

    @Override
    public void onReplyClick(Comment comment, boolean ignoredTC) {
        Intent intent = new Intent(this, FullCommentActivity.class);
        intent.putExtra("bundle_comment", comment);
        intent.putExtra("intent_screen_type", "type_community");
        // "entrypoint_comment_reply" is sent only when ignoredTC is true and no entry comment was
        // passed in; every other case sends "entrypoint_comment_list".
        intent.putExtra("key_entrypoint_comment", (entryComment == null && ignoredTC) ? "entrypoint_comment_reply" : "entrypoint_comment_list");
        startActivityForResult(intent, REQ_EDIT_COMMENT);
    }

    @Override
    public void onPostShareClick(ShareaPost shareaPost) {
        // Share Post Activity
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_obj_post", shareaPost);
        bundle.putString("key_post_type", "type_community");
        AppUtils.startActivityByNameWithExtras(this, AppConstants.ChatDestinations.SHARE_POST.label, bundle);

    }

    @Override
    public void onCommentNiceClick(Comment curr_comment) {

    }

    @Override
    public void onOverflowClick(Comment comment) {
        // The comment is stored before the sheet opens so the menu listener knows which comment to
        // act on.
        commentMenu.payload = comment;
        commentMenu.show();
    }

    @Override
    public void onUrlClick(String url) {
        Intent i = new Intent(this, WebViewActivity.class);
        i.putExtra("key_url", url);
        startActivity(i);
    }

    @Override
    public void onPostNiceClick(ShareaPost post) {

        // "-1" becomes a request for "1" and "1" a request for "-1"; any other flag value does
        // nothing.
        if ("-1".equalsIgnoreCase(post.getUsefulFlag()) || "-1".equalsIgnoreCase(post.getUsefulFlag())) {
            setUsefulFlag("1");
        } else if ("1".equalsIgnoreCase(post.getUsefulFlag())) {
            setUsefulFlag("-1");
        }
    }

    @Override
    public void onCommentAction(Comment comment) {
        // Sends the comment again after a failed attempt
        viewModel.isLoading.setValue(true);
        comment.setSendingError(false);
        List<Comment> comments = viewModel.comments.getValue();
        comments.set(comments.indexOf(comment), comment);
        viewModel.comments.setValue(comments);
        viewModel.sendComment(comment);
    }

    public final void setUsefulFlag(String usefulFlag) {
        if (post == null) return;

        String currUseful = post.getUsefulFlag();
        // Asking for the current value again turns the flag off. For example, current "1" with a
        // request of "1" gives "-1", and current "-1" with a request of "1" gives "1".
        String newUseful = currUseful.equalsIgnoreCase(usefulFlag) ? "-1" : usefulFlag;

        // Taps are ignored while a toggle is pending. The header updates before the call returns,
        // and the view model either confirms it or restores currUseful on error.
        if (!viewModel.isUsefulPending) {
            viewModel.isUsefulPending = true;
            ShareaPost updatedPost = viewModel.postResult.getValue();
            updatedPost.setUsefulFlag(newUseful);
            viewModel.postResult.setValue(updatedPost);
            ShareaRepository repository = ShareaRepository.getInstance();
            String currentPostId = updatedPost.getPostId();
            io.reactivex.disposables.Disposable disposable = repository.shareaService.doToggleNiceState(currentPostId, new ShareaUsefulReq(newUseful))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(() -> viewModel.onNiceToggled(newUseful, updatedPost),
                            throwable -> viewModel.onUsefulError(updatedPost, newUseful, currUseful, throwable));
            viewModel.disposables.add(disposable);
        }
    }

    @Override
    public void onPostSaveClick(boolean isSaved) {
        // Inverts the shown state. As with the useful toggle, a pending request blocks new taps,
        // the header changes first, and the view model handles success or rollback.
        boolean newSaveState = !isSaved;
        if (!viewModel.isFollowPending) {
            viewModel.isFollowPending = true;
            ShareaPost updatedPost = viewModel.postResult.getValue();
            updatedPost.setFollowFlag(newSaveState);
            viewModel.postResult.setValue(updatedPost);
            io.reactivex.disposables.Disposable disposable = ShareaRepository.getInstance().doToggleSaveState(updatedPost.getPostId(), newSaveState)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(() -> viewModel.onFollowSuccess(updatedPost, newSaveState),
                            throwable -> viewModel.onFollowError(updatedPost, newSaveState, throwable));
            viewModel.disposables.add(disposable);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the author of the post gets the post menu

        if (post != null && post.getUserId().equals(AuthPreferences.getUserId())) {
            getMenuInflater().inflate(MenuIds.menu_sharea_details, menu);
        }
        // Reapplies the mute state, since a new menu comes up enabled.
        updateViewState();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar item opens the same post menu sheet built in onCreate.
        if (item.getItemId() == ViewIds.action_menu) {
            postMenu.show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(userStatusReceiver);
    }



}
