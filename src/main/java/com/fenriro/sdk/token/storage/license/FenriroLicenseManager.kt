/*
 * Holds the process-wide license state: the EditorLicense set from outside, the native
 * LicenseManager handle and a cached LicenseStatus. The native library is loaded once when the
 * object is first used, and a load failure is only logged. Validity is looked up lazily through
 * licenseManager?.isExpired() and cached, either synchronously through isLicenseValid or in the
 * background through getLicenseState, which reports the result on the main thread. Analytics
 * events go through onResult, which forwards them to the native informer only when the license
 * allows it; sendSdkInfo uses that path for the "init" event.
 */
package com.fenriro.sdk.token.storage.license

import android.util.Log
import app.editor.license.EditorLicense
import app.editor.license.LicenseListener
import app.editor.license.StatusListener
import app.export.util.sdkMetadata
import com.fenriro.sdk.x_license_utils.Informer
import com.fenriro.sdk.x_license_utils.LicenseManager
import com.fenriro.sdk.x_license_utils.LicenseStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object FenriroLicenseManager : LicenseListener {

    private const val LICENSE_NOT_INITIALIZED_MSG =
        "Video Editor License is unknown!\n           Please initialize SDK\n            \n           val videoEditorSDK = FenriroVideoEditor.initilize(token)\n           \n           if (videoEditorSDK == null) {\n            // \u274c FAILED: license token is undefined or invalid\n           } else {\n                FenriroVideoEditor.getLicenseState { isValid ->\n                \tif(isValid) {\n                        // \u2705 License is active, all good\n                    } else {\n                     // \u274c License is either revoked or expired\n\t            }\n           }"

    var licenseStatus: LicenseStatus? = null
    @Volatile
    var licenseManager: LicenseManager? = null

    var token: String? = null
        set

    @JvmField
    var license: EditorLicense? = null

    init {
        try {
            System.loadLibrary("bnb_license_utils")
        } catch (t: Throwable) {
            Log.e("FenriroLicenseManager", "Cannot load license library", t)
        }
    }

    @JvmStatic
    fun isFeatureSupported(postProcessEffectId: Long): Boolean =
        requireNotNull(license) { LICENSE_NOT_INITIALIZED_MSG }
            .postProcessingEffects
            .contains(postProcessEffectId)

    override fun onResult(key: String, value: String) {
        // getLicense() throws when no license is set, so an event sent before initialization fails
        // instead of being skipped.
        if (getLicense().collectAnalytics) {
            Log.d("FenriroLicenseManager", "Send event = $key, value = $value")
            Informer.CppProxy.sendEvent(licenseManager, key, value)
        }
    }

    val isLicenseValid: Boolean
        get() {
            // While licenseManager is null the status stays null, so later calls retry the lookup
            // and the result is false.
            if (licenseStatus == null) {
                licenseStatus = licenseManager?.isExpired()
            }
            return licenseStatus == LicenseStatus.VALID
        }

    @JvmStatic
    @Synchronized
    fun getLicenseState(callback: StatusListener) {
        GlobalScope.launch {
            if (licenseStatus == null) {
                licenseStatus = licenseManager?.isExpired()
            }

            withContext(Dispatchers.Main) {
                callback.onStateChanged(licenseStatus == LicenseStatus.VALID)
            }
        }
    }

    /**
     * Returns the current license; throws if the SDK has not been initialized
     */
    fun getLicense(): EditorLicense = requireNotNull(license) { LICENSE_NOT_INITIALIZED_MSG }

    /**
     * Sends the SDK info as the "init" event
     */
    fun sendSdkInfo() {
        val info = sdkMetadata()
        val log = JSONObject(info).toString()
        onResult("init", log)
    }
}
