package app.core.feature.gesture

import android.view.View
import android.view.ViewGroup

/** The callbacks of the pinch-to-zoom popup (app.gesture.ImageZoomTouchListener) and the overlay it draws in. */
object ServiceManager {
    interface ClickHandler {
        fun onDoubleTap(view: View)
    }

    interface ClickHandler2 {
        fun onSingleTap(view: View)
    }

    interface LongPressHandler {
        fun onLongPress(view: View)
    }

    interface AnimationListener {
        fun onZoomStart(view: View)
        fun onZoomEnd(view: View)
    }

    interface OverlayHost {
        val container: ViewGroup
    }
}
