// PLACEHOLDER (h9, temporary): stands in for com.velvifen.messaging.ui.group_chat.GroupChatActivity (issue 8) only so that the notification
// screens that start it compile on branch h9. DELETE this file at merge once the real class is in the build.
package com.velvifen.messaging.ui.group_chat;

public class GroupChatActivity extends android.app.Activity {
}
