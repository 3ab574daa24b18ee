/*
 * Process-wide holder for the license key, the license info and a cached license status. Loading
 * it for the first time loads the native license library. The status is read once from
 * licenseManager.isExpired and then reused. While licenseManager is null the status stays null, so
 * checks report the license as invalid and query again on the next call. sendInitEvent chooses
 * between two init events based on the LicenseInfo flags, and sends nothing until licenseInfo is
 * set.
 */
package com.fenriro.sdk.core.license

import android.os.Build
import android.util.Log
import com.fenriro.sdk.x_license_utils.LicenseManager
import com.fenriro.sdk.x_license_utils.LicenseStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.AppLogHolder
import unnamed.LicenseEventSender
import unnamed.LicenseInfo
import unnamed.LicenseStateCallback
import unnamed.buildEditorSdkInfo

object FenriroLicenseManager {
    private const val TAG = "FenriroLicense"

    internal var licenseKey: String? = null
    internal var licenseInfo: LicenseInfo? = null

    private var licenseStatus: LicenseStatus? = null

    @Volatile
    internal var licenseManager: LicenseManager? = null

    fun requireLicenseInfo(): LicenseInfo {
        // Throws IllegalArgumentException with this text when licenseInfo has not been set yet.
        return requireNotNull(licenseInfo) {
                """SDK License is unknown!
           Please initialize SDK""".trimIndent()
        }
    }

    internal fun sendEvent(key: String, value: String, isEnabled: Boolean) {
        if (isEnabled) {
            val message = "Send event = $key, value = $value"
            Log.d(TAG, message)
            AppLogHolder.logger?.log(TAG, message)
            // Runs only when the caller's feature flag allows events, so a disabled flag sends
            // nothing at all.
            LicenseEventSender.send(licenseManager, key, value)
        }
    }

    internal fun sendInitEvent() {
        val info = licenseInfo ?: return
        // Only a full photo editor license, meaning neither limited nor test, gets init_pe with
        // the OS and SDK version. Every other case gets init with the editor SDK info.
        if (info.isPhotoEditor && !info.isPhotoEditorLimited && !info.isPhotoEditorTest) {
            val value = JSONObject(
                mapOf(
                    "os_version" to Build.VERSION.RELEASE,
                    "sdk_version" to "1.2.9"
                )
            ).toString()
            sendEvent("init_pe", value, info.photoEditorEvents)
        } else {
            val value = JSONObject(buildEditorSdkInfo()).toString()
            sendEvent("init", value, info.editorEvents)
        }
    }

    init {
        try {
            // A load failure is logged and swallowed, so the object still initializes.
            System.loadLibrary("bnb_license_utils")
        } catch (e: Throwable) {
            Log.e(TAG, "Cannot load license library", e)
            AppLogHolder.logger?.log(TAG, "Cannot load license library")
        }
    }

    /**
     * The lock covers only starting the coroutine; the status lookup runs in the background and
     * the result is posted to the main thread.
     */
    @Synchronized
    internal fun getLicenseState(callback: LicenseStateCallback) {
        GlobalScope.launch {
            if (licenseStatus == null) {
                licenseStatus = licenseManager?.isExpired
            }
            withContext(Dispatchers.Main) {
                callback.onResult(licenseStatus == LicenseStatus.VALID)
            }
        }
    }

    internal fun isLicenseValid(): Boolean {
        // This is the synchronous form of getLicenseState, using the same cache and running on the
        // caller's thread.
        if (licenseStatus == null) {
            licenseStatus = licenseManager?.isExpired
        }
        return licenseStatus == LicenseStatus.VALID
    }
}
