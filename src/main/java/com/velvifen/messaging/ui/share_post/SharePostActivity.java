/*
 * Lets the user send one post, either a bulletin Post or a community ShareaPost, to contacts
 * chosen from a paged, searchable list. onCreate reads the post type and the post from the intent
 * extras and sets up the contact list. onPostCreate depends on those fields: it fills the matching
 * preview, observes RecentContactsViewModel's LiveData to drive the loader, empty state, paging
 * spinner and list, and starts the first load. Scrolling near the end fetches the next page, the
 * keyboard's search action starts a new search, and tapping a contact sends the post with the
 * typed message through the messaging service.
 */
package com.velvifen.messaging.ui.share_post;

import com.velvifen.kapp.R;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.models.Post;
import com.velvifen.core_lib.models.ShareaPost;
import com.velvifen.core_lib.util.AppLifeCycleUtil;
import com.velvifen.messaging.model.RecentContact;
import com.velvifen.messaging.service.model.request.SendChatReq;
import com.velvifen.messaging.service.repository.network.MessagingService;
import com.velvifen.messaging.ui.share_post.adapter.SharePostAdapter;
import com.velvifen.ui_lib.ui.MonsterratEditText;
import com.velvifen.ui_lib.ui.MonsterratTextView;
import com.velvifen.ui_lib.ui.SearchView;

import app.lib.assets.Resources2Ids;
import app.util.AppUtils;
import app.util.TextFormatter;
import app.lib.messaging.BackgroundIds;
import app.lib.messaging.ColorIds;
import app.lib.messaging.LayoutIds;
import app.lib.messaging.StringIds;
import app.resource.ids.ViewIds;
import app.messaging.repository.ChatMessageRepository;
import app.recent.viewmodel.RecentContactsViewModel;
import app.lib.ui.DrawableIds;
import app.ui.util.CategoryIconKt;
import app.ui.util.VerifiedBadgeText;
import app.ui.DividerDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import core.preferences.AuthPreferences;

