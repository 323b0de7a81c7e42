package app.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text shown on screen: date labels, counts, names and initials, mobile numbers, search highlights.
 */
public class TextFormatter {

    private static final Pattern AM_PM = Pattern.compile("(?i)\\b([ap])\\.?\\s?m\\.?(?=\\s|$)");

    // region Date labels

    /**
     * The label of a date from AppUtils.formatDate, for example "Mar 5 | 3:05 PM": spaces around it
     * are dropped, the first letter is upper case, and the AM/PM marker is written "AM"/"PM"
     * whatever form the device language gives it ("pm", "p.m.", "p. m."). A status word such as
     * "sent" becomes "Sent" the same way.
     */
    public static String formatDateLabel(String text) {
        if (text == null) {
            return "";
        }
        String label = text.trim();
        Matcher marker = AM_PM.matcher(label);
        StringBuffer out = new StringBuffer();
        while (marker.find()) {
            marker.appendReplacement(out, marker.group(1).toUpperCase(Locale.ROOT) + "M");
        }
        marker.appendTail(out);
        label = out.toString();
        if (label.isEmpty()) {
            return label;
        }
        return label.substring(0, 1).toUpperCase(Locale.getDefault()) + label.substring(1);
    }

    public static String formatText(String text) {
        return formatDateLabel(text);
    }

    public static String formatDisplayText(String text) {
        return formatDateLabel(text);
    }

    public static String formatDisplayDate(String text) {
        return formatDateLabel(text);
    }

    public static String formatTimestamp(String text) {
        return formatDateLabel(text);
    }

    public static String toDisplayText(String text) {
        return formatDateLabel(text);
    }

    public static String getFormattedDate(String text) {
        return formatDateLabel(text);
    }

    /**
     * Callers pass either a mobile number (the sign-up request) or a date label: a mobile number
     * gets the server form, anything else the date-label form.
     */
    public static String format(String text) {
        return StringUtil.isValidMobileNumber(text) ? formatMobileNumber(text) : formatDateLabel(text);
    }

    // endregion

    // region Counts

    /** 999 stays "999"; 1200 is "1.2K"; 1000 is "1K"; 2500000 is "2.5M". */
    public static String formatCount(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            return oneDecimal(count / 1000.0) + "K";
        }
        return oneDecimal(count / 1000000.0) + "M";
    }

    public static String format(long count) {
        return formatCount(count);
    }

    /** Rounded down to one decimal, with a trailing ".0" left out. */
    private static String oneDecimal(double value) {
        long tenths = (long) Math.floor(value * 10);
        return tenths % 10 == 0 ? String.valueOf(tenths / 10) : (tenths / 10) + "." + (tenths % 10);
    }

    // endregion

    // region Names

    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String formatName(String name) {
        return orEmpty(name).trim();
    }

    /** The avatar badge's text for a first and last name: their initials, as on every other row. */
    public static String formatName(String firstName, String lastName) {
        return getInitials(firstName, lastName);
    }

    public static String formatTitle(String title) {
        return orEmpty(title).trim();
    }

    /** The first letters of the first and last name, upper case: "Ana", "Cruz" gives "AC". */
    public static String getInitials(String firstName, String lastName) {
        return (firstLetter(firstName) + firstLetter(lastName)).toUpperCase(Locale.getDefault());
    }

    public static String initials(String firstName, String lastName) {
        return getInitials(firstName, lastName);
    }

    /** The first letters of the first two words of a group name: "Block 5 Parents" gives "B5". */
    public static String getGroupInitials(String groupName) {
        String[] words = orEmpty(groupName).trim().split("\\s+");
        return getInitials(words[0], words.length > 1 ? words[1] : "");
    }

    public static String getInitials(String groupName) {
        return getGroupInitials(groupName);
    }

    /** The first letter of the trimmed word, or "" for an empty or null one. */
    public static String firstLetter(String word) {
        String trimmed = orEmpty(word).trim();
        return trimmed.isEmpty() ? "" : trimmed.substring(0, 1);
    }

    // endregion

    // region Mobile numbers

    /**
     * The server form of a mobile number: spaces around it dropped and, for a number in the
     * StringUtil form ("09171234567"), the leading 0 dropped ("9171234567").
     */
    public static String formatMobileNumber(String mobileNumber) {
        String number = orEmpty(mobileNumber).trim();
        return StringUtil.isMobileNumber(number) ? number.substring(1) : number;
    }

    /** All but the last 4 characters become "*": "09171234567" gives "*******4567". */
    public static String maskMobileNumber(String mobileNumber) {
        String number = orEmpty(mobileNumber).trim();
        int shown = Math.min(4, number.length());
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < number.length() - shown; i++) {
            masked.append('*');
        }
        return masked.append(number.substring(number.length() - shown)).toString();
    }

    // endregion

    // region Search

    /** The text with every occurrence of the query in bold. */
    public static Spannable highlight(String text, String query, boolean ignoreCase) {
        String source = orEmpty(text);
        SpannableString spannable = new SpannableString(source);
        if (query == null || query.isEmpty()) {
            return spannable;
        }
        Matcher matcher = Pattern.compile(Pattern.quote(query),
                ignoreCase ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0).matcher(source);
        while (matcher.find()) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static Spannable highlightKeyword(String text, String keyword, boolean ignoreCase) {
        return highlight(text, keyword, ignoreCase);
    }

    public static Spannable highlightText(String text, String query, boolean ignoreCase) {
        return highlight(text, query, ignoreCase);
    }

    /**
     * The text for a model's String field (search results): the bold of the query is a span, which
     * a String can't hold, so it is added when the text is shown (highlightText).
     */
    public static String highlight(String text, String query) {
        return orEmpty(text);
    }

    // endregion

    /** The parts of text between separators, for example an MQTT topic split at "/". */
    public static String[] splitText(String text, String separator) {
        return text.split(Pattern.quote(separator));
    }
}
