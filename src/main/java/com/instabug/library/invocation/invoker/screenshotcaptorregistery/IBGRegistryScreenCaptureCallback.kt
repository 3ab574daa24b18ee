/*
 * Turns a system screen-capture notice into an invocation request. onScreenCaptured moves handling
 * to the main thread, where the companion helper reads the listener held by the manager and asks
 * it for an invocation with a null argument.
 */
package com.instabug.library.invocation.invoker.screenshotcaptorregistery

import android.app.Activity
import unnamed.InstabugSDKLogger
import unnamed.InvocationManager
import unnamed.InvocationManagerImpl
import unnamed.InvocationRequestListener
import unnamed.ThreadUtils

class IBGRegistryScreenCaptureCallback(private val invocationManager: InvocationManager?) : Activity.ScreenCaptureCallback {

    override fun onScreenCaptured() {
        ThreadUtils.runOnMainThread { handleScreenCaptured(this) }
    }

    companion object {
        private fun handleScreenCaptured(screenCallback: IBGRegistryScreenCaptureCallback) {
            // A null manager ends handling silently, without the log line below.
            if (screenCallback.invocationManager != null) {
                val invocationRequestListenerImp = (screenCallback.invocationManager as InvocationManagerImpl).invocationRequestListenerImp
                // Both the holder and the listener it returns must be non-null; otherwise no
                // invocation happens and only a log line is written.
                if (invocationRequestListenerImp != null && invocationRequestListenerImp.get() != null) {
                    (invocationRequestListenerImp.get() as InvocationRequestListener).onInvocationRequested(null)
                }else{
                    InstabugSDKLogger.log("IBG-Core","invocationRequestListenerImp == null ")
                }
            }
        }
    }
}
