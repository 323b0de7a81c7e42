/*
 * Shows a paged, pull-to-refresh list of posts backed by ShareaFeedViewModel. onCreateView
 * inflates and binds the views, then onViewCreated gets the view model, attaches the adapter and a
 * scroll listener, subscribes to the view model's LiveData and requests the first page. The posts
 * LiveData is the shared state: its observer copies each list into shareaPostList and the adapter,
 * while the adapter's action callbacks change that list in place, push it back, then send a
 * request whose result goes to the view model, which also owns the resulting disposables. A
 * receiver registered in onResume and removed in onPause reapplies the muted state to the adapter.
 */
package com.velvifen.sharea.ui.feed;

import com.velvifen.kapp.R;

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

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.core_lib.models.Contact;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.sharea.service.model.request.ShareaUsefulReq;
import com.velvifen.sharea.ui.viewpost.ShareaDetailsActivity;

import app.common.community.Colors;
import app.common.community.Drawables;
import app.common.community.Layouts;
import app.common.community.Strings;
import app.resources5.ViewIds;
import app.sharea.data.ShareaRepository;
import app.post.feed.ShareaFeedViewModel;
import app.analytics.AnalyticsLogger;
import app.core.fragment.BaseFragment;
import app.listener.Callback;
import app.util.AppUtils;
import com.velvifen.core_lib.utils.Navigation;

