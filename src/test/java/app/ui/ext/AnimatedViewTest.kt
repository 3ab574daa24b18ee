/*
 * Checks AnimatedView's countdown timer. The listener hears start, one loop per whole second
 * elapsed, then end; a countdown stopped early gives start then cancel. An end that falls while
 * the view is detached must be delivered once the view is attached again. The timer runs apart
 * from the test thread, so each test waits with real sleeps, then runs the main looper, where
 * listener calls are expected to arrive.
 */
package app.ui.ext

import android.animation.Animator
import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** The camera's countdown view (TimerController drives it): the timer ticks each millisecond and tells the listener. */
@RunWith(RobolectricTestRunner::class)
class AnimatedViewTest {

    private fun countdownView(events: MutableList<String>): AnimatedView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return AnimatedView(activity).also {
            activity.setContentView(it)
            // The listener records each callback by name, so the assertions check both which
            // callbacks fired and in what order.
            it.animatorListener = object : AnimationStateListener {
                override fun onAnimationLoop(animation: Animator) { events.add("loop") }
                override fun onAnimationCancel(animation: Animator) { events.add("cancel") }
                override fun onAnimationEnd(animation: Animator) { events.add("end") }
                override fun onAnimationStart(animation: Animator) { events.add("start") }
                override fun onAnimationRepeat(animation: Animator) { events.add("repeat") }
            }
        }
    }

    @Test
    fun aCountdownLoopsAtEachWholeSecondAndEndsOnTheMainThread() {
        // A CopyOnWriteArrayList lets callbacks add events while the test thread reads the list
        // without the two racing.
        val events = CopyOnWriteArrayList<String>()
        val view = countdownView(events)

        // 1200 ms crosses one whole second, so exactly one loop is expected between start and end.
        view.animationTimerMs(1200, true)
        // The 20 s deadline bounds the wait, so a timer that never stops fails the assertions
        // instead of hanging the test.
        val deadline = System.currentTimeMillis() + 20_000
        while (view.animating && System.currentTimeMillis() < deadline) Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(view.animating)
        assertEquals(listOf("start", "loop", "end"), events)
    }

    @Test
    fun aCancelledCountdownStopsWithoutEnding() {
        val events = CopyOnWriteArrayList<String>()
        val view = countdownView(events)

        // A 10 s countdown is cancelled at once, so no loop and no end should be heard.
        view.animationTimerMs(10_000, true)
        view.cancelAnimation()
        // The sleep gives the timer time to stop before the looper runs.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(view.animating)
        assertEquals(listOf("start", "cancel"), events)
    }

    @Test
    fun aCountdownEndingWhileItsViewIsDetachedEndsOnceShownAgain() {
        val events = CopyOnWriteArrayList<String>()
        val view = countdownView(events)
        val parent = view.parent as ViewGroup
        // The view is detached before the countdown starts, so its end falls while it has no
        // parent.
        parent.removeView(view)

        // 100 ms is under a second, so no loop is expected.
        view.animationTimerMs(100, true)
        val deadline = System.currentTimeMillis() + 20_000
        while (view.animating && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(100)
        // The end is expected only once the view is back in its parent and the main looper has
        // run, and it must be heard exactly once.
        parent.addView(view)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("start", "end"), events)
    }
}
