/*
 * Shows the splash layout with a version label, starts two background services, and after a
 * one-second delay opens the next screen and finishes itself. If the launch intent carries a
 * screen-type extra, as a notification tap does, that type picks the destination, which receives
 * the same extras. Otherwise stored login, trial and account-setup preferences choose between the
 * dashboard, authentication and onboarding. The delayed task is posted on a handler kept in a
 * field, so onDestroy can cancel it if the splash goes away first.
 */
package com.velvifen.kapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvifen.authentication_lib.ui.AuthenticationActivity;
import com.velvifen.core_lib.base.AppService;
import com.velvifen.core_lib.base.BaseActivity;
import com.velvifen.core_lib.util.AppLifeCycleUtil;
import com.velvifen.core_lib.workmanager.AppStickyService;
import com.velvifen.dashboard.ui.DashboardActivity;
import com.velvifen.loading.ui.onboarding.OnBoardingActivity;
import com.velvifen.ui_lib.ui.WebViewActivity;

import app.notification.NotificationHelper2;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.StringUtil;

public class SplashScreenActivity extends BaseActivity {

    public AppCompatTextView versionText;
    /**
     * Kept so onDestroy can remove the pending navigation posted in onCreate.
     */
    public Handler handler;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_layout);

        // Initialised with the application context, so the helper does not hold on to this
        // short-lived activity.
        NotificationHelper2.init(getApplicationContext());

        versionText = findViewById(R.id.tv_version_name);
        // The version string is formatted into the label_version_x resource template.
        versionText
            .setText(getString(R.string.label_version_x, "1.2.1"));

        // key_previous_view is reset on every start of the splash screen.
        AppUtils.putStringPreference("key_previous_view", "");

        startService(new Intent(getBaseContext(), AppService.class));
        startService(new Intent(getBaseContext(), AppStickyService.class));

        new AppLifeCycleUtil("KAPPSplashScreen", getLifecycle());

        // The no-argument Handler uses the current thread's looper, which is the main thread in
        // onCreate, so the delayed task runs on the UI thread.
        handler = new Handler();
        handler.postDelayed(() -> {
            Bundle bundle = getIntent().getExtras();
            // The user counts as logged in only when both the stored place id and the stored
            // location are non-empty.
            boolean isLoggedIn = !AppUtils.getLoginPlaceId()
                .equals("")
                && !AppUtils
                .getLoginLocation()
                .equals("");
            boolean isTrialDone = AppUtils.getBooleanPreference("key_trial_done");
            boolean isAccountSetupDone = AppUtils.getBooleanPreference(
                "key_account_setup_done");

            // A screen type in the extras takes priority over every stored login or setup state.
            if (bundle != null && StringUtil.isNotEmpty(
                bundle.getString("intent_screen_type"))) {

                String screenType = bundle.getString("intent_screen_type");
                // Each destination is started with the original bundle, so it gets the
                // notification's extras unchanged.
                switch (screenType) {
                    case "PUSH_MSG_TYPE_GROUP_CHAT":
                        AppUtils
                            .startActivityByNameWithExtras(this, AppConstants.ChatDestinations.GROUP_CHAT.label, bundle);
                        break;
                    case "PUSH_MSG_TYPE_CHAT":
                        AppUtils
                            .startActivityByNameWithExtras(this, AppConstants.ChatDestinations.DIRECT_CHAT.label, bundle);
                        break;
                    case "PUSH_CONTACT_INVITE":
                        AppUtils
                            .startActivityByNameWithExtras(this, AppConstants.ChatDestinations.CONTACT_INVITE.label, bundle);
                        break;
                    case "PUSH_CONTACT_INVITE_ACCEPT":
                        AppUtils
                            .startActivityByNameWithExtras(this, AppConstants.ChatDestinations.CONTACT_LIST.label, bundle);
                        break;
                    // Opens post details screen
                    case "PUSH_URGENT_BULLETIN_POST":
                        AppUtils
                            .startActivityByNameWithExtras(this, AppConstants.ChatDestinations.POST_DETAILS.label, bundle);
                        break;
                    case "PUSH_HIDE_COMMUNITY_POST":
                    case "PUSH_MUTE_USER":
                    case "PUSH_UNMUTE_USER":
                        // These three moderation types all open the same web page, flagged as
                        // entered from a notification.
                        startActivity(new Intent(this, WebViewActivity.class)
                            .putExtra("intent_entry_type", "intent_entry_from_notif")
                            .putExtra("key_url", "https://docs.community.example/"));
                        break;
                    // Opens Sharea post screen
                    case "PUSH_NEW_COMMUNITY_POST":
                    case "PUSH_COMMUNITY_BOARD_NICE":
                    case "PUSH_SHAREA_COMMENT":
                        AppUtils
                            .startActivityByNameWithExtras(this, AppConstants.ChatDestinations.SHAREA_DETAILS.label, bundle);
                        break;
                    case "PUSH_COMMENT_REPLY":
                    case "PUSH_SHAREA_COMMENT_REPLY":
                        AppUtils
                            .startActivityByNameWithExtras(this, AppConstants.ChatDestinations.FULL_COMMENT.label, bundle);
                        break;
                    // Any type not listed here falls back to the dashboard.
                    default: {
                        navigateTo(DashboardActivity.class);
                        break;
                    }
                }

                // Fade in and out instead of the default transition, and finish so the splash does
                // not stay on the back stack.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();

            } else {
                Class<?> cls;

                // Setup done and logged in goes to the dashboard; setup or trial done without that
                // goes to authentication; neither goes to onboarding.
                if (isAccountSetupDone && isLoggedIn) {
                    cls = DashboardActivity.class;
                } else if (isAccountSetupDone || isTrialDone) {
                    // True only when neither logged in nor trial done. In this branch that means
                    // setup is done but there is no login, which sends the user to auto-locate;
                    // for example, a finished trial sends them to login instead.
                    boolean isLoggedOut = !isLoggedIn && !isTrialDone;
                    // This intent only carries the extra; putExtras copies it onto the real
                    // authentication intent.
                    Intent intent = new Intent()
                        .putExtra("KEY_AUTH_DESTINATION",
                            isLoggedOut ? "destination_auto_locate" : "destination_login");
                    Intent authIntent = new Intent(this, AuthenticationActivity.class);
                    authIntent.putExtras(intent);
                    startActivity(authIntent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                    // Returns because authentication has already been started and the splash
                    // finished, so navigateTo must not run as well.
                    return;
                } else {
                    cls = OnBoardingActivity.class;
                }

                navigateTo(cls);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback. If the splash is destroyed within the
            // second, no navigation is started from the destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Starts the given activity, applies the fade transition and finishes the splash, so it is
     * removed from the back stack.
     */
    public void navigateTo(Class<?> cls) {
        startActivity(new Intent(SplashScreenActivity.this, cls));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }
}
