/*
 * Handles the result of the Play install-referrer connection. On response code 0 (OK) it logs the
 * first-open referrer and marks the first install as done. Any exception is logged and reported to
 * Instabug as a non-fatal error. The connection is ended for code 0 only, whether or not those
 * steps succeed.
 */
package app.splash.listeners

import android.util.Log
import com.selrevel.refactor.selrevel.splash.SplashActivity
import com.selrevel.ui.base.ApplicationState
import com.instabug.crash.models.IBGNonFatalException
import com.android.installreferrer.api.InstallReferrerStateListener
import com.instabug.crash.CrashReporting

class ReferrerCallback(private val activity: SplashActivity) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            0 -> try {
                SplashActivity.logFirstOpenReferrer(activity)

                val userManager = ApplicationState.instance.preferences
                // Runs only after logFirstOpenReferrer succeeds. If that call throws, the first
                // install stays unmarked.
                userManager.markFirstInstallDone()
            } catch (e: Exception) {
                Log.e("Referrer", "Error getting referrer details", e)
                CrashReporting.report(IBGNonFatalException(e, emptyMap(), null, IBGNonFatalException.Level.ERROR, null))
            } finally {
                activity.referrerClient.endConnection()
            }

            else -> {
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {

    }

}