import core.preferences.AuthPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShareaFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        ShareaFeedAdapter.FeedActionListener {

    /**
     * Marks results coming back from ShareaDetailsActivity started in onPostFollowChanged;
     * onActivityResult acts only on this code together with RESULT_OK.
     */
    private static final int VIEW_SINGLE_POST_REQUEST_CODE = 1112;

    /**
     * Assigned by ButterKnife.bind in onCreateView through the generated binding; null before that
     * and again after unbind.
     */
    @BindView(R.id.swipe_container_sharea_feed) public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_sharea_feed) public RecyclerView rvShareaFeed;
    @BindView(R.id.iv_sharea_feed_load_morespinner) public ImageView loadMoreSpinner;

    public LinearLayoutManager layoutManager;
    public ShareaFeedAdapter shareaFeedAdapter;
    public ShareaFeedViewModel shareaFeedViewModel;

    /**
     * Holds the latest list emitted by posts; it stays null until the first emission reaches the
     * observer.
     */
    public List<ShareaPost> shareaPostList;
    /**
     * Mirrors hasMorePosts; it is false by default, so scroll paging stays off until the view
     * model reports more pages.
     */
    public boolean canLoadMore;

    /**
     * Registered only between onResume and onPause; any broadcast with the userstatus action
     * rereads the mute state into the adapter.
     */
    public BroadcastReceiver userStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            updateFeedState(ShareaFragment.this);
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first, because the scroll listener, the observers and fetchFeed below all
        // dereference shareaFeedViewModel.
        setupViewModel();
        // The adapter gets this fragment as its FeedActionListener, so row taps come back into the
        // on... callbacks below.
        shareaFeedAdapter = new ShareaFeedAdapter(this);
        layoutManager = new LinearLayoutManager(getActivity());
        rvShareaFeed.setLayoutManager(layoutManager);
        rvShareaFeed.setAdapter(shareaFeedAdapter);
        rvShareaFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls check impressions and paging.
                if (dy > 0) {
                    int visibleItemCount = rvShareaFeed.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    logImpression();

                    // Load the next page when the list is close to its end
                    if (canLoadMore) {
                        // Fetches when about five or fewer rows remain beyond the visible window,
                        // e.g. 50 items, 8 children: first visible 37 gives 42 <= 42 and fetches,
                        // 36 gives 42 <= 41 and does not.
                        if ((totalItemCount - visibleItemCount) <= firstVisibleItem + 5) {
                            // isLoading keeps a second fetch from starting while one is in flight;
                            // emptyState is set to true first, and its observer hides the spinner
                            // only on false.
                            if (!shareaFeedViewModel.isLoading) {
                                shareaFeedViewModel.emptyState.setValue(true);
                                shareaFeedViewModel.fetchFeed();
                            }
                        }
                        // The spinner appears only once the window reaches the end, e.g. 50 items,
                        // 8 children, first visible 42 gives 42 <= 42.
                        if ((totalItemCount - visibleItemCount) <= firstVisibleItem) {
                            loadMoreSpinner.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        AppUtils.loadImage(getActivity(), Drawables.ic_spinner_blue, loadMoreSpinner);
        observeViewModel();

        shareaFeedViewModel.fetchFeed();

    }

    // Logs an impression once for each visible post that has not been logged yet
    private void logImpression() {
        if (!shareaPostList.isEmpty()) {
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            if (first > -1 && last > -1) {
                for (int i = first; i <= last; i++) {
                    // When isSharedAnnouncementShown returns true the layout position is used as
                    // is; otherwise it is shifted down by one, so position 0 maps to -1 and is
                    // skipped below.
                    int adapterPosition = AppUtils.isSharedAnnouncementShown() ? i : i - 1;
                    if (adapterPosition >= 0) {
                        ShareaPost shareaPost = shareaPostList.get(adapterPosition);
                        if (!AnalyticsLogger.pendingEvents.contains(shareaPost.getPostId())) {
                            AnalyticsLogger.pendingEvents.add(shareaPost.getPostId());
                            AnalyticsLogger.logPostImpression(shareaPost.getPostId());
                        }
                    }
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(Layouts.fragment_community_feed_board, container, false);
        ButterKnife.bind(this, view);
        // A swipe calls onRefresh, which asks the view model to reload.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(Colors.ocean, Colors.cornflower_blue, Colors.ocean,
                Colors.cornflower);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the current mute state before listening, so a change made while paused is still
        // picked up.
        updateFeedState(this);
        requireContext().registerReceiver(userStatusReceiver, new IntentFilter("com.velvifen.kapp.userstatus"));
    }

    /**
     * Static and given the fragment explicitly; it copies isUserMuted into interactionsLocked and
     * redraws every row.
     */
    public static void updateFeedState(ShareaFragment shareaFragment) {
        boolean status = AppUtils.isUserMuted();
        ShareaFeedAdapter adapter = shareaFragment.shareaFeedAdapter;
        adapter.interactionsLocked = status;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        requireContext().unregisterReceiver(userStatusReceiver);
    }

    @Override
    public void onRefresh() {
        shareaFeedViewModel.refresh();
    }

    /**
     * Toggles the useful flag: "1" (any case) becomes "-1", anything else, including null, becomes
     * "1". The list is changed and pushed to posts before the request; success goes to
     * updateNiceCount and failure to onUsefulError with the same index and flag.
     */
    @Override public void onPostNiced(ShareaPost shareaPost) {

        boolean isLoggedIn = AuthPreferences.isLoggedIn();
        //User is not yet logged in
        if (!isLoggedIn) {
            ((Callback) getActivity()).invoke();
            return;
        }
        ShareaFeedViewModel viewModel = shareaFeedViewModel;
        String usefulFlag = shareaPost.getUsefulFlag();
        String newFlag = "1";
        if ("1".equalsIgnoreCase(usefulFlag)) {
            newFlag = "-1";
        }
        List<ShareaPost> list = viewModel.posts.getValue();
        // indexOf finds the entry through ShareaPost.equals.
        int index = list.indexOf(shareaPost);
        list.get(index).setUsefulFlag(newFlag);
        viewModel.posts.setValue(list);
        ShareaRepository repository = ShareaRepository.getInstance();
        String postId = list.get(index).getPostId();
        String flag = newFlag;
        Disposable disposable = repository.shareaService.doToggleNiceState(postId, new ShareaUsefulReq(flag))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> viewModel.updateNiceCount(flag, shareaPost, list),
                        throwable -> viewModel.onUsefulError(list, index, flag, throwable));
        // The view model holds the disposable, so the request's lifetime follows the view model
        // rather than this view.
        viewModel.disposables.add(disposable);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == VIEW_SINGLE_POST_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The returned post is a deserialized copy, so the lookups below find the list entry
            // through ShareaPost.equals; "sharea_delete" removes it and "sharea_update" replaces
            // it in place.
            String bundle = data.getStringExtra("bundle_sharea_action");
            if ("sharea_delete".equals(bundle)) {
                String key = "key_obj_post";
                ShareaPost shareaPost = (ShareaPost) data.getSerializableExtra(key);
                List<ShareaPost> list = shareaFeedViewModel.posts.getValue();
                list.remove(list.indexOf(shareaPost));
                shareaFeedViewModel.posts.setValue(list);
            } else if ("sharea_update".equals(bundle)) {
                ShareaPost shareaPost = (ShareaPost) data.getSerializableExtra("key_obj_post");
                List<ShareaPost> list = shareaFeedViewModel.posts.getValue();
                list.set(list.indexOf(shareaPost), shareaPost);
                shareaFeedViewModel.posts.setValue(list);
            }
        }
    }

    /**
     * Stores that the announcement was dismissed, then reloads the feed.
     */
    @Override public void onAnnouncementClose() {
        AppUtils.putBooleanPreference("key_sharea_announcement", true);
        shareaFeedViewModel.refresh();
    }

    /**
     * pos is the list index of the post; the new follow state is the negation of isFollow, applied
     * to the list before the request, with success going to updateFollowFlag and failure to
     * onFollowError.
     */
    @Override public void onCommentsChanged(int pos, boolean isFollow) {
        if (!AuthPreferences.isLoggedIn()) {
            ((Callback) getActivity()).invoke();
            return;
        }
        ShareaFeedViewModel viewModel = shareaFeedViewModel;
        boolean follow = !isFollow;
        List<ShareaPost> list = viewModel.posts.getValue();
        list.get(pos).setFollowFlag(follow);
        viewModel.posts.setValue(list);
        Disposable disposable = ShareaRepository.getInstance().doToggleSaveState(list.get(pos).getPostId(), follow)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> viewModel.updateFollowFlag(list, pos, follow),
                        throwable -> viewModel.onFollowError(list, pos, follow, throwable));
        viewModel.disposables.add(disposable);
    }

    @Override public void onContactSelected(Contact contact) {
        if (!AuthPreferences.isLoggedIn()) {
            ((Callback) getActivity()).invoke();
            return;
        }
        String userId = AuthPreferences.getUserId();
        // Selecting the logged-in user's own contact does nothing; any other contact opens the
        // profile dialog with the contact attached.
        if (!userId.equals(contact.getUserId())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bundle_contact", contact);
            AppUtils.startActivityByNameWithExtras(getActivity(), Navigation.Destination.PROFILE_DIALOG.label, bundle);
        }
    }

    @Override public void onPostSelected(ShareaPost shareaPost) {
        if (!AuthPreferences.isLoggedIn()) {
            ((Callback) getActivity()).invoke();
            return;
        }
        Bundle bundle = new Bundle();
        // Opens the share post screen with the post and the community type attached.
        bundle.putString("key_post_type", "type_community");
        bundle.putSerializable("key_obj_post", shareaPost);

        AppUtils.startActivityByNameWithExtras(getContext(), Navigation.Destination.SHARE_POST.label, bundle);
    }

    @Override public void onPostFollowChanged(ShareaPost shareaPost, boolean isComment) {
        if (!AuthPreferences.isLoggedIn()) {
            ((Callback) getActivity()).invoke();
            return;
        }
        Intent betaActivity = new Intent(getContext(), ShareaDetailsActivity.class);
        betaActivity.putExtra("key_obj_post", shareaPost);
        betaActivity.putExtra("key_post_type", "type_community");

        // isComment adds an entry point extra; the screen is started for a result so deletions or
        // updates return to onActivityResult.
        if(isComment) {
            betaActivity.putExtra("key_entrypoint_comment", "entrypoint_comment");
        }
        startActivityForResult(betaActivity, VIEW_SINGLE_POST_REQUEST_CODE);
    }

    private void setupViewModel() {
        // ViewModelProvider(this) scopes the view model to the fragment, so it outlives a
        // recreation of the fragment's view.
        shareaFeedViewModel = new ViewModelProvider(this).get(ShareaFeedViewModel.class);
    }

    private void observeViewModel() {
        // Observers are tied to the view lifecycle and stop when the view is destroyed.
        shareaFeedViewModel.posts.observe(getViewLifecycleOwner(), shareaPosts -> {
            shareaPostList = shareaPosts;
            ShareaFeedAdapter adapter = shareaFeedAdapter;
            // The diff is computed against the adapter's old posts before they are replaced, then
            // the contents are swapped and every row is redrawn.
            DiffUtil.calculateDiff(adapter.new PostDiffCallback(adapter.posts, shareaPosts)).dispatchUpdatesTo(adapter);
            adapter.posts.clear();
            adapter.posts.addAll(shareaPosts);
            adapter.notifyDataSetChanged();
        });
        // Every emission of refreshing, whatever its value, shows the generic error toast and
        // stops the refresh indicator.
        shareaFeedViewModel.refreshing.observe(getViewLifecycleOwner(), aBoolean -> {
            AppUtils.showToast(getContext(), getString(Strings.error_something_wrong_try_again), Toast.LENGTH_LONG, false);
            mSwipeRefreshLayout.setRefreshing(false);
        });
        shareaFeedViewModel.loading.observe(getViewLifecycleOwner(), isLoading ->
            mSwipeRefreshLayout.setRefreshing(isLoading)
        );
        // Only false hides the load-more spinner; true leaves it as it is.
        shareaFeedViewModel.emptyState.observe(getViewLifecycleOwner(), isEmpty -> {
            if (!isEmpty) {
                loadMoreSpinner.setVisibility(View.GONE);
            }
        });
        shareaFeedViewModel.hasMorePosts.observe(getViewLifecycleOwner(), canLoadMore -> {
            this.canLoadMore = canLoadMore;
        });
        // A null active network type switches the toast to the offline message.
        shareaFeedViewModel.errorMessage.observe(getViewLifecycleOwner(), error -> {
            String message = getString(Strings.error_something_wrong_try_again);
            String networkType = AppUtils.getActiveNetworkTypeName(getContext());
            if (networkType == null) {
                message = getString(Strings.error_offline);
            }
            AppUtils.showToast(getContext(), message, Toast.LENGTH_LONG, false);
        });
        shareaFeedViewModel.followUpdated.observe(getViewLifecycleOwner(), aBoolean -> {
            // true shows the saved message, false the unsaved one.
            int message = aBoolean ? Strings.message_post_has_been_saved : Strings.message_post_has_been_unsaved;
            AppUtils.showToast(getContext(), getString(message), Toast.LENGTH_LONG, true);
        });
        shareaFeedViewModel.followError.observe(getViewLifecycleOwner(), s -> {
            // The string from followError is shown as given.
            AppUtils.showToast(getContext(), s, Toast.LENGTH_LONG, false);
        });
    }

}
