package app.modules.location;

/**
 * View id resources used by ChangeLocationActivity.
 */
public final class IdRes {
    public static final int action_close = 2131361845;
}
