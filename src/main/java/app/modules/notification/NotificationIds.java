/*
 * Holds literal view ids for the notification list screen; tv_toolbar_title has the same value as
 * the one in the main common ViewIds.
 */
package app.modules.notification;

/**
 * View id resources used by NotificationFragment, NotificationFragment_ViewBinding.
 */
public final class NotificationIds {
    public static final int group_notif_center_empty = 2131362067;
    public static final int iv_page_loading = 2131362125;
    public static final int rv_notif_list = 2131362310;
    public static final int srl_refresh = 2131362365;
    public static final int tv_toolbar_title = 2131362588;
}
