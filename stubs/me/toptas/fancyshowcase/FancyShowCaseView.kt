// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase:fancyshowcaseview, not served): the overlay is added over the
// activity's content with the background color, inflates the custom view through its listener and closes on touch;
// no focus hole is drawn.
package me.toptas.fancyshowcase

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import me.toptas.fancyshowcase.internal.AndroidProperties
import me.toptas.fancyshowcase.internal.Properties
import me.toptas.fancyshowcase.listener.OnQueueListener

class FancyShowCaseView(
    private val activity: Activity,
    private val props: Properties,
    private val androidProps: AndroidProperties
) : FrameLayout(activity) {

    var queueListener: OnQueueListener? = null

    fun show() {
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        setBackgroundColor(props.backgroundColor)
        if (props.closeOnTouch) setOnClickListener { hide() }
        root.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (props.customViewRes != 0) {
            val view = activity.layoutInflater.inflate(props.customViewRes, this, false)
            addView(view)
            props.viewInflateListener?.onViewInflated(view)
        }
        androidProps.enterAnimation?.let { startAnimation(it) }
    }

    fun hide() {
        removeView()
    }

    fun removeView() {
        (parent as? ViewGroup)?.removeView(this)
        queueListener?.onNext()
    }
}
