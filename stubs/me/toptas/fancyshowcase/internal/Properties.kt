// Stand-in for the showcase settings of FancyShowCaseView (me.toptas.fancyshowcase.internal, not served): the ones the app sets.
package me.toptas.fancyshowcase.internal

import android.view.View
import android.view.animation.Animation
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class Properties {
    var focusCircleRadiusFactor: Double = 1.0
    var backgroundColor: Int = 0
    var customViewRes: Int = 0
    var closeOnTouch: Boolean = true
    var focusAnimationEnabled: Boolean = true
    var viewInflateListener: OnViewInflateListener? = null
    var focusedView: FocusedView? = null
}

class AndroidProperties {
    var enterAnimation: Animation? = null
    var exitAnimation: Animation? = null
}

class FocusedView(private val view: View) {
    fun view() = view
}
