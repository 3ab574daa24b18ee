/*
 * Decides whether a showcase overlay appears and whether a touch lands in its focus area, using
 * the showcase props, stored preferences and the host activity. showIfNeeded gates display on a
 * stored boolean for the showcase id and on the target's layout. computeFocusCenter finds the
 * target's on-screen center, and isClickInFocus tests a touch against the focus shape around that
 * center. Of the mutable fields, only focusRadius is read here, as the circle's hit radius.
 */
package me.toptas.fancyshowcase.internal

import android.content.SharedPreferences
import android.graphics.Rect
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import me.toptas.fancyshowcase.FocusShape

import unnamed.ActivityHolder
import unnamed.CenterPoint
import unnamed.ShowcasePrefs
import unnamed.ShowcaseProps
import unnamed.TargetView
import unnamed.statusBarHeight

class Presenter(
    val storage: ShowcasePrefs,
    val hostHolder: ActivityHolder,
    val props: ShowcaseProps
) {
    var wasShown = false
    var stepIndex = 0
    var stepCount = 0
    var overlayPaddingX = 0
    var overlayPaddingY = 0
    var focusPadding = 0
    var focusRadius = 0
    var focusShape: FocusShape = props.focusShape

    /**
     * The center is the target's screen location plus half its width and half its height, minus
     * the status bar offset; for location (100, 200), size 50x40 and a 24 px bar, the result is
     * (125, 196). When fitsSystemWindows is false, the host activity must be an AppCompatActivity.
     */
    fun computeFocusCenter(view: TargetView): CenterPoint {
        // The status bar height is subtracted unless the window is fullscreen
        val topMinus = if (!props.fitsSystemWindows) {
            val activity = hostHolder.activity as AppCompatActivity
            val window = activity.window
            if (window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == 0 || props.fitsSystemWindows)
                statusBarHeight(activity)
            else 0
        } else 0

        val location = IntArray(2)
        view.getLocation(location)

        val center = CenterPoint()
        center.x = location[0] + view.width() / 2
        center.y = location[1] + view.height() / 2 - topMinus
        return center
    }

    /**
     * A circle hit needs a distance strictly below focusRadius; a rounded rectangle uses the
     * target's bounds around the center, where Rect.contains includes the left and top edges but
     * not the right and bottom; any other shape returns false.
     */
    fun isClickInFocus(
        clickX: Float,
        clickY: Float,
        clickableView: TargetView
    ): Boolean {
        val centerPoint = computeFocusCenter(clickableView)

        val focusCenterX = centerPoint.x
        val focusCenterY = centerPoint.y

        val focusWidth = clickableView.width()
        val focusHeight = clickableView.height()

        var hasClicked = false

        val radiusPadding = if (FocusShape.CIRCLE == props.focusShape) focusRadius.toDouble() else 0.0

        when (props.focusShape) {

            FocusShape.CIRCLE -> {
                val focusRadius = radiusPadding
                hasClicked =
                    Math.abs(Math.sqrt((Math.pow((focusCenterX - clickX).toDouble(), 2.0) + Math.pow((focusCenterY - clickY).toDouble(), 2.0)))) < focusRadius
            }

            FocusShape.ROUNDED_RECTANGLE -> {
                val clickInRect = Rect()
                clickInRect.set(focusCenterX - focusWidth / 2,
                    focusCenterY - focusHeight / 2,
                    focusCenterX + focusWidth / 2,
                    focusCenterY + focusHeight / 2)
                hasClicked = clickInRect.contains(clickX.toInt(), clickY.toInt())
            }
        }

        return hasClicked
    }

    /**
     * The shown flag is only read here, never written; while layout is pending, doShow runs from
     * the layout callback.
     */
    fun showIfNeeded(doShow: () -> Unit) {
        val showCaseId = props.showcaseId ?: ""
        if ((storage.preferences as SharedPreferences).getBoolean(showCaseId, false)) {
            props.alreadyShownListener?.onAlreadyShown()
        } else {
            // Wait for the target view's layout before showing
            if (props.targetView?.needsLayout() == true) {
                props.targetView?.waitForLayout {
                    doShow()
                }
            } else {
                doShow()
            }
        }
    }
}
