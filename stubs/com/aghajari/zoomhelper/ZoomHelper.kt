// Stand-in for Aghajari's ZoomHelper (com.aghajari.zoomhelper, not served): a two-finger pinch on a view tagged
// R.id.zoomable (and not inside one tagged R.id.skip_zoom_layout) scales it in place around the first touch; when
// fewer than two fingers remain, it animates back to its normal size. No overlay dialog is shown.
package com.aghajari.zoomhelper

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.selrevel.R
import kotlin.math.hypot

class ZoomHelper {
    private var zoomedView: View? = null
    private var startDistance = 0f

    /** True while a pinch holds a view, so the activity skips the normal dispatch. */
    fun dispatchTouchEvent(ev: MotionEvent, parent: Activity): Boolean {
        val view = zoomedView
        if (ev.pointerCount >= 2) {
            if (view == null) {
                val found = findZoomable(parent.findViewById(android.R.id.content), ev) ?: return false
                zoomedView = found
                startDistance = distance(ev)
                val location = IntArray(2).also { found.getLocationOnScreen(it) }
                found.pivotX = ev.rawX - location[0]
                found.pivotY = ev.rawY - location[1]
            } else if (startDistance > 0f) {
                val scale = maxOf(1f, distance(ev) / startDistance)
                view.scaleX = scale
                view.scaleY = scale
            }
            return true
        }
        if (view != null) {
            zoomedView = null
            view.animate().scaleX(1f).scaleY(1f).start()
            return true
        }
        return false
    }

    private fun distance(ev: MotionEvent) = hypot(ev.getX(1) - ev.getX(0), ev.getY(1) - ev.getY(0))

    private fun findZoomable(view: View?, ev: MotionEvent): View? {
        if (view == null || view.visibility != View.VISIBLE || view.getTag(R.id.skip_zoom_layout) != null) return null
        val bounds = Rect().also { view.getGlobalVisibleRect(it) }
        for (i in 0 until 2) {
            if (!bounds.contains(ev.getX(i).toInt(), ev.getY(i).toInt())) return null
        }
        if (view.getTag(R.id.zoomable) != null) return view
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) {
                findZoomable(view.getChildAt(i), ev)?.let { return it }
            }
        }
        return null
    }

    companion object {
        private var instance: ZoomHelper? = null

        @JvmStatic
        fun getInstance(): ZoomHelper = instance ?: ZoomHelper().also { instance = it }
    }
}
