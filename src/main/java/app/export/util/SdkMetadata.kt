package app.export.util

import android.os.Build

/** The OS and video SDK versions that analytics and licence events carry. */
fun sdkMetadata(): Map<String, String> = mapOf("os_version" to Build.VERSION.RELEASE, "sdk_version" to "1.29.1")
