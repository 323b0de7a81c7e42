/*
 * Shows one bulletin post with its comments and a comment box, driven by a CommentsViewModel whose
 * LiveData fields are all observed in onCreate. onCreate reads the post id, origin id and an
 * optional comment from the intent, resets the view model's paging state and calls
 * loadPostDetails2; the post that comes back goes through bindPost, which then fetches comments.
 * Adapter and menu actions either change view-model LiveData at once and call the feed repository
 * on the RxJava io scheduler, adding each Disposable to the view model's disposables, or start
 * other screens. Mute state is refreshed on resume and by a broadcast registered only between
 * onResume and onPause.
 */
package com.velvifen.bulletinboard.ui.viewpost;

import android.annotation.SuppressLint;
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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvifen.bulletinboard.service.repository.BulletinBoardRepository;
import com.velvifen.bulletinboard.ui.viewpost.adapter.BulletinPostDetailAdapter;
import com.velvifen.comment_ui.ui.editcomment.EditCommentActivity;
import com.velvifen.comment_ui.ui.fullcomments.FullCommentActivity;
import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.models.Comment;
import com.velvifen.core_lib.models.Post;
import com.velvifen.core_lib.util.AppLifeCycleUtil;
import com.velvifen.ui_lib.ui.WebViewActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.common.bulletin.DrawableResources;
import app.resources2.IdResources;
import app.common.bulletin.LayoutResources;
import app.common.bulletin.StringResources;
import app.common.bulletin.ViewIds;
import ui.comments.CommentActionListener;
import ui.comments.CommentsViewModel;
import ui.comments.NoOpAction;
import app.analytics.AnalyticsLogger;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.StringUtil;
import app.common.resources.ResourcesViewIds;
import app.common.resources.StringResources5;
import app.ui.dialog.BottomSheetMenu;
import app.ui.dialog.MessageDialogFragment;
import androidx.lifecycle.ViewModelProvider;
import core.preferences.AuthPreferences;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the adapter's comment, load-previous and post-action listener, so taps in the list
 * come back to the methods below.
 */
