package app.bug.preview;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable data for the screenshot preview screen.
 */
public final class ScreenshotPreviewData {
    public final String screenName;
    public final String screenshotUri;
    public final String title;

    /**
     * Arguments run title, screenshot URI, screen name. Callers must keep this order.
     */
    public ScreenshotPreviewData(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "screenShotUri");
        Intrinsics.checkNotNullParameter(str3, "screenName");
        this.title = str;
        this.screenshotUri = str2;
        this.screenName = str3;
    }
}
