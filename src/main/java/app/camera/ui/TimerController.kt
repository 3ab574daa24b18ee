/*
 * Recording countdown backed by one counter animation view that is created lazily and cached.
 * createView must run before selectFilter or attachSession, since both act on the cached view and
 * do nothing while it is null. Later createView calls return the same view, even when given a
 * different context.
 */
package app.camera.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.camera.control2.RecordingSession
import app.camera.control2.TimerEntry
import app.ui.anim.resolveAttrResourceId
import app.ui.ext.AnimationStateListener
import app.ui.ext.AnimatedView as CounterAnimationView
import com.selrevel.R

class TimerController: RecordingSession {
    private var timer: CounterAnimationView? = null

    override fun cancel() {
        // Cancelling only acts while an animation is running.
        timer?.takeIf {
            it.animating
        }?.cancelAnimation()
    }

    override fun createView(context: Context): View {
        return timer ?: run {
            // The wrapper applies the style named by the cameraTimerAnimationStyle theme attribute
            // to the counter view.
            val timerContext = ContextThemeWrapper(
                context,
                context.resolveAttrResourceId(
                    R.attr.cameraTimerAnimationStyle
                )
            )
            CounterAnimationView(timerContext).apply {
                val size = context.resources.getDimensionPixelSize(R.dimen.camera_timer_animation_size)
                layoutParams = FrameLayout.LayoutParams(size, size).apply {
                    gravity = Gravity.CENTER
                }
            }.also { timer = it }
        }
    }

    override fun selectFilter(state: TimerEntry) {
        // Longer durations throw IllegalArgumentException: 10000 ms passes, 10001 ms fails.
        require(state.durationMs <= 10 * 1000) { "timer duration > 10 sec" }
        timer?.animationTimerMs(state.durationMs, true)
    }

    override fun attachSession(listener: AnimationStateListener?) {
        timer?.animatorListener = listener
    }

    override fun pause() {

    }

}
