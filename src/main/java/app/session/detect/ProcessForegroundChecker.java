/*
 * Decides whether the app is in the foreground by asking the platform ActivityManager for its
 * running processes and looking for one that has foreground importance and a name equal to the
 * app's package name. The context comes from ContextProvider2, and the singleton instance holds no
 * state.
 */
package app.session.detect;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;
import java.util.Objects;

import app.core.ContextProvider2;

public final class ProcessForegroundChecker implements ForegroundChecker {

    public static final ProcessForegroundChecker instance = new ProcessForegroundChecker();

    @Override
    public boolean isAppInForeground() {
        Context context = ContextProvider2.getContext();

        if(context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            if(activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

                // returns true once a foreground process of this package is found, false if the list has none
                if (appProcesses != null && !appProcesses.isEmpty()) {
                    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                        // A process matches only when its name equals the package name exactly, so
                        // a process named like "pkg:sub" never counts.
                        String packageName = ContextProvider2.getContext().getPackageName();

                        if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                                Objects.equals(appProcess.processName, packageName)) {
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
        // This line is reached when there is no context, no ActivityManager, or a null or empty
        // process list, and in each of these cases the app is reported as in the foreground.
        return true;
    }
}
