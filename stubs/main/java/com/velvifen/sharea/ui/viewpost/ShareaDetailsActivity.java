// PLACEHOLDER (h9, temporary): stands in for com.velvifen.sharea.ui.viewpost.ShareaDetailsActivity (issue 6) only so that the notification
// screens that start it compile on branch h9. DELETE this file at merge once the real class is in the build.
package com.velvifen.sharea.ui.viewpost;

public class ShareaDetailsActivity extends android.app.Activity {
}
