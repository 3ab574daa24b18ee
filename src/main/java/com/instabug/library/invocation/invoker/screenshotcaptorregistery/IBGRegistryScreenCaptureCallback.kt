/*
 * Turns a system screen-capture notice into an invocation request. onScreenCaptured moves handling
 * to the main thread, where the companion helper reads the listener held by the manager and asks
 * it for an invocation without a screenshot (onEmpty).
 */
package com.instabug.library.invocation.invoker.screenshotcaptorregistery

import android.app.Activity
import app.core.events.FloatingButtonConfigHolder
import app.core.events.UriCallback
import app.media2.CoreUtils
import threading.BackgroundExecutor

class IBGRegistryScreenCaptureCallback(private val invocationManager: FloatingButtonConfigHolder?) : Activity.ScreenCaptureCallback {

    override fun onScreenCaptured() {
        BackgroundExecutor.runOnMainThread { handleScreenCaptured(this) }
    }

    companion object {
        private fun handleScreenCaptured(screenCallback: IBGRegistryScreenCaptureCallback) {
            // A null manager ends handling silently, without the log line below.
            if (screenCallback.invocationManager != null) {
                val invocationRequestListenerImp = screenCallback.invocationManager.invocationRequestListenerImp
                // Both the holder and the listener it returns must be non-null; otherwise no
                // invocation happens and only a log line is written.
                if (invocationRequestListenerImp != null && invocationRequestListenerImp.get() != null) {
                    (invocationRequestListenerImp.get() as UriCallback).onEmpty()
                }else{
                    CoreUtils.logVerbose("IBG-Core","invocationRequestListenerImp == null ")
                }
            }
        }
    }
}
