/*
 * Runs one tick of the counter animation on the timer thread. Each run advances the view's
 * per-second and total counters, recomputes text, scale and alpha, and posts ViewInvalidator. Once
 * elapsedMs reaches endTime it clears animating, cancels the view's timer and posts
 * AnimationEndRunner.
 */
package app.ui.ext

import android.animation.ValueAnimator

import java.util.TimerTask

class CounterTimerTask(
    val view: AnimatedView,
    val endTime: Long,
    val countDown: Boolean
) : TimerTask() {
    override fun run() {
        with(view) {
            if (elapsedMs < endTime) {
                if (msInSecond >= 1000) {
                    textSize = baseTextSize
                    msInSecond = 0
                    animatorListener?.onAnimationLoop(ValueAnimator())
                }
                // Scale ramps from 0 to 1 over the first 250 ticks of a second, holds 1 until 900,
                // then falls: msInSecond 100 gives 0.4, 950 gives 0.9, 999 gives 0.802.
                val createScale: Float = (when {
                    msInSecond < 250 -> 4 * msInSecond
                    msInSecond > 900 -> 1000 - 2 * (msInSecond - 900)
                    else -> 1000
                }) / 1000F

                textSize = createScale * this.baseTextSize

                // Text is transparent for the first 200 ticks of each second, then fully opaque.
                textAlpha = ((if (msInSecond < 200) 0 else 1000) / 1000F * 255).toInt()
                // Integer division picks the number: counting down with endTime 3000, elapsedMs
                // 500 shows 3 and 2500 shows 1; counting up, 500 shows 1.
                text = if (countDown) {
                    ((this@CounterTimerTask.endTime + 1000 - elapsedMs) / 1000).toString()
                } else {
                    ((elapsedMs + 1000) / 1000).toString()
                }
                view.post(
                    ViewInvalidator(view)
                )
                msInSecond++
                elapsedMs++
            } else {
                animating = false
                timer?.cancel()
                timer = null
                view.post(
                    AnimationEndRunner(
                        view
                    )
                )
            }
        }
    }
}