public class SharePostActivity extends BaseActivity implements SharePostAdapter.OnContactClickListener {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.ll_loading)
    public LinearLayout llLoading;

    @BindView(R.id.iv_loader)
    public ImageView ivLoader;

    @BindView(R.id.ll_bulletin_container)
    public LinearLayoutCompat llBulletinContainer;

    @BindView(R.id.iv_category)
    public ImageView imgViewCategory;

    @BindView(R.id.tv_category)
    public AppCompatTextView txtViewCategory;

    @BindView(R.id.tv_time)
    public AppCompatTextView txtViewTime;

    @BindView(R.id.tv_content)
    public AppCompatTextView txtViewContent;

    @BindView(R.id.tv_source)
    public AppCompatTextView txtViewSource;

    @BindView(R.id.rv_contacts)
    public RecyclerView rvRecentContacts;

    @BindView(R.id.ll_community_container)
    public LinearLayoutCompat llCommunityContainer;

    @BindView(R.id.tv_sharea_feed_user_initials)
    public AppCompatTextView tvAvatar;

    @BindView(R.id.tv_sharea_feed_user_full_name)
    public AppCompatTextView tvUserFullName;

    @BindView(R.id.tv_sharea_feed_date_time)
    public AppCompatTextView tvDateTime;

    @BindView(R.id.tv_sharea_post_body)
    public AppCompatTextView tvPostBody;

    @BindView(R.id.et_message)
    public MonsterratEditText editText_message;

    @BindView(R.id.searchview_share_post_contacts)
    public SearchView searchView_contacts;

    @BindView(R.id.ll_container_placeholder_message)
    public LinearLayout llPlaceHolder;

    @BindView(R.id.tv_placeholder_title)
    public MonsterratTextView tvPlaceHolderTitle;

    @BindView(R.id.tv_placeholder_description)
    public MonsterratTextView tvPlaceHolderDescription;

    @BindView(R.id.tv_shared_post_list_recent)
    public AppCompatTextView tvLabelRecent;

    @BindView(R.id.iv_load_more)
    public ImageView loadMoreSpinner;

    @BindView(R.id.iv_profile_pic)
    public AppCompatImageView ivProfilePic;

    public SharePostAdapter adapter;

    public LinearLayoutManager layoutManager;

    public RecentContactsViewModel viewModel;

    /**
     * The value "type_bulletin" selects bulletinPost and any other value selects communityPost;
     * only the selected one of the two is filled.
     */
    public String postType;
    public Post bulletinPost;
    public ShareaPost communityPost;

    /**
     * Mirrors isSearching. When it is true an empty list shows the no-contacts texts, and when it
     * is false it shows the no-results texts.
     */
    public boolean recentLabelVisible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_share_post);
        new AppLifeCycleUtil("SharePost", getLifecycle());
        setSupportActionBar(mToolbar);
        // navigator is a field set up with the instance, so it already exists by the time this
        // lambda can run.
        mToolbar.setNavigationOnClickListener(v -> navigator.goBack());
        // The starting intent must carry extras holding key_post_type and key_obj_post, because
        // getExtras() returns null when an intent has no extras.
        postType = getIntent().getExtras().getString("key_post_type");
        if (postType.equals("type_bulletin"))

            bulletinPost = (Post) getIntent().getExtras().get("key_obj_post");
        else {
            communityPost = (ShareaPost) getIntent().getExtras().get("key_obj_post");
        }
        AppUtils.loadImage(this, DrawableIds.ic_spinner_blue, ivLoader);

        adapter = new SharePostAdapter(this, this);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvRecentContacts.setLayoutManager(layoutManager);
        rvRecentContacts.addItemDecoration(new DividerDecoration(this));
        rvRecentContacts.setAdapter(adapter);

        // Lets a message longer than three lines scroll inside the field instead of the parent
        editText_message.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (editText_message.getLineCount() > 3) {
                    if (v.getId() == editText_message.getId()) {
                        // Stops the parent from intercepting the gesture so drags scroll the text
                        // field, and ACTION_UP releases that hold. Masking with ACTION_MASK strips
                        // the pointer index bits before the comparison.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the EditText still handles it as
                // usual.
                return false;
            }
        });
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate, so postType and the matching post are already set.
        if (postType.equals("type_bulletin")) {
            llBulletinContainer.setVisibility(View.VISIBLE);
            llCommunityContainer.setVisibility(View.GONE);

            String strContent = bulletinPost.getTitle();
            imgViewCategory.setImageResource(CategoryIconKt.categoryIcon(bulletinPost.getCategory().toUpperCase()));
            if (strContent != null) {
                // replace acts once on each pair of spaces from left to right, so four spaces
                // become two and three spaces also become two. The whole trimmed title is then
                // made bold, and a null title leaves txtViewContent as it was.
                strContent = strContent.trim().replace("  ", " ");
                Spannable t = new SpannableString(strContent);
                t.setSpan(new StyleSpan(Typeface.BOLD), 0, strContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtViewContent.setText(t);
            }

            txtViewSource.setText(bulletinPost.getSource());
            // The source is shown through the post_source format string with the source filled in.
            txtViewSource.setText(String.format(getString(StringIds.post_source), bulletinPost.getSource()));

            String feedinfo = bulletinPost.getCategory().toUpperCase();
            txtViewCategory.setText(feedinfo);

            String time = AppUtils.formatDate(bulletinPost.getTimestamp(), "MMM d | h:mm a");
            txtViewTime.setText(TextFormatter.formatDisplayDate(time));
        } else {
            llCommunityContainer.setVisibility(View.VISIBLE);
            llBulletinContainer.setVisibility(View.GONE);
            tvAvatar.setText(TextFormatter.getInitials(communityPost.getFirstName(),
                    communityPost.getLastName()));

            // Avatar background and text colour change when the post's user id equals AuthPreferences.getUserId().
            tvAvatar.setBackground(ContextCompat.getDrawable(this, AuthPreferences.getUserId().equals(communityPost.getUserId())
                    ? BackgroundIds.circle_portica_bg : BackgroundIds.circle_foam_bg));

            tvAvatar.setTextColor(getResources().getColor(AuthPreferences.getUserId().equals(communityPost.getUserId())
                    ? ColorIds.white : ColorIds.silver));

            VerifiedBadgeText.VerifiedBadge.setTextWithBadgeDrawable(tvUserFullName, communityPost.getFullName(),
                    communityPost.getVerifiedBadge());

            tvDateTime.setText(TextFormatter.formatDisplayDate(
                    AppUtils.formatDate(communityPost.getTimestamp(), "MMM d | h:mm a")));
            tvPostBody.setText(communityPost.getBody());
            AppUtils.loadImageWithPlaceholder(communityPost.getProfilePic(), ivProfilePic, tvAvatar);
        }

        // ViewModelProvider scopes the view model to this activity, so it and its state survive
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(RecentContactsViewModel.class);

        // While loading is in progress the loader takes the list's place.
        viewModel.isLoading.observe(this, isLoading -> {
            llLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            rvRecentContacts.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        });

        viewModel.isFetchingMore.observe(this, isFetchingMore -> {
            loadMoreSpinner.setVisibility(isFetchingMore ? View.VISIBLE : View.GONE);
        });

        // Texts are set only when the empty state is shown, chosen by recentLabelVisible as last
        // set by the isSearching observer. Visibility is updated either way, and the empty state
        // hides the list.
        viewModel.showEmptyState.observe(this, showEmptyState -> {
            if(showEmptyState) {
                showPlaceholder(getString(!recentLabelVisible ? StringIds.no_results : StringIds.no_sharea_contacts),
                        getString(!recentLabelVisible ? StringIds.try_search_again : StringIds.start_adding_contacts));
            }
            llPlaceHolder.setVisibility(showEmptyState ? View.VISIBLE : View.GONE);
            rvRecentContacts.setVisibility(showEmptyState ? View.GONE : View.VISIBLE);
        });

        viewModel.isSearching.observe(this, isSearching -> {
            recentLabelVisible = isSearching;
            tvLabelRecent.setVisibility(isSearching ? View.VISIBLE : View.GONE);
        });

        // The diff runs from the adapter's current list to the new one before that list is
        // replaced, because clearing first would leave nothing to compare. The new contacts are
        // then copied into the adapter's own list and the whole list is redrawn.
        viewModel.recentContacts.observe(this, contact -> {
            SharePostAdapter contactsAdapter = adapter;
            DiffUtil.calculateDiff(contactsAdapter.new ContactDiffCallback(contactsAdapter.contacts, contact))
                    .dispatchUpdatesTo(contactsAdapter);
            contactsAdapter.contacts.clear();
            contactsAdapter.contacts.addAll(contact);
            adapter.notifyDataSetChanged();
        });

        // Only sets placeholder texts: a generic error plus a toast when a network is connected,
        // or an offline message otherwise. Whether the placeholder appears is left to the
        // showEmptyState observer.
        viewModel.isError.observe(this, isError -> {
            if(isError) {
                if (AppUtils.isNetworkConnected(this)) {
                    showPlaceholder(getString(StringIds.label_something_went_wrong), getString(StringIds.label_please_try_again));
                    AppUtils.showToast(this, getString(StringIds.error_something_wrong_try_again), Toast.LENGTH_LONG, false);
                } else {
                    showPlaceholder(getString(StringIds.error_offline), getString(StringIds.error_offline_message));
                }
            }
        });

        // Starts the first load once every observer is registered.
        viewModel.refresh();

        rvRecentContacts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    // Example for the test below: with 20 items, 8 on screen and the first visible
                    // at position 7, 20 - 8 = 12 is at most 7 + 5 = 12, so the next page is
                    // requested. With the first visible at 6 it is not yet requested, and a list
                    // of fewer than 20 items never pages.
                    int visibleItemCount = rvRecentContacts.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                    // Load the next page once at least one full page is shown and the end is near
                    if (totalItemCount >= 20 && totalItemCount - visibleItemCount <= (firstVisibleItemPosition + 5)) {
                        // isFetchingMore is set before the request so further scroll events cannot
                        // start a second one. This code resets it only when hasMore is false.
                        if(!viewModel.isFetchingMore.getValue()) {
                            viewModel.isFetchingMore.setValue(true);
                            if(viewModel.hasMore) {
                                // When isSearching is true the next page comes from
                                // loadRecentContacts; otherwise it comes from searchContacts, with
                                // isSearching kept false.
                                if(viewModel.isSearching.getValue()) {
                                    viewModel.loadRecentContacts();
                                } else {
                                    viewModel.isSearching.setValue(false);
                                    viewModel.searchContacts();
                                }
                            } else
                                viewModel.isFetchingMore.setValue(false);
                        }
                    }
                }
            }
        });

        AppUtils.loadImage(this,  Resources2Ids.ic_spinner_blue, loadMoreSpinner);

        // Clearing the search empties the field and reloads from the start through refresh.
        searchView_contacts.setOnClearListener(() -> {
            searchView_contacts.getEdittext().getText().clear();
            viewModel.refresh();;
        });

        searchView_contacts.setOnEditorActionListener((v, actionId, event) -> {
            // A search is ignored while a load or page fetch is running. Otherwise the view model
            // is reset to an empty list at offset 0 with the trimmed keyword, and isSearching is
            // set false so the recent label hides and an empty result shows the no-results texts.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                RecentContactsViewModel searchViewModel = viewModel;
                String keyword = searchView_contacts.getText().trim();
                if (!searchViewModel.isLoading.getValue() && !searchViewModel.isFetchingMore.getValue()) {
                    searchViewModel.isLoading.setValue(true);
                    searchViewModel.showEmptyState.setValue(false);
                    searchViewModel.recentContacts.setValue(new ArrayList<>());
                    searchViewModel.isSearching.setValue(false);
                    searchViewModel.offset = 0;
                    searchViewModel.searchText = keyword;
                    searchViewModel.searchContacts();
                }
                // The keyboard is hidden even when the search was ignored, and returning false
                // leaves the action unconsumed.
                AppUtils.hideKeyboard(this, searchView_contacts.getEdittext());
                return false;
            }
            return false;
        });
    }

    @Override
    public void onContactClicked(RecentContact contact) {
        RecentContactsViewModel contactViewModel = viewModel;
        String message = editText_message.getText().toString().trim();
        Post post = bulletinPost;
        ShareaPost shareaPost = communityPost;
        contact.setSending(true);
        contact.setSent(false);
        contactViewModel.updateContact(contact);
        // Both post fields are passed, and the one not chosen by postType is null. The timestamp
        // is the device's current time in milliseconds.
        SendChatReq req = new SendChatReq(message, AuthPreferences.getUserId(), contact.getRecepientId(), System.currentTimeMillis(),
                post, null, shareaPost);
        ChatMessageRepository repository = ChatMessageRepository.getInstance();
        boolean groupChat = contact.isGroupChat();
        MessagingService service = repository.messagingService;
        // Group contacts use the group-chat call. ignoreElements keeps only completion or failure,
        // the request runs on the io scheduler, and the callbacks run on the main thread to report
        // this contact's outcome to the view model.
        Disposable disposable = (groupChat ? service.sendGroupChatMessage(req) : service.sendChatMessage(req))
                .ignoreElements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> contactViewModel.onMessageSent(contact),
                        throwable -> contactViewModel.onMessageSendFailed(contact, throwable));
        // The subscription is kept in the view model's disposables rather than in the activity.
        contactViewModel.disposables.add(disposable);
    }

    /**
     * Sets the texts only; whether the placeholder is visible is decided by the showEmptyState
     * observer.
     */
    public final void showPlaceholder(String title, String description) {
        tvPlaceHolderTitle.setText(title);
        tvPlaceHolderDescription.setText(description);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the keyboard each time the screen returns to the foreground.
        AppUtils.hideKeyboard(this, searchView_contacts);
    }

    /** Toolbar navigation of this screen. */
    public final Navigator navigator = new Navigator();

    /**
     * As an inner class, its goBack acts on this activity.
     */
    public class Navigator {
        /** Leaves the screen as the back key does. */
        public void goBack() {
            onBackPressed();
        }
    }
}
