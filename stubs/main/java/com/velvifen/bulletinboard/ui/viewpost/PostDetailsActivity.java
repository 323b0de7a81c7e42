// PLACEHOLDER (h9, temporary): stands in for com.velvifen.bulletinboard.ui.viewpost.PostDetailsActivity (issue 5) only so that the notification
// screens that start it compile on branch h9. DELETE this file at merge once the real class is in the build.
package com.velvifen.bulletinboard.ui.viewpost;

public class PostDetailsActivity extends android.app.Activity {
}
