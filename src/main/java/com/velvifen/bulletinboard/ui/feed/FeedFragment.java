/*
 * Shows one category's bulletin feed in a pull-to-refresh list and routes row actions to the view
 * model, the repository and other screens. Because the fragment is retained, onCreateView builds
 * the view once, wires the adapter, starts the first load and observes the view model's LiveData
 * for posts, loading state, errors and save results. Save and useful toggles first change the post
 * in the shared list and publish it, then call the repository and pass success or failure back to
 * the view model. Edited posts reach other feeds through an app-local broadcast that is received
 * while resumed, and through onActivityResult from the detail screen.
 */
package com.velvifen.bulletinboard.ui.feed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvifen.bulletinboard.service.repository.BulletinBoardRepository;
import com.velvifen.bulletinboard.ui.viewpost.PostDetailsActivity;
import com.velvifen.core_lib.models.Contact;
import com.velvifen.core_lib.models.Post;

import app.core.fragment.BaseFragment;
import app.ui.CommentItemView;
import app.lib.bulletin.R;
import app.lib.bulletin.R2;
import app.lib.social.MessageIds;
import app.bulletin.listener.PostListener;
import app.bulletin.category.CategoryTabsFragment;
import app.post.bulletin.PostAdapter;
import app.analytics.AnalyticsLogger;
import app.listener.Callback;
import app.util.AppUtils;
import app.util.AppConstants.ChatDestinations;
import feed.FeedScrollListener;
import feed.FeedViewModel;

import java.util.List;

import core.preferences.AuthPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import butterknife.ButterKnife;

/**
 * Feed Fragment
 */
