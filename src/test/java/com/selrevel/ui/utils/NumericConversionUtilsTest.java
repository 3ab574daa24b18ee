/*
 * Pins the text NumericConversionUtils produces for durations given in milliseconds and for
 * counts, either in full with group separators or shortened with a K or M suffix. Each test starts
 * with the default locale set to US English. The previous default is put back afterwards because
 * Locale.setDefault changes it for the whole JVM, and the German case relies on that restore.
 */
package com.selrevel.ui.utils;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The counters and durations that feeds, profiles and players show. */
public class NumericConversionUtilsTest {
    private final NumericConversionUtils utils = NumericConversionUtils.INSTANCE;
    private Locale saved;

    @Before
    public void englishLocale() {
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void durationsShowHoursMinutesAndSecondsTruncated() {
        // Seconds are truncated, not rounded: 3,725,999 ms is 3,725 s, which is 1 h, 2 min and 5
        // s.
        assertEquals("01:02:05", utils.formatDuration(3_725_999L));
        assertEquals("00:01:05", utils.formatDuration(65_000L));
        assertEquals("00:00:09", utils.formatDuration(9_999L));
    }

    @Test
    public void countsBelowTheThresholdOfTheirTypeAreShownInFull() {
        // Whether a count is shortened depends on its type: 9,999 stays in full for PROFILE, while
        // 999,999 and 1,234,567 stay in full for the other two types.
        assertEquals("9,999", utils.formatCount(9_999L, NumericConversionUtils.FormatTypes.PROFILE));
        assertEquals("999,999", utils.formatCount(999_999L, NumericConversionUtils.FormatTypes.POST_IMAGES));
        assertEquals("1,234,567", utils.formatCount(1_234_567L, NumericConversionUtils.FormatTypes.LOVES_YOU_HAVE));
    }

    @Test
    public void largeCountsKeepOneTruncatedDecimalAndTheirSuffix() {
        assertEquals("12.3K", utils.formatCount(12_345L, NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES));
        // 1,049 is 1.049K, truncated to 1.0K, and the zero decimal is dropped to give 1K; PROFILE
        // likewise shows 12,000 as 12K.
        assertEquals("1K", utils.formatCount(1_049L, NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES));
        assertEquals("2.5M", utils.formatCount(2_500_000L, NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES));
        assertEquals("12K", utils.formatCount(12_000L, NumericConversionUtils.FormatTypes.PROFILE));
    }

    @Test
    public void compactCountsCutDigitsAndLeaveOtherValuesAlone() {
        assertEquals("12.3K", utils.formatCompactCount(12_345));
        assertEquals("123.4K", utils.formatCompactCount(123_456));
        assertEquals("1.2M", utils.formatCompactCount(1_234_567));
        assertEquals("12M", utils.formatCompactCount(12_345_678));
        // formatCompactCount takes an int and writes small and negative values as plain digits,
        // with no separator or suffix.
        assertEquals("9999", utils.formatCompactCount(9_999));
        assertEquals("-5", utils.formatCompactCount(-5));
    }

    @Test
    public void compactCountsNearTheTopOfARangeKeepTheirLeadingDigits() {
        assertEquals("99M", utils.formatCompactCount(99_999_999));
        assertEquals("999M", utils.formatCompactCount(999_999_999));
    }

    @Test
    public void largeCountsKeepOneDecimalWithACommaSeparator() {
        Locale.setDefault(Locale.GERMANY);
        assertEquals("12,3K", utils.formatCount(12_345L, NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES));
    }
}
