/*
 * Hosts the four bottom-navigation tabs (home, chats, notifications, account), keeping one
 * instance of each fragment and showing or hiding them through switchFragment, with activeFragment
 * recording which one is visible. A tab selection runs through navigationItemSelectedListener,
 * which sets currentView and clears badges before switching. Guests are stopped at every tab after
 * the first by a click listener that opens the sign-up overlay in invoke. Intent extras read in
 * onCreate (a nested redirect and an alarm day, hour and elapsed count) are acted on in
 * onPostCreate through selectTab and setSelectedItemId. Chat events arrive through onMessage and
 * drive the chat badge and local conversation deletion, while a receiver registered in onResume
 * and unregistered in onPause shows the notifications badge.
 */
package com.velvifen.dashboard.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvifen.authentication_lib.ui.AuthenticationActivity;
import app.messaging.repository.ConversationRepository;
import com.velvifen.core_lib.analytics.ScreenTracker;
import com.velvifen.core_lib.base.AppService;
import com.velvifen.core_lib.base.BaseActivity;
import app.listener.Callback;
import app.chat.ChatClient;
import app.chat.ChatListener;
import com.velvifen.core_lib.models.Contact;
import com.velvifen.core_lib.models.Message;
import com.velvifen.core_lib.session.SessionTracker;
import com.velvifen.core_lib.utils.CoreUtils;
import app.util.StringUtil;
import com.velvifen.dashboard.R;
import com.velvifen.dashboard.ui.view.BottomNavigationViewIndicator;
import app.notification.callback.Refreshable;
import com.velvifen.home_ui.ui.home.HomeFragment;
import com.velvifen.messaging.ui.inbox.InboxFragment;
import com.velvifen.notification.ui.NotificationFragment;
import com.velvifen.profile.ui.profile.ProfileFragment;
import com.velvifen.profile.ui.profile_dialog.UserProfileDialog;
import com.velvifen.widgets.PagerCallbacks;
import com.velvifen.widgets.dialog.OverlayDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.ChipGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import core.preferences.AuthPreferences;

/**
 * Other components call back into the dashboard through its overrides invoke, onMessage, refresh
 * and showUserProfile.
 */