public class FeedFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener,
    PostListener,
    PostAdapter.EmptyListener,
    CommentItemView.OnContactClickListener {

  /**
   * Argument key written by newInstance and read once in onCreateView.
   */
  private static final String KEY_CATEGORY = "extra_category";

  /**
   * Kept across view recreation; a non-null value tells onCreateView to rebind instead of
   * rebuilding.
   */
  public View rootView;

  @BindView(R2.id.swipe_container)
  public SwipeRefreshLayout mSwipeRefreshLayout;

  @BindView(R2.id.container_no_posts)
  public View mNoPostsContainer;

  @BindView(R2.id.rv_feed)
  public RecyclerView rvFeed;

  @BindView(R2.id.iv_initial_load_spinner)
  public ImageView loadMoreSpinner;

  public PostAdapter adapter;
  public FeedViewModel viewModel;

  public LinearLayoutManager layoutManager;

  /**
   * Stays "All" when there are no arguments, but becomes null if arguments exist without this key.
   */
  public String category = "All";
  /**
   * Set by onRefresh and cleared by updateList once it has scrolled a non-empty list to the top.
   */
  public boolean scrollToTopOnUpdate = false;

  /**
   * Paired with the registrations in onResume; unregistering a receiver that is not registered
   * throws IllegalArgumentException, so the two methods must stay balanced.
   */
  @Override public void onPause() {
    super.onPause();
    getActivity().unregisterReceiver(postUpdateReceiver);
    getActivity().unregisterReceiver(userStatusReceiver);
  }

  @Override public void onResume() {
    super.onResume();
    refreshUserStatus(this);
    // RECEIVER_NOT_EXPORTED keeps other apps from delivering to these receivers.
    getActivity().registerReceiver(postUpdateReceiver,
        new IntentFilter("com.velvifen.kapp.postupdate"), Context.RECEIVER_NOT_EXPORTED);

    getActivity().registerReceiver(userStatusReceiver,
        new IntentFilter("com.velvifen.kapp.userstatus"), Context.RECEIVER_NOT_EXPORTED);

  }

  /**
   * Also receives this fragment's own postUpdate broadcasts; it is skipped if no view model has
   * been created yet.
   */
  public BroadcastReceiver postUpdateReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      if (viewModel != null) {
        Post post = (Post) intent.getSerializableExtra("bundle_post");
        viewModel.updatePost(post);
      }
    }
  };

  public BroadcastReceiver userStatusReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      refreshUserStatus(FeedFragment.this);
    }
  };

  /**
   * Passes AppUtils.isUserMuted() to the adapter's setLoading and redraws every row. It needs
   * adapter to exist, which holds once onCreateView has run.
   */
  public static void refreshUserStatus(FeedFragment feedFragment){
    boolean isMuted = AppUtils.isUserMuted();
    feedFragment.adapter.setLoading(isMuted);
    feedFragment.adapter.notifyDataSetChanged();
  }

  /**
   * Logs an impression for each visible post whose id is not yet in AnalyticsLogger.pendingEvents,
   * adding the id first so it is logged once. For example, if rows 3 to 5 are visible and row 4's
   * id is already present, only rows 3 and 5 are logged.
   */
  public void trackSeenPosts(){
    if(viewModel.posts.getValue().isEmpty()) return;

    int fvi = layoutManager.findFirstVisibleItemPosition();
    int lvi = layoutManager.findLastVisibleItemPosition();
    // NO_POSITION means nothing is laid out, so there is no range to walk.
    if(fvi == RecyclerView.NO_POSITION || lvi == RecyclerView.NO_POSITION) return;
    for (int i = fvi; i <= lvi; i++) {

      Post post = viewModel.posts.getValue().get(i);
      String id = post.getPostId();

      if(!AnalyticsLogger.pendingEvents.contains(id)) {
        AnalyticsLogger.pendingEvents.add(id);
        AnalyticsLogger.logPostImpression(post.getPostId());
      }
    }
  }

  @Override public void onRefresh() {
    // A refresh is ignored unless isResumed() or isAdded() holds.
    if (!isResumed() && !isAdded()) return;

    scrollToTopOnUpdate = true;
    mSwipeRefreshLayout.setRefreshing(true);
    // a fresh load starts from the newest posts unless a load is already running
    if (!viewModel.loading) {
      viewModel.lastTimestamp = 0L;
    }
    viewModel.loadFeed(category);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRetainInstance(true);
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  /**
   * 110 is the request code openPostDetail uses, so only results from the detail screen are
   * handled.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if(requestCode == 110){
      if (resultCode == Activity.RESULT_OK) {
        Post post = (Post) data.getSerializableExtra("bundle_post");
        // This assumes the parent fragment is a CategoryTabsFragment, otherwise it throws
        // ClassCastException. Each sibling feed where isAdded() holds gets the edited post.
        CategoryTabsFragment tabsFragment =
            (CategoryTabsFragment) getParentFragment();
        for (FeedFragment fragment : tabsFragment.feedFragments) {
          if (fragment.isAdded()) {
            fragment.viewModel.updatePost(post);
          }
        }

      }
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    // Because of setRetainInstance, the first pass inflates and builds everything, and later
    // passes reuse rootView.
    if (rootView == null) {
      // The bound views are used right after this call, so inflateAndBind must bind them.
      rootView = inflateAndBind(inflater, R.layout.feed_fragment, container);
      viewModel = new ViewModelProvider(this).get(FeedViewModel.class);

      mSwipeRefreshLayout.setOnRefreshListener(this);
      mSwipeRefreshLayout.setColorSchemeResources(R.color.ocean, R.color.cornflower_blue,
          R.color.ocean, R.color.cornflower);

      // A host that isn't a Callback gets an adapter with no listeners, so row clicks reach
      // nothing.
      adapter = getActivity() instanceof Callback
          ? new PostAdapter((Callback) getActivity(), this, this, this)
          : new PostAdapter(null, null, null, null);

      layoutManager = new LinearLayoutManager(getActivity());

      rvFeed.setLayoutManager(layoutManager);
      rvFeed.setAdapter(adapter);
      rvFeed.addOnScrollListener(new FeedScrollListener (this));

      AppUtils.loadImage(getActivity(), R.drawable.ic_spinner_blue, loadMoreSpinner);

      Bundle arguments = getArguments();
      if (arguments != null) {
        category = arguments.getString(KEY_CATEGORY);
      }

      // Observers use the fragment as owner and are registered only on the first pass, so they are
      // not added again when the view is recreated.
      viewModel.posts.observe(this, this::updateList);
      viewModel.loadFeed(category);

      mSwipeRefreshLayout.setRefreshing(true);

      viewModel.infoMessage.observe(this, message -> {
        AppUtils.showToast(getContext(), message,
            Toast.LENGTH_SHORT, false);
      });

      viewModel.loadError.observe(this, throwable -> {
        AppUtils.showToast(getContext(), getString(R.string.error_something_wrong_try_again),
            Toast.LENGTH_LONG, false);
        mSwipeRefreshLayout.setRefreshing(false);
      });

      // Only the end of a load matters here: the spinners stop, and an empty adapter shows the
      // no-posts container. updateList undoes this once posts arrive.
      viewModel.loadingState.observe(this, loading -> {
        if (!loading) {
          loadMoreSpinner.setVisibility(View.GONE);
          if (adapter.getItemCount() <= 0) {
            mNoPostsContainer.setVisibility(View.VISIBLE);
            rvFeed.setVisibility(View.GONE);
          }
          mSwipeRefreshLayout.setRefreshing(false);
        }
      });

      viewModel.actionError.observe(this, message -> {
        AppUtils.showToast(getContext(), message, Toast.LENGTH_LONG, false);
      });

      viewModel.followResult.observe(this, success -> {
        AppUtils.showToast(getContext(),
            getString(success ? MessageIds.message_post_has_been_saved
                : MessageIds.message_post_has_been_unsaved),
            Toast.LENGTH_LONG, true);
      });

      viewModel.followError.observe(this, message -> {
        AppUtils.showToast(getContext(), message, Toast.LENGTH_LONG, false);
      });

      // setPackage limits delivery to this app, so every resumed feed, this one included, applies
      // the change through postUpdateReceiver.
      viewModel.postUpdate.observe(this, post -> {
        Intent intent = new Intent("com.velvifen.kapp.postupdate");
        intent.setPackage(getActivity().getPackageName());
        intent.putExtra("bundle_post", post);
        getActivity().sendBroadcast(intent);
      });

    } else {
      // The retained view was unbound when it was destroyed, so its fields are bound to it again.
      unbinder = ButterKnife.bind(this, rootView);
    }

    return rootView;
  }


  /**
   * following is the state before the tap, so the new saved state is its negation. The list and
   * postUpdate change before the request, and the callbacks receive the list, position and new
   * state. The subscription is stored in the view model's disposables.
   */
  @Override public void onItemToggled(int position, Boolean following) {
    FeedViewModel model = this.viewModel;
    boolean saved = !following;
    List<Post> list = model.posts.getValue();
    list.get(position).setFollowFlag(saved);
    model.posts.setValue(list);
    ((MutableLiveData<Post>) model.postUpdate).setValue(list.get(position));
    Disposable disposable = BulletinBoardRepository.createFeedRepository()
        .doToggleSaveState(list.get(position).getPostId(), saved)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(() -> model.onFollowUpdated(list, position, saved),
            throwable -> model.onFollowError(list, position, saved, throwable));
    model.disposables.add(disposable);
  }

  /**
   * The row's save button names the post and the state asked for; onItemToggled takes the row and
   * the current state.
   */
  @Override public void onFollowChange(Post post, boolean follow) {
    // indexOf depends on Post equality to find the row in the current list.
    onItemToggled(viewModel.posts.getValue().indexOf(post), !follow);
  }

  /**
   * The flag's integer value is added to niceCount, so flag "1" on a count of 4 gives 5. A
   * non-numeric flag makes parseInt throw NumberFormatException before any change is published. On
   * failure, onUsefulUpdate receives both the new and the old flag.
   */
  @Override public void onItemUpdated(int position, String oldUsefulFlag, String usefulFlag) {
    FeedViewModel model = this.viewModel;
    List<Post> list = model.posts.getValue();
    Post post = list.get(position);
    post.setUsefulFlag(usefulFlag);
    int niceCount = post.getNiceCount();
    post.setNiceCount(Integer.parseInt(usefulFlag) + niceCount);
    list.set(position, post);
    model.posts.setValue(list);
    ((MutableLiveData<Post>) model.postUpdate).setValue(list.get(position));
    Disposable disposable = BulletinBoardRepository.createFeedRepository()
        .doToggleUsefulState(list.get(position).getPostId(), usefulFlag)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(() -> model.emitPost(list, position),
            throwable -> model.onUsefulUpdate(list, position, usefulFlag, oldUsefulFlag,
                throwable));
    model.disposables.add(disposable);
  }

  /**
   * Used for Post items update
   */
  public final void updateList(List<Post> list) {
    // A null list is ignored. An empty one still clears the adapter but leaves visibility to the
    // loadingState observer.
    if (list != null) {
      adapter.setItems(list);

      if (!list.isEmpty()) {
        if (scrollToTopOnUpdate) {
          rvFeed.scrollToPosition(0);
          scrollToTopOnUpdate = false;
        }

        mNoPostsContainer.setVisibility(View.GONE);
        rvFeed.setVisibility(View.VISIBLE);
      }

    }
  }

  /**
   * Category goes in through arguments so it survives recreation by the framework.
   */
  public static FeedFragment newInstance(String category) {
    Bundle args = new Bundle();
    args.putString(KEY_CATEGORY, category);

    FeedFragment fragment = new FeedFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onPostSelected(Post post) {

    Bundle bundle = new Bundle();
    bundle.putString("key_post_type", "type_bulletin");
    bundle.putSerializable("key_obj_post", post);
    AppUtils.startActivityByNameWithExtras(getContext(),
        ChatDestinations.SHARE_POST.label, bundle);
  }


  /**
   * The action argument is ignored; every action opens the detail screen positioned for comments.
   */
  @Override
  public void onPostActionSelected(Post post, String action) {
    openPostDetail(post, "key_entrypoint_comment");
  }

  @Override
  public void onPostDeleted(Post post) {
    openPostDetail(post, null);
  }

  /**
   * A null action opens the detail screen without the comment entry point. The result comes back
   * to onActivityResult under code 110.
   */
  public final void openPostDetail(Post post, String action) {
    Intent intent = new Intent(getContext(), PostDetailsActivity.class);
    intent.putExtra("key_post_id", post.getPostId());
    intent.putExtra("key_entrypoint_comment", action);
    startActivityForResult(intent, 110);
  }

  @Override
  public void onEmpty() {
    // rvFeed is null after unbind, so this check keeps a late callback from failing.
    if(rvFeed != null) {
      rvFeed.scrollToPosition(0);
    }
  }

  @Override
  public void onContactClick(Contact contact) {
    // When AuthPreferences.isLoggedIn() is false, the host is treated as a Callback and nothing else happens.
    if (!AuthPreferences.isLoggedIn()) {
      ((Callback) getActivity()).invoke();
      return;
    }
    // No profile dialog opens when the contact's user id equals AuthPreferences.getUserId().
    if(!AuthPreferences.getUserId().equals(contact.getUserId())) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("bundle_contact", contact);
      AppUtils.startActivityByNameWithExtras(getActivity(),
          ChatDestinations.PROFILE_DIALOG.label, bundle);
    }
  }
}
