/*
 * Loads the running app's ApplicationInfo with its meta-data once, at construction, and uses it to
 * resolve the app's display label.
 */
package app.media2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppInfoReader {

    public final PackageManager packageManager;
    public ApplicationInfo appInfo;

    public AppInfoReader(final Context context) {
        packageManager = context.getPackageManager();
        final String appPackageName = context.getPackageName();

        try {
            // If the package lookup fails, the error is logged, appInfo stays null and getAppName
            // returns "(unknown)".
            appInfo = packageManager.getApplicationInfo(appPackageName, PackageManager.GET_META_DATA);
        } catch (final PackageManager.NameNotFoundException e) {
            e.getMessage();
            CoreUtils.logErrorWithThrowable("IBG-Core", "Error while getting application info", e);
        }
    }

    public String getAppName() {
        return (String) (appInfo != null ? packageManager.getApplicationLabel(appInfo) : "(unknown)");
    }
}