public class DashboardActivity extends BaseActivity
        implements Callback, PagerCallbacks.ViewPagerInterface, ChatListener, Refreshable {


    public BottomNavigationView           navigationView;
    public BottomNavigationViewIndicator  navigationIndicator;
    public View                           noticeContainer;
    public TextView                       tvNoticeMsg;
    public TextView                       tvNoticeBtn;
    public ChatClient                     chatClient;
    /**
     * The tab fragments are created once with the activity and reused; switchFragment adds each
     * one on its first show and afterwards only hides or shows it, so their state lasts across tab
     * changes. Only homeFragment is ever replaced, and only when its pager is null.
     */
    public HomeFragment                   homeFragment          = new HomeFragment();
    public InboxFragment                  inboxFragment         = new InboxFragment();
    public NotificationFragment           notificationFragment  = new NotificationFragment();
    public ProfileFragment                profileFragment       = new ProfileFragment();
    /**
     * Holds the support fragment manager in which switchFragment builds every tab transaction.
     */
    public final FragmentManager          hostFragmentManager   = getSupportFragmentManager();
    /**
     * Null until the first switchFragment; it is compared by identity to tell a newly chosen tab
     * from a reselected one.
     */
    public Fragment                       activeFragment        = null;
    /**
     * currentView is stored under key_current_view; previousView is captured from AuthPreferences
     * at each tab selection and stored under key_previous_view when the tab actually changes.
     */
    public String                         currentView;
    public String                         previousView;
    public CompositeDisposable            compositeDisposable;
    /**
     * These hold extras from the launching intent. onCreate defaults them to empty text or 0, so
     * the later checks never need a null test.
     */
    public String                         nestedBottomMenu      = "";
    public String                         alarmDay              = "";
    public int                            alarmHour             = 0;
    public int                            alarmElapsed          = 0;

    /**
     * Fires on the new-notification broadcast only between onResume and onPause. It shows the
     * badge but leaves the stored key_notification_badge flag unchanged.
     */
    public BroadcastReceiver              notificationReceiver  = new BroadcastReceiver() {
                                                                      @Override
                                                                      public void onReceive(Context context, Intent intent) {
                                                                          setNotificationBadgeVisible(true);
                                                                      }
                                                                  };


    /**
     * Matches the chosen item by its title text against the string resources, not by item id; an
     * unknown title returns true without switching. Returning true keeps the item shown as
     * selected.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            final String menuTitle = item.getTitle().toString();
            // keep the previous screen of the user
            previousView = AuthPreferences.getCurrentView();
            // Points the shared chat client's listener back at this activity on every tab
            // selection.
            if (null != chatClient) {
                chatClient.listener = DashboardActivity.this;
            }
            Fragment fragment;
            if (getString(R.string.screen_title_home).equals(menuTitle)) {
                // Home reuses the sub-view name that the home screen stored, rather than a fixed
                // screen name.
                currentView = CoreUtils.getString("key_home_current_view");
                fragment = homeFragment;
            } else if (getString(R.string.screen_title_chats).equals(menuTitle)) {
                setChatBadgeVisible(false);
                currentView = "ChatMessages";
                fragment = inboxFragment;
            } else if (getString(R.string.screen_title_notifications).equals(menuTitle)) {
                setNotificationBadgeVisible(false);
                // The stored flag is cleared as well, otherwise onResume would show the badge
                // again from it.
                CoreUtils.putBoolean("key_notification_badge", false);
                currentView = "NotificationCenter";
                fragment = notificationFragment;
                // Only a fragment that is already added and not currently visible is reloaded
                // here. A reselect is handled inside switchFragment, and a fragment not yet added
                // is skipped.
                if (notificationFragment.isAdded() && activeFragment != notificationFragment) {
                    notificationFragment.srlRefresh.setRefreshing(true);
                    notificationFragment.viewModel.loadNotifications(true);
                }
            } else if (getString(R.string.screen_title_account).equals(menuTitle)) {
                currentView = "AccountProfileMenu";
                fragment = profileFragment;
                if (profileFragment.isAdded() && activeFragment != profileFragment) {
                    profileFragment.refreshProfile();
                }
            } else {
                return true;
            }
            switchFragment(fragment);
            return true;
        }
    };


    /**
     * Clears the notifications badge both on screen and in the stored flag, the same two steps the
     * notifications tab runs when selected.
     */
    @Override
    public void refresh() {
        setNotificationBadgeVisible(false);

        CoreUtils.putBoolean("key_notification_badge", false);

    }

    public void setNotificationBadgeVisible(boolean visible) {
        // The notifications badge sits on menu item index 2, so the menu order must stay home,
        // chats, notifications, account. getOrCreateBadge creates the badge on first use.
        navigationView.getOrCreateBadge(navigationView.getMenu().getItem(2).getItemId()).setVisible(visible, false);
    }

    /**
     * Shows a sign-up overlay whose first action opens AuthenticationActivity at the sign-up
     * destination and whose other action opens it at login; each action dismisses the dialog
     * first. The guest click listener set up in onCreate calls this on every non-home tab.
     */
    @Override
    public void invoke() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();


        OverlayDialog signUpOverlayDialog = new OverlayDialog(
                getString(R.string.sign_up_overlay_title),
                getString(R.string.sign_up_overlay_msg),
                false,
                getString(R.string.label_sign_up),
                getString(R.string.label_login),
                "",
                (view, dialog) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(DashboardActivity.this, AuthenticationActivity.class);
                    intent.putExtra("KEY_AUTH_DESTINATION", "destination_sign_up");
                    startActivity(intent);
                    return Unit.INSTANCE;
                },

                null,
                (view, dialog) -> {
                    dialog.dismiss();
                    startActivity(new Intent(DashboardActivity.this, AuthenticationActivity.class)
                            .putExtra("KEY_AUTH_DESTINATION", "destination_login"));
                    return Unit.INSTANCE;
                }
        );

        signUpOverlayDialog.show(fragmentTransaction, "signup_overlay");
    }

    /**
     * Only request code 100 or 101 returning RESULT_OK (-1) refreshes home, shows its floating
     * button and re-evaluates the sign-in notice; any other result changes nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if ((100 == requestCode || 101 == requestCode) && -1 == resultCode) {
            homeFragment.refreshHome();
            homeFragment.floatingActionButton.setVisibility(0);
            updateSignInOverlay();
        }
    }


    /**
     * Back is handled in steps. If the home pager is away from page 0, it returns to page 0. If it
     * is on page 0 and the feed item is selected, the app service is stopped. Otherwise the home
     * tab is reselected. super is never called, so this method itself never finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (null != homeFragment.mViewPager) {
            if (homeFragment.mViewPager.getCurrentItem() != 0) {
                homeFragment.mViewPager.setCurrentItem(0);
                return;
            } else if (navigationView.getSelectedItemId() == R.id.navigation_feed) {
                AppServiceState.reset();
                stopService(new Intent(getBaseContext(), AppService.class));
                return;
            }
        } else {
            homeFragment = new HomeFragment();
        }
        resetToHome();
    }

    /**
     * Reads views and intent extras but leaves the redirect and alarm extras for onPostCreate;
     * here it only shows home when no redirect was passed.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dashboard);

        SessionTracker.init(getApplicationContext());
        compositeDisposable = new CompositeDisposable();
        navigationView  = findViewById(R.id.dashboard_bottom_navigation_view);
        tvNoticeBtn  =  findViewById(R.id.tv_notice_btn);
        tvNoticeMsg     = findViewById(R.id.tv_notice_msg);
        noticeContainer= findViewById(R.id.notice_container);
        // orEmpty turns a missing extra into empty text, so the hasText and isEmpty checks in
        // onPostCreate never meet null.
        nestedBottomMenu   = StringUtil.orEmpty(getIntent().getStringExtra("key_nested_bottom_menu"));
        alarmElapsed   = getIntent().getIntExtra("alarm_elapsed", 0);
        alarmDay   = StringUtil.orEmpty(getIntent().getStringExtra("alarm_day"));
        alarmHour   = getIntent().getIntExtra("alarm_hour", 0);

        navigationIndicator = findViewById(R.id.bottom_navigator);
        // every tab except home asks a guest to sign up first
        for (int i = 1; i < navigationView.getMenu().size(); i++) {
            navigationView.getMenu().getItem(i).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(@NonNull MenuItem menuItem) {
                    // Returning false lets the normal selection listener run. Returning true
                    // consumes the click, so a guest stays on the current tab while the overlay
                    // shows.
                    if (AuthPreferences.isLoggedIn()) {
                        return false;
                    }
                    invoke();
                    return true;
                }
            });
        }
        navigationView.setOnNavigationItemSelectedListener(navigationItemSelectedListener);


        // With a redirect, no fragment is shown yet; the tab selection in onPostCreate shows one.
        boolean noRedirect = !StringUtil.hasText(nestedBottomMenu);
        if (noRedirect) {
            switchFragment(homeFragment);
        }
    }

    /**
     * Saves currentView under key_previous_view. It also unregisters the receiver that onResume
     * registered, keeping registration paired with the resumed state.
     */
    @Override
    public void onPause() {
        super.onPause();
        CoreUtils.putString("key_previous_view", currentView);
        unregisterReceiver(notificationReceiver);

    }

    /**
     * Runs after onCreate, so the navigation view and home fragment exist by the time tabs are
     * selected here. The redirect picks a tab first, then the alarm extras may pick another.
     * updateBottomIndicator runs last so the indicator matches the final selection.
     */
    @Override
    public void onPostCreate(@Nullable Bundle bundle) {
        super.onPostCreate(bundle);
        if (AuthPreferences.isLoggedIn()) {
            initChatClient();
        }
        if (StringUtil.hasText(nestedBottomMenu)) {
            String redirect = nestedBottomMenu;
            // 65535 marks no match. Each hash test is confirmed with equals, so an index is set
            // only for the three exact redirect strings; any other value leaves 65535 and selects
            // no tab.
            char redirectIndex = 65535;
            int hash = redirect.hashCode();
            if (hash != -1175670744) {
                if (hash != 257627449) {
                    if (hash == 1432638677 && redirect.equals("redirect_to_community_feed")) {
                        redirectIndex = 0;
                    }
                } else if (redirect.equals("redirect_to_chat")) {
                    redirectIndex = 2;
                }
            } else if (redirect.equals("redirect_to_profile")) {
                redirectIndex = 1;
            }
            // The community feed redirect moves to home pager page 1 through selectTab with
            // chipIndex -1. The profile and chat redirects select menu items 3 and 1, whose
            // listener performs the switch, and chat also clears its badge first.
            if (redirectIndex == 0) {
                selectTab(1, -1);
            } else if (redirectIndex == 1) {
                BottomNavigationView bottomNavigationView = navigationView;
                bottomNavigationView.setSelectedItemId(bottomNavigationView.getMenu().getItem(3).getItemId());
            } else if (redirectIndex == 2) {
                setChatBadgeVisible(false);
                BottomNavigationView bottomNavigationView2 = navigationView;
                bottomNavigationView2.setSelectedItemId(bottomNavigationView2.getMenu().getItem(1).getItemId());
            }
        } else {
            // With no redirect, menu item 0 is selected so the navigation state matches the home
            // fragment shown in onCreate.
            BottomNavigationView bottomNavigationView3 = navigationView;
            bottomNavigationView3.setSelectedItemId(bottomNavigationView3.getMenu().getItem(0).getItemId());
        }
        // opens the screen that matches the reminder's day, hour and elapsed count
        if (alarmElapsed > 0 || !alarmDay.isEmpty()) {
            String day = alarmDay;
            // 65535 marks an unmatched day. Day names not listed keep it, and then no day branch
            // runs.
            char dayIndex = 65535;
            switch (day) {
                case "monday":
                    dayIndex = 0;
                    break;
                case "tuesday":
                    dayIndex = 1;
                    break;
                case "wednesday":
                    dayIndex = 2;
                    break;
                case "thursday":
                    dayIndex = 3;
                    break;
                case "friday":
                    dayIndex = 4;
                    break;
                case "sunday":
                    dayIndex = 5;
                    break;
            }
            // For example, monday at 19 moves to pager page 1 and clicks the home floating button,
            // while monday at 7 checks chip 0 on page 0; any other hour does nothing.
            if (dayIndex == 0) {
                int hour = alarmHour;
                if (hour != 7) {
                    if (hour == 19) {
                        selectTab(1, -1);
                        homeFragment.floatingActionButton.performClick();
                    }
                } else {
                    selectTab(0, 0);
                }
            } else if (dayIndex == 1) {
                int hour = alarmHour;
                if (hour != 7) {
                    if (hour == 19) {
                        selectTab(0, 0);
                    }
                } else {
                    selectTab(0, 1);
                }
            } else if (dayIndex == 2) {
                int hour = alarmHour;
                if (hour == 7) {
                    selectTab(0, 0);
                    homeFragment.changeLocation();
                } else if (hour == 19) {
                    BottomNavigationView bottomNavigationView4 = navigationView;
                    bottomNavigationView4.setSelectedItemId(bottomNavigationView4.getMenu().getItem(1).getItemId());
                }
            } else if (dayIndex == 3) {
                int hour = alarmHour;
                if (hour == 7) {
                    selectTab(0, 0);
                } else if (hour == 19) {
                    selectTab(0, 1);
                }
            } else if (dayIndex == 4) {
                int hour = alarmHour;
                if (hour == 7) {
                    selectTab(1, -1);
                    homeFragment.floatingActionButton.performClick();
                } else if (hour == 20) {
                    selectTab(0, 0);
                }
            } else if (dayIndex == 5 && alarmHour == 8) {
                selectTab(0, 5);
            }
          // Elapsed 3 moves to pager page 1 and elapsed 7 checks chip 0; other counts do nothing.
          // Because this runs after the day branch it overrides it, so monday at 7 with elapsed 3
          // ends on page 1.
          int elapsed = alarmElapsed;
            if (elapsed != 3) {
                if (elapsed == 7) {
                    selectTab(0, 0);
                }
            } else {
                selectTab(1, -1);
            }
        }
        updateBottomIndicator();
    }

    /**
     * Re-applies state that may have changed while paused: the stored view and screen log, the
     * sign-in notice, the push tag, the chat connection, the notifications badge from its stored
     * flag, the receiver that onPause removes, the running flag and session tracking.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The home screen may have changed its own sub-view, so that name is re-read rather than
        // kept.
        if (homeFragment.equals(activeFragment)) {
            currentView = CoreUtils.getString("key_home_current_view");
        }
        CoreUtils.putString("key_current_view", currentView);
        ScreenTracker.logScreenView();
        updateSignInOverlay();

        // key_push_notif_tag is set only while the inbox is the visible fragment, the same rule
        // switchFragment applies on each switch.
        if (activeFragment instanceof InboxFragment) {
            CoreUtils.putString("key_push_notif_tag", "key_inbox");
        } else {
            CoreUtils.remove("key_push_notif_tag");
        }
        // Connects chat only when a user is logged in and no client exists yet, for example after
        // a login that happened while this activity was paused.
        if (AuthPreferences.isLoggedIn() && null == chatClient) {
            initChatClient();
        }
        setNotificationBadgeVisible(CoreUtils.getBoolean("key_notification_badge"));
        registerReceiver(notificationReceiver, new IntentFilter("com.velvifen.kapp.newnotification"));
        getCoreApplication().isDashboardRunning = true;
        // Session tracking starts only when a user id and a token are both present.
        if (!AuthPreferences.getUserId().isEmpty() && StringUtil.hasText(AuthPreferences.getKappToken())) {
                SessionTracker.instance.start(this);
        }
    }
    /**
     * Connects the shared ChatClient with the user id and the stored messaging token, then makes
     * this activity its listener. For a guest it does nothing.
     */
    public final void initChatClient() {
        if (AuthPreferences.isLoggedIn()) {
            chatClient = ChatClient.getInstance(getApplicationContext());
            chatClient.connect(AuthPreferences.getUserId(), CoreUtils.getString("key_msgg_token"));
            chatClient.listener = this;
        }
    }


    /**
     * Parses the JSON into a Message, then checks its event twice: the first pass decides the chat
     * badge, the second handles verification and thread removal.
     */
    @Override
    public void onMessage(boolean received, @Nullable String json) {
        Message message = gson.fromJson(json, Message.class);
        String event = message.getEvent();
        char eventIndex = 65535;
        // Badge rule: for "message", group creation, leave, rename and invite events, the badge
        // shows when the sender is not AuthPreferences.getUserId(). For "remove gc member" it shows only when neither
        // the sender nor the removed user is AuthPreferences.getUserId(). Other events never show it.
        if (event != null) {
            String eventName = message.getEvent();
            switch (eventName) {
                case "remove gc member":
                    eventIndex = 5;
                    break;
                case "rename_groupchat":
                    eventIndex = 3;
                    break;
                case "created group":
                    eventIndex = 1;
                    break;
                case "leave and delete thread":
                    eventIndex = 2;
                    break;
                case "invite to group chat":
                    eventIndex = 4;
                    break;
                case "message":
                    eventIndex = 0;
                    break;
            }
            if (eventIndex != 0) {
                if (eventIndex == 1 || eventIndex == 2 || eventIndex == 3 || eventIndex == 4) {
                    if (!message.getSenderId().equals(AuthPreferences.getUserId())) {
                        setChatBadgeVisible(true);
                    }
                } else if (eventIndex == 5 && !message.getSenderId().equals(AuthPreferences.getUserId())
                        && !message.getUserId().equals(AuthPreferences.getUserId())) {
                    setChatBadgeVisible(true);
                }
            } else if (!message.getSenderId().equals(AuthPreferences.getUserId())) {
                setChatBadgeVisible(true);
            }
        }
        // The second pass maps a null event to empty text, so it matches no case here; the first
        // pass skips a null event entirely.
        char actionIndex = 65535;
        String eventType = message.getEvent();
        switch (eventType == null ? "" : eventType) {
            case "remove gc member":
                actionIndex = 1;
                break;
            case "verified_user":
                actionIndex = 0;
                break;
            case "delete thread":
                actionIndex = 3;
                break;
            case "leave and delete thread":
                actionIndex = 2;
                break;
        }
        // A verified_user event stores the message's verified badge value under
        // key_verified_badge.
        if (actionIndex == 0) {
            CoreUtils.putString("key_verified_badge", message.getVerifiedBadge());
        } else if (actionIndex == 1 || actionIndex == 2 || actionIndex == 3) {
            String removalEvent = message.getEvent();

            // The user compared depends on the event: the sender for leave and delete thread, the
            // recipient for delete thread, and the removed user id for remove gc member. When that
            // user is the current one, the local conversation is deleted on the io scheduler. The
            // subscription goes into compositeDisposable so onDestroy disposes it.
            if ((removalEvent.equals("leave and delete thread") ? message.getSenderId() : removalEvent.equals("delete thread") ? message.getRecipientId() : message.getUserId()).equals(AuthPreferences.getUserId())) {
                Disposable CurrentConversationsTamp = ConversationRepository.getInstance().deleteLocalConversation(message.getConversationId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                compositeDisposable.add(CurrentConversationsTamp);
            }
        }
    }


    /**
     * Builds one transaction that adds the fragment on its first use under its class name, hides
     * the previous fragment and shows the new one. executePendingTransactions runs first so that
     * isAdded reflects earlier commits.
     */
    public final void switchFragment(Fragment fragment) {
        FragmentTransaction Fragment_root = hostFragmentManager.beginTransaction();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.executePendingTransactions();
        if (!fragment.isAdded()) {
            Fragment_root.add(
                    R.id.dashboard_navigation_host_fragment, fragment, fragment.getClass().getName());
        }
        Fragment fragment2 = activeFragment;
        // Nothing is hidden on the first call, when activeFragment is null, or when the same
        // fragment is shown again.
        boolean isSameOrNone = (fragment2 == null || fragment2 == fragment);
        if (!isSameOrNone) {
            Fragment_root.hide(activeFragment);
        }
        Fragment_root.show(fragment);
        Fragment_root.commit();
        Fragment previousFragment = activeFragment;
        if (previousFragment != null && fragment == previousFragment) {
            // the selected tab was tapped again, so its content is refreshed
            HomeFragment Fragment_experimentation = homeFragment;
            if (fragment == Fragment_experimentation) {
               homeFragment.scrollToTop();
            } else {
                InboxFragment Fragment_abtestingdemo = inboxFragment;
                if (fragment == Fragment_abtestingdemo) {
                    // For the inbox, the selection is cleared and both flags are set before
                    // loadConversations runs, so the reload sees them.
                    Fragment_abtestingdemo.inboxAdapter.clearSelection();
                    Fragment_abtestingdemo.ignoreFirstEmpty = true;
                    Fragment_abtestingdemo.shouldScrollToTop = true;
                    inboxFragment.loadConversations();
                } else {
                    NotificationFragment Fragment_location = notificationFragment;
                    if (fragment == Fragment_location) {
                      notificationFragment.srlRefresh.setRefreshing(true);
                        notificationFragment.viewModel.loadNotifications(true);
                    } else {
                        ProfileFragment Fragment_privacy = profileFragment;
                        if (fragment == Fragment_privacy) {
                            Fragment_privacy.refreshProfile();
                        }
                    }
                }
            }
        } else {
            // A real tab change records the screen: the current view, a screen-view log, then the
            // previous view captured by the selection listener.
            CoreUtils.putString("key_current_view", currentView);
            ScreenTracker.logScreenView();
            CoreUtils.putString("key_previous_view", previousView);
        }
        // activeFragment is updated only after the reselect test above, because that test needs
        // the old value.
        activeFragment = fragment;
        if (fragment instanceof InboxFragment) {
            CoreUtils.putString("key_push_notif_tag", "key_inbox");
        } else {
            CoreUtils.remove("key_push_notif_tag");
        }
    }
   /**
    * A chipIndex of 0 or more puts the home pager on page 0 and checks that chip in cgCategories,
    * ignoring page; a negative chipIndex selects the home menu item and moves the pager to page.
    * For example, selectTab(0, 5) checks the sixth chip and selectTab(1, -1) shows pager page 1.
    */
   public final void selectTab(int page, int chipIndex) {
        boolean Fragment_SV = false;
        if (null == homeFragment.mViewPager) {
            Fragment_SV = true;
        }

        // When mViewPager is null, a new HomeFragment replaces the field and is shown before the
        // pager is used.
        if (Fragment_SV) {
            homeFragment = new HomeFragment();
            switchFragment(homeFragment);
        }

        if (chipIndex >= 0) {
            homeFragment.mViewPager.setCurrentItem(0);
            ChipGroup Fragment_AC = homeFragment.cgCategories;
            // chipIndex must be below the number of chips in cgCategories for getChildAt to return
            // a chip.
            Fragment_AC.check(Fragment_AC.getChildAt(chipIndex).getId());
        } else {
            navigationView.setSelectedItemId(navigationView.getMenu().getItem(0).getItemId());
            homeFragment.mViewPager.setCurrentItem(page);
        }
    }
    public final void setChatBadgeVisible(boolean visible) {
        // The chat badge sits on menu item index 1.
        navigationView.getOrCreateBadge(navigationView.getMenu().getItem(1).getItemId()).setVisible(visible, false);
    }
    /**
     * Moves the indicator to the position of the selected menu id: chats 1, notifications 2,
     * profile 3, and any other id 0.
     */
    public final void updateBottomIndicator() {
        if (navigationView.getSelectedItemId() == R.id.navigation_chats) {
            navigationIndicator.select(1, true);
        } else if (navigationView.getSelectedItemId() == R.id.navigation_notifications) {
            navigationIndicator.select(2, true);
        } else if (navigationView.getSelectedItemId() == R.id.navigation_profile) {
            navigationIndicator.select(3, true);
        } else {
            navigationIndicator.select(0, true);
        }
    }

    @Override
    public void showUserProfile(Contact contact) {
        // Opens a UserProfileDialog for the contact on this activity's fragment manager.
        new UserProfileDialog().showForContact(contact, getSupportFragmentManager());
    }

    /**
     * Disposes pending conversation deletions. It detaches this activity from the chat client only
     * if it is still the listener, so a listener set by another screen stays in place.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        if (null != chatClient && chatClient.listener == this) {
            chatClient.listener = null;
        }
    }

    /**
     * Called from onResume and after a successful auth result, so the notice follows the current
     * login state.
     */
    public final void updateSignInOverlay() {
       // When AuthPreferences.isLoggedIn() is false, the notice is shown (0 is View.VISIBLE) and its button opens
       // sign-up.
       if (!AuthPreferences.isLoggedIn()) {
          noticeContainer.setVisibility(0);
           tvNoticeBtn.setOnClickListener(view -> startActivity(new Intent(this, AuthenticationActivity.class)
                   .putExtra("KEY_AUTH_DESTINATION", "destination_sign_up")));
      } else {
       noticeContainer.setVisibility(View.GONE);
        }
    }
    /**
     * Selects menu item 0, whose listener switches to home, then realigns the indicator.
     */
    public final void resetToHome() {
        navigationView.setSelectedItemId(navigationView.getMenu().getItem(0).getItemId());
      updateBottomIndicator();
    }
}
