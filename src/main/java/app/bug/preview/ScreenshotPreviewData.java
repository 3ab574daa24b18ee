package app.bug.preview;

import app.helpers.common.AppHelpers;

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
        AppHelpers.checkThreePairs(str, "title", str2, "screenShotUri", str3, "screenName");
        this.title = str;
        this.screenshotUri = str2;
        this.screenName = str3;
    }
}
