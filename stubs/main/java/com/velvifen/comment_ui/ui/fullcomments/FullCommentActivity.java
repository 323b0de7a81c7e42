// PLACEHOLDER (h9, temporary): stands in for com.velvifen.comment_ui.ui.fullcomments.FullCommentActivity (issue 5) only so that the notification
// screens that start it compile on branch h9. DELETE this file at merge once the real class is in the build.
package com.velvifen.comment_ui.ui.fullcomments;

public class FullCommentActivity extends android.app.Activity {
}
