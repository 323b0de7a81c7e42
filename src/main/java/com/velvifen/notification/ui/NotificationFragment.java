/*
 * Shows the user's notifications in a list with pull-to-refresh, a bottom page spinner and an
 * empty state, all driven by LiveData from NotificationViewModel. onViewCreated sets up the list
 * and the observers, then starts the first load. Scrolling near the end asks for the next page,
 * and pulling down reloads from the start. The isLoading observer keeps the swipe indicator and
 * the bottom spinner from showing at the same time. Each action reported by the adapter first
 * tells the view model to open that notification, then starts the matching screen.
 */
package com.velvifen.notification.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.comment_ui.ui.fullcomments.FullCommentActivity;
import com.velvifen.core_lib.models.Contact;
import com.velvifen.notification.ui.adapter.NotificationAdapter;
import com.velvifen.ui_lib.ui.WebViewActivity;

import app.core.fragment.BaseFragment;
import app.util.AppConstants;
import app.util.AppUtils;
import app.modules.notification.NotificationDrawables;
import app.modules.notification.NotificationIds;
import app.modules.notification.NotificationLayouts;
import app.modules.notification.NotificationStrings;
import app.notification.viewmodel.NotificationViewModel;
import app.notification.callback.Refreshable;
import app.ui.DividerDecoration;

