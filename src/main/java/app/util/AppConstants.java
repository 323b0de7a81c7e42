package app.util;

/**
 * App-wide constants: the temporary-file folder, the avatar URL, and the destination labels.
 * A destination label is the full class name of the activity it opens;
 * AppUtils.startActivityByName* resolves it with Class.forName.
 */
public class AppConstants {

    /** Folder for camera and crop files. It is the app's cache folder and ends with "/". */
    public static final String tempDirectory = System.getProperty("java.io.tmpdir") + "/";
    public static final String TEMP_DIR = tempDirectory;
    public static final String basePath = tempDirectory;

    private static final String AVATAR_URL = "https://mobile-api.example/user/avatar?id=";

    /**
     * The avatar URL of a user, for example "…/user/avatar?id=7&t=1600000000000". The part before
     * "&" names the avatar in the memory cache; "t" makes each request fresh.
     */
    public static String avatarCacheKey(String userId) {
        return AVATAR_URL + userId + "&t=" + System.currentTimeMillis();
    }

    /** Every screen that is opened by its label. */
    public enum ChatDestinations implements DestinationTypes {
        AUTHENTICATION("com.velvifen.authentication_lib.ui.AuthenticationActivity"),
        CONTACT_INVITE("com.velvifen.contacts.ui.contact_request.ContactRequestsActivity"),
        CONTACT_LIST("com.velvifen.contacts.ui.contacts.ContactListActivity"),
        DASHBOARD("com.velvifen.dashboard.ui.DashboardActivity"),
        DIRECT_CHAT("com.velvifen.messaging.ui.direct_chat.DirectChatActivity"),
        FULL_COMMENT("com.velvifen.comment_ui.ui.fullcomments.FullCommentActivity"),
        GROUP_CHAT("com.velvifen.messaging.ui.group_chat.GroupChatActivity"),
        NOTIFICATION_LANDING("com.velvifen.dashboard.ui.NotificationLandingActivity"),
        POST_DETAILS("com.velvifen.bulletinboard.ui.viewpost.PostDetailsActivity"),
        PROFILE_DIALOG("com.velvifen.profile.ui.profile_dialog.UserProfileDialogLauncher"),
        SHAREA_DETAILS("com.velvifen.sharea.ui.viewpost.ShareaDetailsActivity"),
        SHARE_POST("com.velvifen.messaging.ui.share_post.SharePostActivity"),
        SPLASH("com.velvifen.kapp.SplashScreenActivity");

        public final String label;

        ChatDestinations(String label) {
            this.label = label;
        }
    }

    /**
     * Holds the Destination names, so that both ChatDestinations.Destination and
     * Navigation.Destination name the same enum.
     */
    public interface DestinationTypes {

        /** The screens opened after sign-in and from lists; each has the label of its ChatDestinations entry. */
        enum Destination {
            AUTHENTICATION, DASHBOARD, SPLASH, PROFILE_DIALOG, SHARE_POST;

            public final String label = ChatDestinations.valueOf(name()).label;
        }
    }
}
