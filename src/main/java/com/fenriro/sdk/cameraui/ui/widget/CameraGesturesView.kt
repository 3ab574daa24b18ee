/*
 * Turns raw touches on a camera surface into three events for one CameraGestureCallback: a zoom
 * level from pinching, a tap with its coordinates, and a facing switch from double tapping.
 * onTouchEvent passes each event to a GestureDetector wrapper, which is skipped when
 * exposureGestureEnabled is false, and always to a ScaleGestureDetector wrapper. Each wrapper
 * exposes plain lambdas that init connects to the nullable callback, so events are dropped while
 * no callback is set. The zoom value is kept on PinchZoom rather than in this view, so it carries
 * over from one pinch to the next.
 */
package com.fenriro.sdk.cameraui.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.camera.gesture.PinchZoom

/**
 * View intended for processing all camera gestures
 */
class CameraGesturesView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    private val pinchDetector = PinchScaleGestureDetector(context)
    private val commonDetector = CommonGestureDetector(context)

    var cameraGestureCallback: CameraGestureCallback? = null
        set(value) {
            field = value
        }

    /**
     * When false, taps and double taps are ignored entirely, but pinch zoom still works.
     */
    var exposureGestureEnabled: Boolean = true

    init {
        pinchDetector.zoomChangedCallback = {
            cameraGestureCallback?.onZoomChanged(it)
        }
        commonDetector.tapCallback = { event, x, y ->
            cameraGestureCallback?.onTap(event, x, y)
        }
        commonDetector.switchFacingCallback = {
            cameraGestureCallback?.onSwitchFacing()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }
        if(exposureGestureEnabled) {
            commonDetector.gestureDetector.onTouchEvent(event)
        }
        pinchDetector.scaleDetector.onTouchEvent(event)
        // Claiming every event keeps the down, move and up stream coming to this view, which both
        // detectors need to recognise gestures made of several events.
        return true
    }

    class PinchScaleGestureDetector(context: Context) {

        val scaleDetector = ScaleGestureDetector(
            context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                // Example: the span grows by 40 px from level 100, so the level becomes 100 + 40 *
                // 0.5 = 120 and 120 is reported. From 990 the same pinch gives 1010, which is
                // clamped to 1000. The callback gets the level truncated to Int.
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val scaleChanged =
                        detector.currentSpan - detector.previousSpan
                    if (scaleChanged != 0f) {
                        // Accumulates the span change into the shared zoom level, kept within 0..1000
                        PinchZoom.level = scaleChanged * 0.5f + PinchZoom.level
                        PinchZoom.level = Math.min(1000f, Math.max(PinchZoom.level, 0f))
                        zoomChangedCallback(PinchZoom.level.toInt())
                    }
                    return true
                }
            }
        )

        var zoomChangedCallback: (Int) -> Unit = {}
    }

    class CommonGestureDetector(context: Context) {

        val gestureDetector =
            GestureDetector(
                context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        switchFacingCallback()
                        return true
                    }

            // GestureDetector confirms a single tap only after the double-tap timeout passes with
            // no second tap, so a double tap triggers switchFacingCallback without also sending a
            // tap.
            override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                tapCallback(event, event.x, event.y)
                return true
            }

                })

        var tapCallback: (event: MotionEvent, x: Float, y: Float) -> Unit = { _, _, _ -> }
        var switchFacingCallback: () -> Unit = {}
    }

    interface CameraGestureCallback {
        fun onZoomChanged(zoom: Int)

        fun onTap(event: MotionEvent, x: Float, y: Float)

        fun onSwitchFacing()
    }
}