public class PostDetailsActivity extends BaseActivity
    implements CommentActionListener, BulletinPostDetailAdapter.LoadPrevCommentListener,
    BulletinPostDetailAdapter.PostActionListener {

  @BindView(ViewIds.rv_comments) public RecyclerView rvComments;
  @BindView(ViewIds.toolbar) public Toolbar toolbar;
  @BindView(ViewIds.tv_tnc) public TextView tvTnc;
  @BindView(ViewIds.til_comment) public TextInputLayout tilComment;
  @BindView(ViewIds.view_mute) public LinearLayoutCompat llMute;
  @BindView(ViewIds.srl_post_unavailable) public SwipeRefreshLayout pullToRefresh;
  @BindView(ViewIds.tv_pull_to_refresh) public MaterialTextView tvPullToRefresh;
  @BindView(ViewIds.ll_post_unavailable) public LinearLayoutCompat llPostUnavailable;
  @BindView(ResourcesViewIds.et_comment) public TextInputEditText etComment;
  @BindView(ResourcesViewIds.tv_toolbar_title) public AppCompatTextView tvToolbarTitle;

  /**
   * Shared state for this screen; the activity both observes its LiveData and writes its flags
   * (countNeedsUpdate, shouldCheckHasMore, lastTimestamp) right before each fetch.
   */
  public CommentsViewModel viewModel;

  public BulletinPostDetailAdapter adapter;
  /**
   * Null until bindPost first runs; the errorMessage observer uses null to choose the unavailable
   * layout, and the useful toggle returns early while it is null.
   */
  public Post post;
  public Comment initialComment;
  /**
   * Only tested for null and against the list entry point in bindPost, where it decides whether
   * comment counts are updated and the keyboard is raised.
   */
  public String entryPointComment;
  public BottomSheetMenu<Comment> commentMenu;
  /**
   * Starts from the intent and is replaced by the bound post's id in bindPost, so later fetches,
   * refreshes and new comments use the server's id.
   */
  public String postId;
  /**
   * Passed on as viewModel.currentPostId.
   */
  public String postIdOrigin = "";
  /**
   * Kept so a later false value can dismiss the same dialog a true value showed.
   */
  public MessageDialogFragment loadingDialog;

  @Override @SuppressLint("NewApi") public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutResources.activity_view_post);
    new AppLifeCycleUtil("BulletinFullView", getLifecycle());

    toolbar.setNavigationIcon(getResources().getDrawable(DrawableResources.ic_back_arrow_button));
    toolbar.setTitle(StringResources.view_post_title);
    setSupportActionBar(toolbar);
    boolean enabled = true;
    getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
    tvToolbarTitle.setText(getString(StringResources5.label_post_details));

    toolbar.setNavigationOnClickListener(v -> onBackPressed());

    // The menu's payload is set by onCommentMenu before show, so this listener always acts on the
    // comment whose menu was opened, and it dismisses the sheet first.
    commentMenu = new BottomSheetMenu<>(this, IdResources.bottom_menu_post_comment);
    commentMenu.adapter.listener = item -> {
      commentMenu.dismiss();
      if (item.getItemId() == ViewIds.action_delete) {
        AppUtils.showConfirmDialog(PostDetailsActivity.this, getString(StringResources.label_delete_comment),
            getString(StringResources.confirm_delete_comment),
            getString(StringResources.label_delete), getString(StringResources.label_cancel),
            (dialog, which) -> {
              // Only the positive button deletes; before the call the loading indicator is turned
              // on and both fetch flags are cleared, then success hands the comment to
              // refreshAfterDelete and failure to onDeleteCommentError.
              if (which == DialogInterface.BUTTON_POSITIVE) {
                CommentsViewModel model = viewModel;
                Comment payload = commentMenu.payload;
                model.isLoadingIndicator.setValue(true);
                model.countNeedsUpdate = false;
                model.shouldCheckHasMore = false;
                Disposable disposable = BulletinBoardRepository.createFeedRepository().deleteComment(payload)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(() -> model.refreshAfterDelete(payload), throwable -> model.onDeleteCommentError(throwable));
                model.disposables.add(disposable);
              }
            });
      } else if(item.getItemId() == ViewIds.action_edit) {
        Intent intent = new Intent(PostDetailsActivity.this, EditCommentActivity.class);
        intent.putExtra("bundle_comment", commentMenu.payload);
        intent.putExtra("intent_screen_type", "type_bulletin");
        // The edited comment returns through onActivityResult, which checks only the result code,
        // so this screen and the replies screen share that path.
        startActivityForResult(intent, 120);
      }
    };

    // Orientation 1 is vertical, not reversed, so index 0 is the top item.
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
    rvComments.setLayoutManager(layoutManager);
    adapter = new BulletinPostDetailAdapter(this, this, this, this);
    rvComments.setAdapter(adapter);

    postId = getIntent().getStringExtra("key_post_id");
    // When the string extra is rejected by StringUtil, the same key is read again from the extras
    // bundle.
    if(!StringUtil.isValidString(postId)) {
      postId = getIntent().getExtras().getString("key_post_id");
    }

    postIdOrigin = getIntent().getStringExtra("key_post_id_origin");

    initialComment = (Comment) getIntent().getSerializableExtra("bundle_comment");
    entryPointComment = getIntent().getStringExtra("key_entrypoint_comment");

    // Launching with a comment opens its replies screen straight away; because initialComment is
    // set, openReplies passes the list entry point.
    if(initialComment!=null) {
      openReplies(initialComment, false);
    }

    // The fields below are reset before loading; the empty list matters because later code adds to
    // and indexes into it. The loading value set here reaches the indicator observer when it is
    // registered further down, since LiveData delivers its latest value to a new observer.
    viewModel = new ViewModelProvider(this).get(CommentsViewModel.class);
    viewModel.post.observe(this, this::bindPost);
    viewModel.currentPostId = postIdOrigin;
    viewModel.lastTimestamp = 0L;
    Boolean initialFlag = false;
    viewModel.totalCommentCount = 0;
    viewModel.comments.setValue(new ArrayList<>());
    viewModel.hasMoreComments.setValue(initialFlag);
    viewModel.isNewestFirst.setValue(initialFlag);
    viewModel.isLoadingIndicator.setValue(true);
    viewModel.loadPostDetails2(postId);

    viewModel.postUpdateError.observe(this,
        errMsg -> AppUtils.showToast(PostDetailsActivity.this,
            AppUtils.getActiveNetworkTypeName(this) == null ? getString(
                StringResources.error_offline)
                : getString(StringResources.error_something_wrong_try_again), Toast.LENGTH_LONG,
            false));
    // The adapter shares the view model's list instance and redraws all rows on each emission.
    viewModel.comments.observe(this, comments -> {
      adapter.comments = comments;
      adapter.notifyDataSetChanged();
    });

    // The emitted text is ignored; the same add-comment error string is always shown.
    viewModel.toastMessage.observe(this, str -> AppUtils.showToast(PostDetailsActivity.this, getString(StringResources.toast_msg_error_add_comment), Toast.LENGTH_LONG, false));

    viewModel.lastPostedComment.observe(this, comment -> {
      AppUtils.showToast(this, getString(
          StringResources.message_post_comment_success),
          Toast.LENGTH_LONG, true);
    });

    viewModel.hasMoreComments.observe(this, show -> {
      if(adapter!=null){
        adapter.showLoadPrevComment = show;
      }
    });
    viewModel.isNewestFirst.observe(this, (isNewestFirst) -> {
      adapter.prevCommentLoading = isNewestFirst;
    });
    viewModel.isLoadingIndicator.observe(this, isLoading -> {
      // When pullToRefresh.h is false, loading uses a dialog. Each true value replaces any shown
      // dialog with a new one. Otherwise the swipe indicator follows the
      // value.
      if(!pullToRefresh.isRefreshing()) {
        // After a recreation the field is null, so the dialog still shown by the fragment manager
        // is found by its tag.
        if (loadingDialog == null) {
          loadingDialog = (MessageDialogFragment) getSupportFragmentManager().findFragmentByTag("loading_dialog");
        }
        if (isLoading) {
          if (loadingDialog != null) {
            loadingDialog.dismiss();
          }
          loadingDialog = new MessageDialogFragment("", "", true);
          loadingDialog.show(getSupportFragmentManager(), "loading_dialog");
        } else if (loadingDialog != null) {
          loadingDialog.dismiss();
          loadingDialog = null;
        }
      } else {
        pullToRefresh.setRefreshing(isLoading);
      }
    });
    // Offline with no post loaded shows the unavailable layout and enables pull-to-refresh; once a
    // post exists, the list is shown and the error goes in a toast. Online with no post, nothing
    // changes.
    viewModel.errorMessage.observe(this, errMsg -> {
      if (AppUtils.getActiveNetworkTypeName(this) == null && post == null) {
        llPostUnavailable.setVisibility(View.VISIBLE);
        tvPullToRefresh.setVisibility(View.VISIBLE);
        pullToRefresh.setEnabled(true);
        rvComments.setVisibility(View.GONE);
      } else if (post != null) {
        llPostUnavailable.setVisibility(View.GONE);
        rvComments.setVisibility(View.VISIBLE);
        AppUtils.showToast(this, errMsg, Toast.LENGTH_LONG, false);
      }
    });

    // The refresh hint is hidden here; only the offline branch above shows it.
    viewModel.isPostAvailable.observe(this, isPostAvailable -> {
      llPostUnavailable.setVisibility(isPostAvailable ? View.GONE : View.VISIBLE);
      tvPullToRefresh.setVisibility(View.GONE);
      rvComments.setVisibility(isPostAvailable ? View.VISIBLE : View.GONE);
      pullToRefresh.setEnabled(isPostAvailable);
    });

    viewModel.commentCount.observe(this, commentCountPos -> {
      // The emitted value is used as an adapter position to scroll to.
      rvComments.getLayoutManager().scrollToPosition(commentCountPos);
    });

    viewModel.followState.observe(this, uiState -> {
      AppUtils.showToast(this, getString(uiState ? StringResources5.message_post_has_been_saved
          : StringResources5.message_post_has_been_unsaved), Toast.LENGTH_LONG, true);
    });

    viewModel.followErrorMessage.observe(this, errMsg -> {
      AppUtils.showToast(PostDetailsActivity.this, errMsg, Toast.LENGTH_LONG, false);
    });


    // The send icon posts only non-blank text, so "   " is ignored, but the untrimmed text is what
    // gets sent.
    tilComment.setEndIconOnClickListener(view -> {
      String message = etComment.getText().toString();
      if(!message.trim().isEmpty()){
        CommentsViewModel model = viewModel;
        String currentPostId = postId;
        model.isLoadingIndicator.setValue(true);
        // Local comment shown right away while it is being sent
        Comment comment = new Comment();
        // The current time stands in as an id until postComment2 completes; the same list instance
        // is changed and set back so observers redraw.
        comment.setCommentId(String.valueOf(System.currentTimeMillis()));
        comment.setPostId(currentPostId);
        comment.setCommentBody(message);
        comment.setFname(AuthPreferences.getFirstName());
        comment.setLname(AuthPreferences.getLastName());
        comment.setTimestamp(System.currentTimeMillis());
        List<Comment> list = model.comments.getValue();
        list.add(comment);
        model.comments.setValue(list);
        model.postComment2(comment);
        AppUtils.hideKeyboard(this, etComment);
        etComment.getText().clear();
      }
    });

    etComment.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @SuppressLint("NewApi") @Override public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        // The layout is activated only while the trimmed text is non-empty.
        tilComment.setActivated(!text.isEmpty());
      }
    });

    // Every emission shows the delete-success toast, whatever its value.
    viewModel.isLoading.observe(this, status -> {
      AppUtils.showToast(PostDetailsActivity.this, getString(
          StringResources.message_delete_comment_success), Toast.LENGTH_LONG, true);
    });

    viewModel.commentBase.observe(this, commentBase -> {
      // The new comment base is written into the bound post, and the adapter gets that post again.
      post.setCommentBase(commentBase);
      adapter.post = post;
      adapter.notifyDataSetChanged();
    });

    rvComments.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        int first = ((LinearLayoutManager) rvComments.getLayoutManager()).findFirstVisibleItemPosition();
        int topPos = ((LinearLayoutManager) rvComments.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        // The generic title is kept while row 0 is the first visible row and no row, or row 0, is
        // fully visible; scrolling the header partly off, say first 0 and fully visible 1, shows
        // the post title.
        if (first == 0 && topPos <= 0) {
          tvToolbarTitle.setText(StringResources.view_post_title);
        } else {
          tvToolbarTitle.setText(post.getTitle());
        }
      }
    });

    rvComments.addOnLayoutChangeListener(
        (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
          if (AppUtils.isUserMuted()){
            return;
          }
          // When the list's bottom edge moves up, it scrolls to the last row 100 ms later, once
          // the layout has settled; muted users are skipped.
          if (bottom < oldBottom) {
            new Handler().postDelayed(() -> {
              rvComments.scrollToPosition(adapter.getItemCount() - 1);
            }, 100);
          }
        });

    pullToRefresh.setOnRefreshListener(() -> {
      // Refresh asks for the comment list to be reset and restarts paging from timestamp 0.
      viewModel.shouldResetComments = true;
      viewModel.lastTimestamp = 0L;
      viewModel.loadPostDetails2(postId);
    });

  }

  /**
   * Muting shows the banner, disables input, the comment menu items and adapter actions, and
   * redraws every row.
   */
  public final void updateMuteState(){
    boolean isMuted = AppUtils.isUserMuted();

    llMute.setVisibility(isMuted ? View.VISIBLE : View.GONE);

    tilComment.setEnabled(!isMuted);
    commentMenu.setAllChecked(!isMuted);
    adapter.actionsDisabled = isMuted;
    adapter.notifyDataSetChanged();
    tvTnc.setOnClickListener(v -> {
      startActivity(new Intent(this, WebViewActivity.class).putExtra("key_url", "https://docs.example/"));
    });
  }

  /**
   * Stores the comment that the menu's delete and edit actions will use.
   */
  @Override public void onCommentMenu(Comment cmt) {
    commentMenu.payload = cmt;
    commentMenu.show();
  }

  public final void bindPost(Post post) {
    // A post that arrives without a comment base keeps the one from the previously bound post, so
    // comment data is not lost between reloads.
    if (this.post!=null && this.post.getCommentBase()!=null && post.getCommentBase()==null) {
      post.setCommentBase(this.post.getCommentBase());
    }
    this.post = post;
    postId = post.getPostId();
    adapter.post = this.post;
    adapter.notifyDataSetChanged();
    // With an entry point, comments are fetched with count updates on. Any entry point other than
    // the list one also focuses the input and shows the soft keyboard 300 ms later, after the
    // layout is ready.
    if (entryPointComment!=null) {
      viewModel.shouldCheckHasMore = true;
      viewModel.countNeedsUpdate = true;
      viewModel.fetchComments(postId, false);
      etComment.clearFocus();
      if (!entryPointComment.equals("entrypoint_comment_list")) {
        etComment.requestFocus();
        new Handler().postDelayed(() -> {
          etComment.requestFocus();
          InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.showSoftInput(etComment, InputMethodManager.SHOW_IMPLICIT);
        }, 300);
      }
    } else {
      viewModel.shouldCheckHasMore = true;
      viewModel.countNeedsUpdate = false;
      viewModel.fetchComments(postId,false);
    }
  }

  @Override
  public void onLinkOpened(String linkText, String linkUrl) {
    // Fire-and-forget analytics for a tapped link; errors are only printed.
    Disposable disposable = BulletinBoardRepository.createFeedRepository().callCMSAnalytics(linkText, linkUrl)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(NoOpAction.INSTANCE, Throwable::printStackTrace);
    viewModel.disposables.add(disposable);
  }

  /**
   * Resending a failed comment clears its error flag and swaps it in place, found by indexOf, so
   * Comment equality decides which row is replaced.
   */
  @Override
  public void onCommentAction(Comment comment, int position) {
    viewModel.isLoadingIndicator.setValue(true);
    comment.setSendingError(false);
    List<Comment> list = viewModel.comments.getValue();
    list.set(list.indexOf(comment), comment);
    viewModel.comments.setValue(list);
    viewModel.postComment2(comment);
  }

  @Override
  public void openReplies(Comment comment, boolean fromReplyButton) {
    Intent commentsIntent = new Intent(PostDetailsActivity.this, FullCommentActivity.class);
    commentsIntent.putExtra("bundle_comment", comment);
    commentsIntent.putExtra("intent_screen_type", "type_bulletin");
    // Reply entry point only when no comment came with the launching intent
    commentsIntent.putExtra("key_entrypoint_comment",
        initialComment==null && fromReplyButton ? "entrypoint_comment_reply" : "entrypoint_comment_list");
    // Uses the same request code as the edit screen.
    startActivityForResult(commentsIntent, 120);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A returned comment with a valid id replaces the equal entry in the list, and the template's
    // comments are then rebuilt from getLastComments; comments not in the list are ignored.
    if (RESULT_OK==resultCode) {
      final Comment payload = (Comment) data.getSerializableExtra("bundle_comment");
      if (StringUtil.isValidString(payload.getCommentId())) {
        CommentsViewModel model = viewModel;
        List<Comment> list = model.comments.getValue();
        if (list != null && list.indexOf(payload) > -1) {
          list.set(list.indexOf(payload), payload);
          model.comments.setValue(list);
          model.commentBaseTemplate.setComments(model.getLastComments());
        }
      }
    }
  }

  @Override
  public void onBackPressed() {

    Bundle extras = getIntent().getExtras();
    // When this screen is the task's root and was opened from a notification, the dashboard is
    // started so that going back does not leave the app.
    if (extras.getString("intent_entry_type", "").equals("intent_entry_from_notif") && isTaskRoot()){
      AppUtils.startActivityByName(this, AppConstants.ChatDestinations.DASHBOARD.label);
      finish();
      return;
    }
    AnalyticsLogger.trackBackClick();
    // The dispatcher's default path finishes the activity, which also returns the post as a
    // result.
    getOnBackPressedDispatcher().onBackPressed();
  }

  /**
   * flag is "1" or "-1". Picking the current flag turns it into "-1", and niceCount changes by the
   * flag's value: current "-1" with "1" adds 1, and current "1" with "1" becomes "-1", subtracting
   * 1.
   */
  public final void toggleUseful(String flag) {
    Post currentPost = post;
    if (currentPost == null) {
      return;
    }
    String usefulFlag = currentPost.getUsefulFlag();
    // Choosing the current flag again clears it
    if (usefulFlag.equalsIgnoreCase(flag)) {
      flag = "-1";
    }
    CommentsViewModel model = viewModel;
    // Taps are dropped while a request is in flight; the post is updated before the server
    // answers, and on failure onUsefulUpdated receives the old flag to restore.
    if (!model.usefulInProgress) {
      model.usefulInProgress = true;
      Post livePost = model.post.getValue();
      livePost.setUsefulFlag(flag);
      int niceCount = livePost.getNiceCount();
      livePost.setNiceCount(Integer.parseInt(flag) + niceCount);
      model.post.setValue(livePost);
      String newFlag = flag;
      Disposable disposable = BulletinBoardRepository.createFeedRepository().doToggleUsefulState(livePost.getPostId(), flag)
          .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(() -> model.clearUsefulInProgress(), throwable -> model.onUsefulUpdated(livePost, newFlag, usefulFlag, throwable));
      model.disposables.add(disposable);
    }
  }

  @Override
  public void onPostNice(Post post) {
    // "-1" maps to "1" and "1" to "-1"; any other value gives null and nothing is sent.
    String newFlag = "-1".equalsIgnoreCase(post.getUsefulFlag())
        ? "1" : null;
    newFlag = "1".equalsIgnoreCase(post.getUsefulFlag())
        ? "-1"
        : newFlag;
    if(newFlag!=null) {
      toggleUseful(newFlag);
    }
  }

  @Override
  public void onSharePost(Post post) {
    Bundle bundle = new Bundle();
    bundle.putString("key_post_type", "type_bulletin");
    bundle.putSerializable("key_obj_post", post);
    AppUtils.startActivityByNameWithExtras(this, AppConstants.ChatDestinations.SHARE_POST.label, bundle);
  }

  @Override
  public void onFollowToggled(boolean isEnabled) {
    CommentsViewModel model = viewModel;
    // The new saved state is the opposite of isEnabled; it is applied to the live post at once,
    // and the request's outcome goes to onFollowUpdated or onFollowError.
    boolean follow = !isEnabled;
    if (!model.followInProgress) {
      model.followInProgress = true;
      Post livePost = model.post.getValue();
      livePost.setFollowFlag(follow);
      model.post.setValue(livePost);
      Disposable disposable = BulletinBoardRepository.createFeedRepository().doToggleSaveState(livePost.getPostId(), follow)
          .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(() -> model.onFollowUpdated(livePost, follow), throwable -> model.onFollowError(livePost, follow, throwable));
      model.disposables.add(disposable);
    }
  }

  @Override public void onCommentNice(Comment comment) {

  }

  /**
   * Each finish returns the current post, which may be null, with RESULT_OK.
   */
  @Override
  public void finish() {
    Intent intent = new Intent();
    intent.putExtra("bundle_post", post);
    setResult(RESULT_OK, intent);
    super.finish();
  }

  public static void onUserStatusChanged(PostDetailsActivity activity) {
    activity.updateMuteState();
  }
  /**
   * A user-status broadcast reapplies the mute state.
   */
  public BroadcastReceiver userStatusReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      onUserStatusChanged(PostDetailsActivity.this);
    }
  };

  @Override
  public void onResume() {
    super.onResume();
    updateMuteState();
    // Registered on every resume and unregistered on every pause, so each pair stays balanced.
    registerReceiver(userStatusReceiver, new IntentFilter("com.velvifen.kapp.userstatus"));
  }

  @Override
  public void onPause() {
    super.onPause();
    unregisterReceiver(userStatusReceiver);
  }

  @Override
  public void onLoadPrevComments() {
    // Setting this tells the adapter to show loading above the comments.
    viewModel.isNewestFirst.setValue(true);
    viewModel.shouldCheckHasMore = true;
    viewModel.countNeedsUpdate = false;
    List<Comment> list = viewModel.comments.getValue();
    // The oldest comment's timestamp becomes the paging cursor; with an empty list the previous
    // cursor stays.
    if (list.size() > 0) {
      viewModel.lastTimestamp = list.get(0).getTimestamp();
    }
    viewModel.fetchComments(postId, true);
  }
}
