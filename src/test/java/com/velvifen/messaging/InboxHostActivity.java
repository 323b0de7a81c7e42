package com.velvifen.messaging;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velvifen.kapp.R;
import com.velvifen.messaging.ui.inbox.InboxFragment;

import app.chat.ChatClient;
import app.util.AppUtils;
import core.preferences.AuthPreferences;

/**
 * Hosts the inbox as the dashboard's Chats tab does: the chat client connected as the signed-in
 * user, the fragment added to the navigation host under its class name and shown, and the push tag
 * that keeps chat pushes quiet while the inbox is shown.
 */
public class InboxHostActivity extends AppCompatActivity {

    public final InboxFragment inboxFragment = new InboxFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout host = new FrameLayout(this);
        host.setId(R.id.dashboard_navigation_host_fragment);
        setContentView(host);
        ChatClient.getInstance(getApplicationContext())
                .connect(AuthPreferences.getUserId(), AppUtils.getStringPreference("key_msgg_token"));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.dashboard_navigation_host_fragment, inboxFragment, InboxFragment.class.getName())
                .show(inboxFragment)
                .commit();
        AppUtils.putStringPreference("key_push_notif_tag", "key_inbox");
    }
}
