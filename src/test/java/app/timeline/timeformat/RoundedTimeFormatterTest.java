/*
 * Checks that RoundedTimeFormatter renders milliseconds as minutes, seconds and one rounded tenth
 * of a second.
 */
package app.timeline.timeformat;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

import app.media.util.DurationFormatter;

public class RoundedTimeFormatterTest {
    private final DurationFormatter formatter = new RoundedTimeFormatter();

    @Test
    public void formatsMinutesSecondsAndTenths() {
        // 65,300 ms is 1 minute and 5.3 seconds, which gives 1:05.3.
        assertEquals("1:05.3", formatter.format(65_300L, Locale.US));
    }

    @Test
    public void roundedTenthCarriesIntoMinutes() {
        // 59,960 ms is 59.96 s, which rounds to 60.0, so the carry must reach the minutes: the
        // result is 1:00.0, not 0:60.0.
        assertEquals("1:00.0", formatter.format(59_960L, Locale.US));
    }
}
