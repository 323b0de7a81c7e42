/*
 * Shows the signed-in user's account tab: a header drawn from AuthPreferences, plus saved-post,
 * post, contact and request counts fetched through AccountViewModel. onViewCreated creates the
 * view model, subscribes to its account, loading and error streams, and starts a load.
 * Swipe-to-refresh, onResume, refreshProfile and a broadcast receiver all trigger the same
 * loadUserAccount call. Each account that arrives updates the counts, stores the names, badge and
 * picture through AppUtils, and redraws the header. Views are bound in onCreateView and released
 * in onDestroyView, so every view access must fall between those two calls.
 */
package com.velvifen.profile.ui.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvifen.profile.model.UserAccount;
import com.google.android.material.textview.MaterialTextView;

import app.util.AppUtils;
import app.util.TextFormatter;
import app.modules.profile.R;
import app.modules.profile.R2;
import app.profile.account.AccountViewModel;
import app.ui.util.VerifiedBadgeText;

import core.preferences.AuthPreferences;

public class ProfileFragment extends Fragment {



    @BindView(R2.id.tv_user_name)
    public AppCompatTextView tvUserName;
    @BindView(R2.id.tv_initials)
    public AppCompatTextView tvInitials;
    @BindView(R2.id.iv_profile_pic)
    public AppCompatImageView ivProfilePic;
    @BindView(R2.id.tv_saved_post_count)
    public MaterialTextView tvSavedPosts;
    @BindView(R2.id.tv_post_count)
    public MaterialTextView tvMyPostCount;
    @BindView(R2.id.tv_contact_count)
    public AppCompatTextView tvContactCount;
    @BindView(R2.id.rl_contact_request)
    public RelativeLayout rlContactRequest;
    @BindView(R2.id.tv_contact_req_count)
    public AppCompatTextView tvRequestCount;
    @BindView(R2.id.tv_view_account)
    public AppCompatTextView tvViewAccount;
    @BindView(R2.id.view_red_dot)
    public View viewRedDot;

    @BindView(R2.id.srl_container)
    public SwipeRefreshLayout swipeRefreshLayout;


    @BindView(R2.id.rl_saved_post_list)
    public RelativeLayout rlSavedPosts;

    public AccountViewModel profileViewModel;

    /**
     * Holds the last non-null account from the view model for the click handlers in
     * ProfileFragment_ViewBinding; it stays null until the first load delivers.
     */
    public UserAccount userAccount;

    private Unbinder unbinder;

    /**
     * Reloads the account whenever a matching broadcast arrives; it is registered only between
     * onResume and onPause.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadUserAccount();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Must mirror the registration in onResume, because unregistering a receiver that was
        // never registered throws, so the two calls have to stay paired.
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().registerReceiver(broadcastReceiver, new IntentFilter("com.velvifen.kapp.contactinvite"));
        loadUserAccount();
    }

    public void loadUserAccount(){
        // Requires profileViewModel, which onViewCreated creates, so any caller must run after the
        // view exists.
        profileViewModel.loadAccount(AuthPreferences.getUserId());
    }

    /** The dashboard's reload of the account tab when it is shown again. */
    public void refreshProfile() {
        // Redraws the header from the stored preferences at once, so the name and picture show
        // before the fresh account arrives.
        bindHeader();
        loadUserAccount();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        profileViewModel  = new ViewModelProvider(this).get(AccountViewModel.class);

        bindHeader();

        swipeRefreshLayout.setColorSchemeResources(R.color.ocean, R.color.cornflower);


        // Null emissions are ignored, so the screen keeps the previous counts.
        profileViewModel.getAccount().observe(getViewLifecycleOwner(), userAccount -> {
            if(userAccount != null) {

                this.userAccount = userAccount;

                 int totalSavedPost = userAccount.getSavedPostCount();

                 int totalMyPost = userAccount.getPostCount();

                 int totalContacts = userAccount.getContactList();

                int contactsRequest = userAccount.getContactRequests();


                // The count is passed twice: first to pick the plural form (in English, 1 selects
                // the one-form and 3 the other-form) and again to fill the format placeholder.
                tvSavedPosts.setText(getContext().getResources().getQuantityString(R.plurals.label_saved_posts_count, totalSavedPost, totalSavedPost));

                tvMyPostCount.setText(getContext().getResources().getQuantityString(R.plurals.label_post_count, totalMyPost, totalMyPost));

                tvContactCount.setText(getContext().getResources().getQuantityString(R.plurals.label_contact_count, totalContacts, totalContacts));

                tvRequestCount.setText(getResources().getString(R.string.label_request_count, contactsRequest, userAccount.getSentRequestCount()));
                // The red dot marks only pending incoming requests; sent requests appear in the
                // label but never show the dot.
                viewRedDot.setVisibility(contactsRequest > 0 ? View.VISIBLE : View.GONE);


                AppUtils.putStringPreference("key_first_name", userAccount.getFirstName());
                AppUtils.putStringPreference("key_last_name", userAccount.getLastName());
                AppUtils.putStringPreference("key_verified_badge", userAccount.getVerifiedBadge());
                AppUtils.putStringPreference("key_profile_pic", userAccount.getProfilePic());

                bindHeader();

            }
        });

        profileViewModel.isLoading().observe(getViewLifecycleOwner(), loading -> {
            swipeRefreshLayout.setRefreshing(loading);
            // The request row is disabled while a load runs, so its handler reads userAccount only
            // between loads.
            rlContactRequest.setEnabled(!loading);
        });

        profileViewModel.getErrorMessage().observe(getViewLifecycleOwner(), message -> {
            AppUtils.showToast(getContext(), message, Toast.LENGTH_LONG, false);
        });

        // Each pull reuses the same load, and the loading observer above stops the spinner when
        // the view model reports completion.
        swipeRefreshLayout.setOnRefreshListener(this::loadUserAccount);

        loadUserAccount();
    }

    public final void bindHeader(){
        tvInitials.setText(TextFormatter.getInitials(AuthPreferences.getFirstName(), AuthPreferences.getLastName()));
        VerifiedBadgeText.setTextWithBadgeImage(tvUserName, AuthPreferences.getFullName(), AuthPreferences.getVerifiedBadge());
        AppUtils.loadImageWithPlaceholder(AuthPreferences.getProfilePic(), ivProfilePic, tvInitials);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_fragment, container, false);
        // Keeps the unbinder so onDestroyView can release these view references along with their
        // click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder after unbinding keeps a second onDestroyView from calling unbind
        // again, which throws once the bindings are cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
