/*
 * Checks the mobile-number rules. The number must be 09 followed by nine digits. The sign-up check
 * trims the input first. The server gets the number without its leading zero, and the display mask
 * keeps only the last four digits.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The mobile-number rule of sign-up, login and edit-mobile, and the forms the number is sent and shown in. */
public class MobileNumberRulesTest {

    @Test
    public void aMobileNumberIs09AndNineDigits() {
        assertTrue(StringUtil.isMobileNumber("09171234567"));
        // Each false case breaks one rule: no leading 0, ten or twelve digits, an 08 prefix, a
        // letter, a leading space, empty input, or null.
        assertFalse(StringUtil.isMobileNumber("9171234567"));
        assertFalse(StringUtil.isMobileNumber("0917123456"));
        assertFalse(StringUtil.isMobileNumber("091712345678"));
        assertFalse(StringUtil.isMobileNumber("08171234567"));
        assertFalse(StringUtil.isMobileNumber("0917123456a"));
        assertFalse(StringUtil.isMobileNumber(" 09171234567"));
        assertFalse(StringUtil.isMobileNumber(""));
        assertFalse(StringUtil.isMobileNumber(null));
    }

    @Test
    public void theSignUpCheckIgnoresSurroundingSpaces() {
        // Surrounding spaces are trimmed before the check, but a space inside the number still
        // fails it.
        assertTrue(StringUtil.isValidMobileNumber(" 09171234567 "));
        assertFalse(StringUtil.isValidMobileNumber("0917 1234567"));
        assertFalse(StringUtil.isValidMobileNumber("   "));
        assertFalse(StringUtil.isValidMobileNumber(null));
    }

    @Test
    public void theServerGetsTheNumberWithoutItsLeadingZero() {
        // Only a valid number loses its first character, so 09171234567 is sent as 9171234567.
        assertEquals("9171234567", TextFormatter.formatMobileNumber("09171234567"));
        assertEquals("9171234567", TextFormatter.formatMobileNumber(" 09171234567 "));
        // The sign-up request formats the mobile number with format(String).
        assertEquals("9171234567", TextFormatter.format("09171234567"));
        // Anything that is not a mobile number is only trimmed.
        assertEquals("9171234567", TextFormatter.formatMobileNumber("9171234567"));
        assertEquals("kapuser", TextFormatter.formatMobileNumber(" kapuser "));
        assertEquals("", TextFormatter.formatMobileNumber(null));
    }

    @Test
    public void theMaskShowsOnlyTheLastFourDigits() {
        // The eleven-digit number becomes seven asterisks and 4567, while the three-character
        // input comes back unchanged.
        assertEquals("*******4567", TextFormatter.maskMobileNumber("09171234567"));
        assertEquals("123", TextFormatter.maskMobileNumber("123"));
    }
}
