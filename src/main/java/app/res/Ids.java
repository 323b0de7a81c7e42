/*
 * Holds integer view ids as static final compile-time constants, so the Java compiler inlines each
 * value into the code that reads it, and that code must be recompiled whenever a value changes.
 */
package app.res;

/**
 * View id resources used by NotificationAdapter$NotificationViewHolder_ViewBinding, NotificationAdapter.
 */
public final class Ids {
    public static final int iv_admin = 2131362091;
    public static final int iv_flag = 2131362109;
    public static final int iv_profile_pic = 2131362133;
    public static final int iv_profile_pic_verified = 2131362134;
    public static final int iv_verified = 2131362148;
    public static final int tv_body = 2131362434;
    public static final int tv_date = 2131362467;
    public static final int tv_initials = 2131362487;
}
