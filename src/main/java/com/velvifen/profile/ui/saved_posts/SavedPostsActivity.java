package com.velvifen.profile.ui.saved_posts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.ui_lib.ui.WebViewActivity;

import app.profile.databinding.ActivitySavedPostsBinding;
import app.profile.repository.ProfileRepositoryV2;
import app.profile.savedposts.RetryClickListener;
import app.profile.savedposts.SavedPostsAdapter;
import app.profile.savedposts.SavedPostsSaveObserver;
import app.profile.savedposts.SavedPostsScrollListener;
import app.profile.savedposts.SavedPostsStateObserver;
import app.profile.savedposts.SavedPostsViewModel;
import app.util.AppConstants;
import app.util.AppUtils;

import kotlin.Pair;
import app.ui.util.ViewModels;

/**
 * The user's saved posts, newest save first, 20 a page: pull to refresh, scroll for older ones,
 * save/unsave from a row, tap a row to open the post.
 */
public class SavedPostsActivity extends BaseActivity implements SavedPostsAdapter.ItemActionListener {

  public ActivitySavedPostsBinding viewBinding;
  public SavedPostsAdapter adapter;
  public LinearLayoutManager linearLayoutManager;
  public SavedPostsViewModel savedPostsViewModel;

  /** A page after the last one is being loaded (shows the load-more spinner). */
  public boolean showLoadMore;
  /** The next load is a refresh of the whole list (shows the pull-to-refresh spinner). */
  public boolean refreshPending;

  public static ActivitySavedPostsBinding getBinding(SavedPostsActivity activity) {
    return activity.viewBinding;
  }

  public static SavedPostsAdapter getAdapter(SavedPostsActivity activity) {
    return activity.adapter;
  }

  public static void setLoadMoreVisible(SavedPostsActivity activity, boolean visible) {
    activity.viewBinding.ivLoadMore.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewBinding = ActivitySavedPostsBinding.inflate(getLayoutInflater());
    setContentView(viewBinding.getRoot());

    setSupportActionBar(viewBinding.toolbar);
    getSupportActionBar().setTitle(app.profile.R.string.title_saved_posts);
    viewBinding.toolbar.setNavigationOnClickListener(new RetryClickListener(this));

    savedPostsViewModel = ViewModels.get(this, SavedPostsViewModel.class, () -> new SavedPostsViewModel(ProfileRepositoryV2.newInstance()));

    adapter = new SavedPostsAdapter(this);
    linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    viewBinding.rvSavedPosts.setLayoutManager(linearLayoutManager);
    viewBinding.rvSavedPosts.setAdapter(adapter);
    viewBinding.rvSavedPosts.addOnScrollListener(new SavedPostsScrollListener(this));

    savedPostsViewModel.savedPostsState.observe(this, new SavedPostsStateObserver<>(this));
    savedPostsViewModel.savedFlagState.observe(this, new SavedPostsSaveObserver<>(this));

    viewBinding.srlLoading.setOnRefreshListener(() -> {
      refreshPending = true;
      loadPosts(true);
    });

    refreshPending = true;
    loadPosts(true);
  }

  /** reset: the first page again; otherwise the page older than the last one shown. */
  public void loadPosts(boolean reset) {
    if (!reset) {
      if (savedPostsViewModel.isLoading) {
        return;
      }
      showLoadMore = true;
    }
    savedPostsViewModel.refreshTrigger.setValue(reset);
  }

  // ROWS ////////////////////////////////////////////////////////////////////////////////

  @Override
  public void onLinkClicked(@NonNull String url) {
    startActivity(new Intent(this, WebViewActivity.class).putExtra("key_url", url));
  }

  /** position counts the announcement row; saved is the state before the tap. */
  @Override
  public void onSaveToggled(int position, boolean saved) {
    int postPosition = position - (AppUtils.isSavedPostsAnnouncementShown() ? 0 : 1);
    if (postPosition < 0) {
      return;
    }
    savedPostsViewModel.savedFlagTrigger.setValue(new Pair<>(postPosition, !saved));
  }

  @Override
  public void onPostAction(int type, @NonNull String postId, @NonNull String userId, boolean isCommunityPost) {
    Bundle bundle = new Bundle();
    bundle.putString("key_post_id", postId);
    AppUtils.startActivityByNameWithExtras(this, isCommunityPost
        ? AppConstants.ChatDestinations.SHAREA_DETAILS.label
        : AppConstants.ChatDestinations.POST_DETAILS.label, bundle);
  }

  /** The announcement row was closed: it stays hidden from now on. */
  @Override
  public void onRefresh() {
    AppUtils.putBooleanPreference("key_saved_posts_announcement", true);
    adapter.notifyDataSetChanged();
  }
}
