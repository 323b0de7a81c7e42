package app.util;

/**
 * Null and blank checks for strings, and the mobile-number rule.
 *
 * A mobile number is written as the user types it: 11 digits, "09" then 9 more digits, for example
 * "09171234567". The server takes it without the leading 0 (TextFormatter.formatMobileNumber).
 */
public class StringUtil {

    private static final String MOBILE_NUMBER = "09\\d{9}";

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isNullOrEmpty(value);
    }

    /** Not null and not only spaces. */
    public static boolean hasValue(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static boolean hasText(String value) {
        return hasValue(value);
    }

    public static boolean isValidString(String value) {
        return hasValue(value);
    }

    public static boolean isValidToken(String token) {
        return hasValue(token);
    }

    /** Whether a value such as the guest session is present. */
    public static boolean ensureValid(String value) {
        return hasValue(value);
    }

    /** Whether a value such as the kapp token is present. */
    public static boolean valueOf(String value) {
        return hasValue(value);
    }

    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /** "09" followed by 9 digits, exactly as given. */
    public static boolean isMobileNumber(String value) {
        return value != null && value.matches(MOBILE_NUMBER);
    }

    /** The mobile-number rule applied to the text without surrounding spaces. */
    public static boolean isValidMobileNumber(String value) {
        return value != null && isMobileNumber(value.trim());
    }
}