public class NotificationFragment extends BaseFragment implements NotificationAdapter.NotificationActionListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Mirrors the latest viewModel.isLoading value, so the scroll listener can decide whether to
     * show the bottom spinner.
     */
    public boolean isLoading;
    public NotificationViewModel viewModel;
    /**
     * The host context, cast in onAttach. It is asked to refresh on every pull-down.
     */
    public Refreshable listener;
    public LinearLayoutManager layoutManager;
    public NotificationAdapter adapter;

    @BindView(NotificationIds.tv_toolbar_title)
    public AppCompatTextView tvToolbarTitle;
    @BindView(NotificationIds.srl_refresh)
    public SwipeRefreshLayout srlRefresh;
    @BindView(NotificationIds.rv_notif_list)
    public RecyclerView rvNotificationList;
    @BindView(NotificationIds.group_notif_center_empty)
    public Group groupNotifCenterEmpty;
    @BindView(NotificationIds.iv_page_loading)
    public AppCompatImageView ivPageLoading;


    public NotificationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(NotificationLayouts.fragment_notification, container, false);
        // The returned Unbinder releases the bound views later. Binding must happen before the
        // title is set on the next lines.
        unbinder = ButterKnife.bind(this, view);
        // Scoped to this fragment, so the view model and the data it has loaded survive
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        tvToolbarTitle.setText(getString(NotificationStrings.label_notifications));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment itself receives the adapter's notification action callbacks.
        adapter = new NotificationAdapter(this);
        layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        rvNotificationList.setLayoutManager(layoutManager);
        rvNotificationList.setHasFixedSize(true);
        rvNotificationList.setAdapter(adapter);
        rvNotificationList.addItemDecoration(new DividerDecoration(getActivity()));

        AppUtils.loadImage(
                requireContext(), NotificationDrawables.ic_spinner_blue, ivPageLoading);

        srlRefresh.setOnRefreshListener(this);
        rvNotificationList.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        // Only downward scrolls (positive dy) can load more. Any other scroll
                        // hides the bottom spinner if it is showing.
                        if (dy > 0) {
                            int visibleItemCount = rvNotificationList.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                            // paging starts once at least one full page is loaded
                            if (totalItemCount >= 20) {
                                // Loads the next page once five or fewer rows lie below the
                                // visible ones. Example: with 40 rows, 10 on screen and the first
                                // visible at 25, 40 - 10 = 30 is not above 25 + 5, so loading
                                // starts.
                                if ((totalItemCount - visibleItemCount) <= (firstVisibleItemPosition + 5)) {
                                    viewModel.loadNotifications(false);
                                }

                                // The bottom spinner appears only at the very end of the list
                                // while a load runs, and not when srlRefresh.isRefreshing() is set.
                                if ((totalItemCount - visibleItemCount) <= firstVisibleItemPosition) {
                                    // With the same 40 rows and 10 on screen, this point is
                                    // reached only once the first visible row is 30 or later.
                                    if (isLoading) {

                                        if (!srlRefresh.isRefreshing()) {
                                            ivPageLoading.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        } else if (ivPageLoading.getVisibility() == View.VISIBLE) {
                            ivPageLoading.setVisibility(View.GONE);
                        }
                    }
                });

        viewModel
                .isLoading
                .observe(
                        getViewLifecycleOwner(),
                        isLoadingValue -> {
                            // Stored before any view changes, so a later scroll sees the current
                            // loading state.
                            isLoading = isLoadingValue;
                            if (isLoadingValue) {
                                // A running load shows the bottom spinner unless the swipe
                                // indicator is already showing progress. When loading stops, both
                                // indicators are cleared.
                                if (!srlRefresh.isRefreshing()) {
                                    ivPageLoading.setVisibility(View.VISIBLE);
                                } else {
                                    ivPageLoading.setVisibility(View.GONE);
                                }
                            } else {
                                srlRefresh.setRefreshing(false);
                                ivPageLoading.setVisibility(View.GONE);
                            }
                        });

        viewModel
                .loadErrorMessage
                .observe(
                        getViewLifecycleOwner(),
                        errorMessage -> {
                            // Every load error message is shown as a long toast.
                            AppUtils.showToast(requireContext(),errorMessage,Toast.LENGTH_LONG,false);
                        });

        viewModel
                .notifications
                .observe(
                        getViewLifecycleOwner(),
                        results -> {
                            // Non-empty results replace the rows (they hold every page loaded). An empty result shows the
                            // empty-state group and clears rows already in the adapter.
                            if (results.size() > 0) {
                                groupNotifCenterEmpty.setVisibility(View.GONE);
                                adapter.setItems(results);
                            } else {
                                groupNotifCenterEmpty.setVisibility(View.VISIBLE);
                                adapter.setItems(results);
                            }
                        });

        viewModel
                .openErrorMessage
                .observe(
                        getViewLifecycleOwner(),
                        resMessage -> {
                        });

        // The swipe indicator is turned on before the first load, so the isLoading observer hides
        // the bottom spinner during it. true requests a load from the start, as in onRefresh,
        // while scrolling passes false.
        srlRefresh.setRefreshing(true);
        viewModel.loadNotifications(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host context must implement Refreshable. Otherwise attaching fails with a
            // ClassCastException whose message includes the context.
            listener = (Refreshable) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement NotificationFragmentListener");
        }
    }

    @Override
    public void onContactInviteAccepted(Contact contact, String notificationId) {
        // Every action handler reports the notification as opened before navigating. Here the
        // contact is passed as a Serializable extra to the CONTACT_LIST destination.
        viewModel.openNotification(notificationId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_obj_contact", contact);
        AppUtils.startActivityByNameWithExtras(requireContext(), AppConstants.ChatDestinations.CONTACT_LIST.label, bundle);
    }

    @Override
    public void onContactInvite(String notificationId) {
        viewModel.openNotification(notificationId);
        AppUtils.startActivityByName(requireContext(), AppConstants.ChatDestinations.CONTACT_INVITE.label);
    }

    @Override
    public void onBoardNiceClicked(String postId, String notificationId) {
        viewModel.openNotification(notificationId);
        Bundle bundle = new Bundle();
        bundle.putString("key_post_id", postId);
        bundle.putString("key_entrypoint_comment", "entrypoint_comment_list");
        // Opens the SHAREA_DETAILS destination for postId with the comment-list entrypoint.
        // onShareaCommentClicked opens the same destination and also adds the comment id.
        AppUtils.startActivityByNameWithExtras(getActivity(), AppConstants.ChatDestinations.SHAREA_DETAILS.label, bundle);
    }

    @Override
    public void onShareaCommentClicked(String postId, String commentId, String notificationId) {
        viewModel.openNotification(notificationId);
        Bundle bundle = new Bundle();
        bundle.putString("key_post_id", postId);
        bundle.putString("key_entrypoint_comment", "entrypoint_comment_list");
        bundle.putString("key_comment_id", commentId);
        AppUtils.startActivityByNameWithExtras(getActivity(), AppConstants.ChatDestinations.SHAREA_DETAILS.label, bundle);
    }

    @Override
    public void onCommentReplyClicked(boolean isBulletin, String commentId, String replyId, String notificationId) {
        viewModel.openNotification(notificationId);
        Bundle bundle = new Bundle();
        bundle.putString("key_reply_id", replyId);
        bundle.putString("key_comment_id", commentId);

        // Replies open FullCommentActivity directly. isBulletin chooses the screen type extra, and
        // the reply and comment ids are passed in the bundle.
        Intent intent = new Intent(requireContext(), FullCommentActivity.class);
        intent.putExtra("intent_screen_type", (isBulletin ? "type_bulletin" : "type_community"));
        intent.putExtras(bundle);
        intent.putExtra("key_entrypoint_comment", "entrypoint_comment_reply");
        startActivity(intent);
    }

    @Override
    public void onUserMuteToggled(String notificationId) {
        viewModel.openNotification(notificationId);
        // Opens a fixed page in WebViewActivity, passed as the key_url extra.
        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("key_url", "https://docs.example/"));
    }

    @Override
    public void onRefresh() {
        // The host is told to refresh before the list reloads from the start. The isLoading
        // observer stops the swipe indicator when the load ends.
        listener.refresh();
        viewModel.loadNotifications(true);
    }
}
