// PLACEHOLDER (h9, temporary): stands in for com.velvifen.ui_lib.ui.WebViewActivity (issue 10) only so that the notification
// screens that start it compile on branch h9. DELETE this file at merge once the real class is in the build.
package com.velvifen.ui_lib.ui;

public class WebViewActivity extends android.app.Activity {
}
