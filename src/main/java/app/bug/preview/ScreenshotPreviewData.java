/*
 * Immutable holder of a preview's title, screenshot URI and screen name. The Kotlin checks throw
 * on any null argument before a field is set.
 */
package app.bug.preview;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotPreviewData {
    public final String screenName;
    public final String screenshotUri;
    public final String title;

    public ScreenshotPreviewData(String title, String screenshotUri, String screenName) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(screenshotUri, "screenShotUri");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.title = title;
        this.screenshotUri = screenshotUri;
        this.screenName = screenName;
    }
}
