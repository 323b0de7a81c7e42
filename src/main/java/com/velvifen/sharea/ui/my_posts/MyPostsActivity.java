/*
 * Lists community posts from MyPostsViewModel in a RecyclerView with swipe-to-refresh, scroll
 * paging and an error layout. Every load goes through loadPosts, which writes to refreshTrigger.
 * LoadStateObserver and DeleteStateObserver render the view model's postsOnRefresh and
 * postUpdates. Tapping a post opens its details for request 1112, and the action button opens a
 * bottom sheet menu bound to that post. The public static getters give the helper classes access
 * to the binding, adapter and menu.
 */
package com.velvifen.sharea.ui.my_posts;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.kapp.R;
import com.velvifen.sharea.ui.viewpost.ShareaDetailsActivity;
import com.velvifen.ui_lib.ui.WebViewActivity;

import app.myposts.DeleteStateObserver;
import app.myposts.LoadStateObserver;
import app.myposts.MyPostsViewModel;
import app.myposts.PostMenuItemListener;
import app.myposts.PostsScrollListener;
import app.myposts.RetryClickListener;
import app.sharea.data.ShareaRepository;
import app.sharea.ui.ShareaListBinding;
import app.ui.binding.AppBarBinding;
import app.ui.dialog.BottomSheetMenu;
import app.ui.dialog.MessageDialogFragment;
import app.url.ContactListPresenter;
import app.ui.util.ViewModels;

/**
 * The user's own community posts (Account tab, "my posts"), paged by offset, each with an edit
 * (request 1113) and delete menu. The helpers in app.myposts drive the list.
 */
public class MyPostsActivity extends BaseActivity implements ContactListPresenter.Listener, ContactListPresenter.UrlHandler {

    public ShareaListBinding viewBinding;
    public MyPostsViewModel viewModel;
    public ContactListPresenter adapter;
    public LinearLayoutManager linearLayoutManager;
    /**
     * All rows share this menu; its payload is overwritten with the tapped post before each show.
     */
    public BottomSheetMenu<ShareaPost> bottomMenuDialog;
    public DialogFragment deleteDialog;
    /**
     * Reloads from the first page; it is set in onCreate.
     */
    public Runnable retryAction;

    public static ShareaListBinding getViewBinding(MyPostsActivity activity) {
        return activity.viewBinding;
    }

    public static ContactListPresenter getAdapter(MyPostsActivity activity) {
        return activity.adapter;
    }

    public static BottomSheetMenu<ShareaPost> getBottomMenuDialog(MyPostsActivity activity) {
        return activity.bottomMenuDialog;
    }

    /** The loader shown while a delete runs; DeleteStateObserver dismisses it. */
    public static void showDeleteDialog(MyPostsActivity activity) {
        // A new dialog is built on every call and replaces the field, so only the latest one stays
        // reachable.
        activity.deleteDialog = new MessageDialogFragment("", "", true);
        activity.deleteDialog.show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_posts);

        AppBarBinding appBar = AppBarBinding.bind(findViewById(R.id.app_bar_my_posts));
        // The binding is assembled from views found by id. Each cast fails with a
        // ClassCastException if the layout uses another view type under that id.
        viewBinding = new ShareaListBinding((ConstraintLayout) findViewById(R.id.rl_my_posts), appBar,
                (AppCompatImageView) findViewById(R.id.iv_loader), (AppCompatImageView) findViewById(R.id.iv_my_posts_error),
                (RecyclerView) findViewById(R.id.rv_my_posts), (SwipeRefreshLayout) findViewById(R.id.srl_my_posts),
                (MaterialTextView) findViewById(R.id.tv_error_title), (MaterialTextView) findViewById(R.id.tv_my_posts_retry));

        setSupportActionBar(appBar.toolbar);
        // The up arrow shown here is handled in onOptionsItemSelected as android.R.id.home. The
        // toolbar title is hidden.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        viewModel = ViewModels.get(this, MyPostsViewModel.class, () -> new MyPostsViewModel(ShareaRepository.getInstance()));

        // The activity serves as both the row listener and the URL handler for the adapter.
        adapter = new ContactListPresenter(this, this);
        linearLayoutManager = new LinearLayoutManager(this);
        viewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.addOnScrollListener(new PostsScrollListener(this));
        viewBinding.swipeRefresh.setOnRefreshListener(() -> loadPosts(true));

        retryAction = () -> loadPosts(true);
        viewBinding.countText.setOnClickListener(new RetryClickListener(this));

        bottomMenuDialog = new BottomSheetMenu<>(this, R.menu.menu_edit_community_post);
        // Item clicks on the menu go to PostMenuItemListener. The post they concern is whatever
        // onItemActionClick last put in payload.
        bottomMenuDialog.adapter.listener = new PostMenuItemListener(this);

        viewModel.postsOnRefresh.observe(this, new LoadStateObserver(this));
        viewModel.postUpdates.observe(this, new DeleteStateObserver(this));

        // The first page is requested as soon as the observers are attached.
        loadPosts(true);
    }

    /** A refresh starts again from the first page; otherwise the next page is asked for. */
    public void loadPosts(boolean refresh) {
        if (refresh) {
            // Resetting canLoadMore lets paging resume after an earlier load reached the end. A
            // non-refresh call leaves the flag as the view model set it.
            viewModel.canLoadMore = true;
        }
        viewModel.refreshTrigger.setValue(refresh);
    }

    public void onLoading() {
        // A new load hides the error views left by a previous failure.
        showErrorLayout(false);
    }

    public void showErrorLayout(boolean show) {
        // The error image, title and retry text always share one visibility.
        int visibility = show ? View.VISIBLE : View.GONE;
        viewBinding.secondaryImage.setVisibility(visibility);
        viewBinding.titleText.setVisibility(visibility);
        viewBinding.countText.setVisibility(visibility);
    }

    @Override
    public void onItemClick(ShareaPost post) {
        Intent intent = new Intent(this, ShareaDetailsActivity.class);
        intent.putExtra("key_obj_post", post);
        // Request code 1112 is matched in onActivityResult.
        startActivityForResult(intent, 1112);
    }

    @Override
    public void onItemActionClick(ShareaPost post) {
        // The payload must be set before show, so the menu acts on this post.
        bottomMenuDialog.payload = post;
        bottomMenuDialog.show();
    }

    @Override
    public void handleUrl(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("key_url", url);
        startActivity(intent);
    }

    /** An edit (1113) or a change made on the post's screen (1112) reloads the list. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads; a cancelled or other result leaves the list as it is.
        if ((requestCode == 1113 || requestCode == 1112) && resultCode == RESULT_OK) {
            loadPosts(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Treats the up arrow enabled in onCreate the same way as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
