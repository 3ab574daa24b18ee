/*
 * Case-sensitive, so callers lowercase the path first; it matches "screenshot/", "screenshots/" or
 * "screenshot /" anywhere in it.
 */
package app.floatingbutton;

import java.util.regex.Pattern;

public abstract class ScreenshotPatterns {
    public static final Pattern SCREENSHOT_PATTERN = Pattern.compile(
            "screenshot(s?| |$)\\/"
    );
}
