/*
 * Acts as a pass-through for notification taps: it reads the intent extras, forwards them to a
 * screen chosen by intent_screen_type, and then finishes. When the app has not been started, the
 * extras go to the splash destination instead. Several push types share one destination screen.
 */
package com.velvifen.dashboard.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvifen.bulletinboard.ui.viewpost.PostDetailsActivity;
import com.velvifen.comment_ui.ui.fullcomments.FullCommentActivity;
import com.velvifen.contacts.ui.contact_request.ContactRequestsActivity;
import com.velvifen.contacts.ui.contacts.ContactListActivity;
import com.velvifen.core_lib.base.CoreApplication;
import com.velvifen.core_lib.utils.CoreUtils;
import com.velvifen.core_lib.utils.Navigation;
import com.velvifen.messaging.ui.direct_chat.DirectChatActivity;
import com.velvifen.messaging.ui.group_chat.GroupChatActivity;
import com.velvifen.sharea.ui.viewpost.ShareaDetailsActivity;
import com.velvifen.ui_lib.ui.WebViewActivity;

public class NotificationLandingActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundleExtra = getIntent().getExtras();
        // Without extras nothing is opened and the activity only finishes.
        if (bundleExtra != null) {
            if (!CoreApplication.isStarted) {
                CoreUtils.openScreen(this, Navigation.Destination.SPLASH.label, bundleExtra);
            } else {
                Intent intent = null;
                // An unknown or missing type leaves intent null, so nothing starts.
                // alarm_entry_dashboard reopens DashboardActivity, whose onCreate reads the alarm
                // extras from this same bundle.
                switch (bundleExtra.getString("intent_screen_type", "")) {
                    case "PUSH_MSG_TYPE_CHAT":
                        intent = new Intent(this, DirectChatActivity.class);
                        break;
                    case "PUSH_MSG_TYPE_GROUP_CHAT":
                        intent = new Intent(this, GroupChatActivity.class);
                        break;
                    case "PUSH_CONTACT_INVITE":
                        intent = new Intent(this, ContactRequestsActivity.class);
                        break;
                    case "PUSH_CONTACT_INVITE_ACCEPT":
                        intent = new Intent(this, ContactListActivity.class);
                        break;
                    case "PUSH_UNMUTE_USER":
                    case "PUSH_MUTE_USER":
                    case "PUSH_HIDE_COMMUNITY_POST":
                        intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("key_url", "https://docs.community.example/");
                        break;
                    case "PUSH_URGENT_BULLETIN_POST":
                        intent = new Intent(this, PostDetailsActivity.class);
                        break;
                    case "PUSH_NEW_COMMUNITY_POST":
                    case "PUSH_COMMUNITY_BOARD_NICE":
                    case "PUSH_SHAREA_COMMENT":
                        intent = new Intent(this, ShareaDetailsActivity.class);
                        break;
                    case "PUSH_COMMENT_REPLY":
                    case "PUSH_SHAREA_COMMENT_REPLY":
                        intent = new Intent(this, FullCommentActivity.class);
                        break;
                    case "alarm_entry_dashboard":
                        intent = new Intent(this, DashboardActivity.class);
                        break;
                }
                if (intent != null) {
                    // The whole bundle is copied onto the chosen intent, so the target screen
                    // reads its own values from it.
                    intent.putExtras(bundleExtra);
                    startActivity(intent);
                }
            }
        }
        // finish runs on every path, so this activity never stays on the back stack.
        finish();
    }
}
