// PLACEHOLDER (h9, temporary): stands in for com.velvifen.dashboard.ui.DashboardActivity (issue 11) only so that the
// notification screens that start it compile on branch h9. DELETE this file at merge once the real class is in the build.
package com.velvifen.dashboard.ui;

public class DashboardActivity extends android.app.Activity {
}
