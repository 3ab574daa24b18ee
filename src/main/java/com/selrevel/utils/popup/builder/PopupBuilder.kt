package com.selrevel.utils.popup.builder

import android.app.Activity
import android.view.ViewGroup
import android.view.View
import app.core.feature.gesture.ServiceManager
import app.gesture.ImageZoomTouchListener
import app.gesture.TouchState

/** Makes targetView zoomable with two fingers over the activity's window; taps go to the given listeners. */
class PopupBuilder(private val activity: Activity) {
    var touchState: TouchState? = null
    var targetView: View? = null
    var tapListener: ServiceManager.ClickHandler2? = null
    var doubleTapListener: ServiceManager.ClickHandler? = null
    private var registered = false

    /** A builder registers its view once; setting anything after that is a mistake. */
    fun verifyState() {
        check(!registered) { "PopupBuilder already registered its view" }
    }

    fun withView() {
        verifyState()
        val view = checkNotNull(targetView) { "PopupBuilder needs a target view" }
        val host = object : ServiceManager.OverlayHost {
            override val container: ViewGroup get() = activity.window.decorView as ViewGroup
        }
        view.setOnTouchListener(ImageZoomTouchListener(host, view, touchState ?: TouchState(), null, null, tapListener, null, doubleTapListener))
        registered = true
    }
}
