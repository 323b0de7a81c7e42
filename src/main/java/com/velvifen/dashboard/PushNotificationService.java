/*
 * Receives Firebase Cloud Messaging pushes and turns each data payload into a NotificationItem.
 * Only when the user is logged in does it post a system notification that opens
 * NotificationLandingActivity. Before building the landing intent, it updates badge and status
 * preferences and sends broadcasts, depending on the category. Verified-user messages only store a
 * badge value. Chat messages for the conversation tagged in preferences are processed but not
 * displayed. A new messaging token is kept in preferences.
 */
package com.velvifen.dashboard;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.velvifen.core_lib.models.Contact;
import com.velvifen.core_lib.models.NotificationItem;
import com.velvifen.dashboard.ui.NotificationLandingActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.util.AppUtils;
import app.resources3.DrawableResources;

import java.lang.reflect.Type;

import core.preferences.AuthPreferences;

import org.json.JSONObject;

public class PushNotificationService extends FirebaseMessagingService {

    /**
     * The same id names the channel created on Android O and later and is passed to the
     * notification builder, so the two must stay equal for notifications to land in this channel.
     */
    public String channelId = "1";
    public String channelName = "Sharea";
    public String channelDescription = "channelDescription";
    public GsonBuilder gsonBuilder;
    /**
     * One Gson instance is built per service instance and reused for every incoming message.
     */
    public Gson gson = (gsonBuilder = new GsonBuilder()).create();

