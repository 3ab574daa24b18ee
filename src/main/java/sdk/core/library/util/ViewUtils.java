package sdk.core.library.util;

import android.app.Activity;

/** Screen-size checks for the SDK's pages. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** A screen less than 600 dp tall, where long question titles are cut to fewer lines. */
    public static boolean isSmallScreen(Activity activity) {
        return activity.getResources().getConfiguration().screenHeightDp < 600;
    }
}
