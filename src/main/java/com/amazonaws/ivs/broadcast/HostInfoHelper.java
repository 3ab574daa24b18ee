/*
 * Takes a one-time snapshot of the host app's package identity, SDK levels and the device's
 * low-RAM flag in the constructor, storing them in public fields that are not refreshed later.
 */
package com.amazonaws.ivs.broadcast;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Collects information about the host app
 */
public class HostInfoHelper {
    public String packageName;
    public int versionCode;
    public String versionName;
    /**
     * Stays -1 when the running OS is older than the level that exposes the value: N for
     * minSdkVersion, S for compileSdkVersion.
     */
    public int minSdkVersion = -1;
    public int targetSdkVersion;
    public int compileSdkVersion = -1;
    public boolean isLowMemoryDevice;

    public HostInfoHelper(Context context) {
        packageName = context.getPackageName();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, versionCode stays 0 and versionName becomes "?". The remaining
            // fields are still filled from ApplicationInfo.
            versionName = "?";
        }

        ApplicationInfo applicationInfo = context.getApplicationInfo();
        targetSdkVersion = applicationInfo.targetSdkVersion;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            minSdkVersion = applicationInfo.minSdkVersion;
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            compileSdkVersion = applicationInfo.compileSdkVersion;
        }

        isLowMemoryDevice = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice();
    }
}
