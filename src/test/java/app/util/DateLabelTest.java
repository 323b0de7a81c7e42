/*
 * Checks the date and count labels built by AppUtils and TextFormatter against one fixed instant.
 * Each test runs with the JVM's default time zone and locale pinned, so hours and month names do
 * not depend on the machine. The tests cover formatting a timestamp with a pattern, tidying the
 * AM/PM marker of a finished label, same-day and expiry checks against the live clock, and
 * shortened counts.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The date labels of posts, comments, chats and notifications. */
public class DateLabelTest {

    /** 2021-03-05 15:05 UTC. */
    private static final long MAR_5_3_05_PM = 1614956700000L;

    private Locale locale;
    private TimeZone timeZone;

    @Before
    public void setUp() {
        // The defaults are JVM-wide, so they are saved before being changed; without tearDown
        // restoring them, later test classes would run in UTC and US English.
        locale = Locale.getDefault();
        timeZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        TimeZone.setDefault(timeZone);
    }

    @Test
    public void aPostDateReadsMonthDayAndTwelveHourTime() {
        // In UTC the instant formats as Mar 5 | 3:05 PM, and a label that is already tidy passes
        // through formatDateLabel unchanged.
        String date = AppUtils.formatDate(MAR_5_3_05_PM, "MMM d | h:mm a");
        assertEquals("Mar 5 | 3:05 PM", date);
        assertEquals("Mar 5 | 3:05 PM", TextFormatter.formatDateLabel(date));
    }

    @Test
    public void theLabelWritesTheAmPmMarkerInUpperCaseInEveryLanguageForm() {
        // The label is trimmed, its first letter is capitalised, and am, a.m. and p. m. all become
        // AM or PM.
        assertEquals("Mar 5 | 3:05 PM", TextFormatter.formatDateLabel("mar 5 | 3:05 pm"));
        assertEquals("Mar 5 | 9:05 AM", TextFormatter.formatDateLabel(" Mar 5 | 9:05 a.m. "));
        assertEquals("Mar 5 | 9:05 PM", TextFormatter.formatDateLabel("Mar 5 | 9:05 p. m."));
        // Every caller name of the label gives the same text.
        assertEquals("Mar 5 | 3:05 PM", TextFormatter.formatText("mar 5 | 3:05 pm"));
        assertEquals("Mar 5 | 3:05 PM", TextFormatter.format("mar 5 | 3:05 pm"));
        assertEquals("Mar 5 | 3:05 PM", TextFormatter.getFormattedDate("mar 5 | 3:05 pm"));
        // A message status is a label too.
        assertEquals("Sent", TextFormatter.formatText("sent"));
        // "am" inside a word is left alone.
        assertEquals("Sampm", TextFormatter.formatDateLabel("sampm"));
    }

    @Test
    public void aLanguageWithLowerCaseMarkersGivesTheSameLabel() {
        // The test uses en-AU as a locale with lower-case markers, so formatDate may return pm,
        // and both formatDateLabel and formatDateUpper must still give PM.
        Locale.setDefault(new Locale("en", "AU"));
        String date = AppUtils.formatDate(MAR_5_3_05_PM, "MMM d | h:mm a");
        assertEquals("Mar 5 | 3:05 PM", TextFormatter.formatDateLabel(date));
        assertEquals("03:05 PM", AppUtils.formatDateUpper(MAR_5_3_05_PM, "hh:mm a"));
    }

    @Test
    public void theChatDayHeaderKeepsTheMonthNameAsWritten() {
        assertEquals("March 05", AppUtils.formatDateUpper(MAR_5_3_05_PM, "MMMM dd"));
    }

    @Test
    public void onlyTodayIsTheSameDay() {
        assertTrue(AppUtils.isSameDay(new Date()));
        // Two days earlier is a different calendar day at any hour the test runs.
        assertFalse(AppUtils.isSameDay(new Date(System.currentTimeMillis() - 2L * 24 * 60 * 60 * 1000)));
    }

    @Test
    public void aPostExpiresAtItsExpiryTimeAndZeroMeansNever() {
        assertTrue(AppUtils.isExpired(System.currentTimeMillis() - 1000));
        assertFalse(AppUtils.isExpired(System.currentTimeMillis() + 60000));
        // An expiry of 0 means the post never expires; it is not read as a time in 1970.
        assertFalse(AppUtils.isExpired(0));
    }

    @Test
    public void countsAreShortenedFromAThousand() {
        assertEquals("999", TextFormatter.formatCount(999));
        assertEquals("1K", TextFormatter.formatCount(1000));
        // 1250 keeps one decimal and gives 1.2K, while 1000 drops the zero decimal and gives 1K.
        assertEquals("1.2K", TextFormatter.formatCount(1250));
        assertEquals("2.5M", TextFormatter.formatCount(2500000));
    }
}