    // Stores the id passed in by the messaging service under "key_push_notif_id"
    @Override
    public void onNewToken(String s) {
        AppUtils.putStringPreference("key_push_notif_id", s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages whose data map is empty are ignored entirely.
        if (remoteMessage.getData().size() > 0) {
            Type type = new TypeToken<NotificationItem>() {
            }.getType();
            // The flat string map is serialized to a JSON object first so Gson can bind it to
            // NotificationItem in one step.
            NotificationItem item = gson.fromJson(new JSONObject(remoteMessage.getData()).toString(), type);

            // Nothing is stored, broadcast or shown unless AuthPreferences.isLoggedIn() returns true.
            if (AuthPreferences.isLoggedIn()) {
                // Non-chat ids add the absolute value of the millisecond clock cast to int and
                // then divided by 1000. Two payloads with the same id therefore usually get
                // different notification ids and pending-intent request codes instead of replacing
                // each other.
                int notificationId = item.getNotificationId() + Math.abs((int) System.currentTimeMillis() / 1000);
                // Read once and used only by the chat cases below.
                String pushNotifTag = AppUtils.getStringPreference("key_push_notif_tag");
                String notifCategory = item.getCategory();
                boolean canShow = true;
                switch (notifCategory) {

                    case "PUSH_MSG_TYPE_CHAT":
                    case "PUSH_MSG_TYPE_GROUP_CHAT":

                        // Chat messages keep their own id and are not shown when the stored tag
                        // matches the conversation or is "key_inbox"
                        notificationId = item.getNotificationId();
                        // Suppression only clears canShow, so the channel and notification are
                        // still built below but notify is skipped.
                        if (item.getConversationId().equals(pushNotifTag) || pushNotifTag.equals("key_inbox")) {
                            canShow = false;
                        }

                        break;

                    case "PUSH_VERIFIED_USER":
                        AppUtils.putStringPreference("key_verified_badge", item.getVerifiedBadge());
                        // Returning here skips the landing intent and notification entirely, so
                        // verified-badge updates are silent.
                        return;
                }

                // Extras are collected in a Bundle first and attached in one putExtras call after
                // the second switch.
                Intent resultIntent = new Intent(this, NotificationLandingActivity.class);
                Bundle args = new Bundle();
                args.putString("intent_entry_type", "intent_entry_from_notif");
                args.putString("intent_screen_type", item.getCategory());

                // Categories missing from this switch still get a notification, carrying only the
                // entry type, screen type and notification id.
                switch (item.getCategory()) {

                    case "PUSH_MSG_TYPE_CHAT":

                        // Direct chats pass the sender as a Contact including the verified badge,
                        // while accepted invites below build one without it.
                        args.putSerializable("key_obj_contact", new Contact(item.getUserId(), item.getFirstName(), item.getLastName(), item.getVerifiedBadge()));
                        args.putString("key_conversation_id", item.getConversationId());
                        break;

                    case "PUSH_MSG_TYPE_GROUP_CHAT":

                        args.putString("key_conversation_id", item.getConversationId());
                        args.putString("key_group_id", item.getConversationId());
                        args.putString("key_group_name", item.getGroupChatname());
                        args.putString("key_conversation_id", item.getConversationId());
                        break;

                    case "PUSH_HIDE_COMMUNITY_POST":
                        args.putString("key_hide_post", "intent_hide_post");
                        AppUtils.putBooleanPreference("key_notification_badge", true);
                        // Branches that set key_notification_badge also send this broadcast
                        // action, pairing the stored flag with a live signal.
                        Intent postIntent = new Intent("com.velvifen.kapp.newnotification");
                        sendBroadcast(postIntent);
                        break;

                    case "PUSH_MUTE_USER":
                    case "PUSH_UNMUTE_USER":
                        AppUtils.putBooleanPreference("key_notification_badge", true);
                        // Stores true for PUSH_MUTE_USER and false for PUSH_UNMUTE_USER.
                        AppUtils.putBooleanPreference("key_user_muted", item.getCategory().equals("PUSH_MUTE_USER"));
                        sendBroadcast(new Intent("com.velvifen.kapp.userstatus"));
                        Intent statusIntent = new Intent("com.velvifen.kapp.newnotification");
                        sendBroadcast(statusIntent);
                        break;

                    case "PUSH_CONTACT_INVITE":
                        AppUtils.putBooleanPreference("key_request_badge", true);
                        sendBroadcast(new Intent("com.velvifen.kapp.contactinvite"));
                        AppUtils.putBooleanPreference("key_notification_badge", true);
                        Intent reqIntent = new Intent("com.velvifen.kapp.newnotification");
                        sendBroadcast(reqIntent);
                        break;

                    case "PUSH_CONTACT_INVITE_ACCEPT":
                        AppUtils.putBooleanPreference("key_notification_badge", true);
                        sendBroadcast(new Intent("com.velvifen.kapp.newnotification"));
                        args.putSerializable("key_obj_contact", new Contact(item.getUserId(), item.getFirstName(), item.getLastName()));
                        break;

                    case "PUSH_COMMUNITY_BOARD_NICE":
                        AppUtils.putBooleanPreference("key_notification_badge", true);
                        sendBroadcast(new Intent("com.velvifen.kapp.newnotification"));
                        args.putString("key_post_id", item.getPostId());
                        break;

                    case "PUSH_NEW_COMMUNITY_POST":
                    case "PUSH_URGENT_BULLETIN_POST":
                        args.putString("key_post_id", item.getPostId());
                        break;

                    case "PUSH_COMMENT_REPLY":
                        AppUtils.putBooleanPreference("key_notification_badge", true);
                        sendBroadcast(new Intent("com.velvifen.kapp.newnotification"));
                        args.putString("key_reply_id", item.getReplyId());
                        args.putString("key_comment_id", item.getCommentId());
                        args.putString("key_post_id", item.getPostId());
                        // The entry-point marker goes directly on the intent rather than into
                        // args; putExtras later merges args alongside it.
                        resultIntent.putExtra("key_entrypoint_comment", "entrypoint_comment_reply_bb");
                        break;

                    case "PUSH_SHAREA_COMMENT":
                        AppUtils.putBooleanPreference("key_notification_badge", true);
                        sendBroadcast(new Intent("com.velvifen.kapp.newnotification"));
                        args.putString("key_post_id", item.getPostId());
                        args.putString("key_comment_id", item.getCommentId());
                        resultIntent.putExtra("key_entrypoint_comment", "entrypoint_comment_list");
                        break;

                    case "PUSH_SHAREA_COMMENT_REPLY":
                        AppUtils.putBooleanPreference("key_notification_badge", true);
                        sendBroadcast(new Intent("com.velvifen.kapp.newnotification"));
                        args.putString("key_reply_id", item.getReplyId());
                        args.putString("key_comment_id", item.getCommentId());
                        args.putString("key_post_id", item.getPostId());
                        resultIntent.putExtra("key_entrypoint_comment", "entrypoint_comment_reply_cb");
                        break;
                }

                // Stored with the final id so the landing activity receives the same number the
                // notification is posted under, including the time offset for non-chat items.
                args.putInt("key_notification_id", notificationId);
                resultIntent.putExtras(args);
                // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing
                // NotificationLandingActivity in its task instead of stacking another copy on top.
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Using notificationId as the request code keeps pending intents for different
                // notifications distinct, and FLAG_ONE_SHOT lets each be sent only once.
                PendingIntent resultPendingIntent = PendingIntent.getActivity(this, notificationId, resultIntent, PendingIntent.FLAG_ONE_SHOT);

                NotificationManager mNotificationManager =
                        (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

                // Channels exist only from Android O; calling createNotificationChannel again with
                // the same id on later messages does not change an existing channel's importance.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    NotificationChannel importance = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                    importance.setDescription(channelDescription);
                    importance.setShowBadge(true);
                    importance.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                    mNotificationManager.createNotificationChannel(importance);
                }

                NotificationCompat.Builder mNotification = new NotificationCompat.Builder(this, channelId);
                mNotification.setSmallIcon(DrawableResources.ic_launcher);
                mNotification.setContentTitle(item.getTitle());
                mNotification.setContentText(item.getBody());
                mNotification.setAutoCancel(true);
                mNotification.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
                // Priority and defaults matter only below Android O; on newer versions the
                // channel's high importance decides how the notification alerts.
                mNotification.setPriority(NotificationCompat.PRIORITY_MAX);
                mNotification.setContentIntent(resultPendingIntent);

                // Only chat suppression sets canShow to false, so every other category reaching
                // here is posted under notificationId.
                if (canShow) {
                    mNotificationManager.notify(notificationId, mNotification.build());
                }
            }
        }
    }
}
