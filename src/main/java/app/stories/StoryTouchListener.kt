/*
 * Turns touches on the story view into playback control. Every press pauses the stories manager,
 * and every release or cancel resumes it. A short, nearly still tap on the next or previous view
 * moves between stories. Events then go to a GestureDetector, whose long press fades the overlay
 * out and whose vertical flings are consumed without effect. The fragment is reached by casting
 * this listener to StoryGestureDetector, so only that subclass works.
 */
package app.stories

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.stories.display.StoryGestureDetector
import kotlin.math.abs

open class StoryTouchListener(context: Activity) : View.OnTouchListener {
    /**
     * Down position and time are kept locally for tap detection, apart from the view model's
     * touchDownTime.
     */
    private var downX = 0f
    private var downY = 0f
    private var downTime: Long = 0

    private val gestureDetector = GestureDetector(context, GestureListener())

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val fragment = (this as StoryGestureDetector).fragment
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                fragment.viewerViewModel.touchDownTime = System.currentTimeMillis()
                fragment.storiesManager.pause()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A long press hid the overlay (alpha 0), so release fades it back in over 100 ms.
                // Because the test is for exactly zero, an overlay still mid-fade is not
                // restarted.
                if (fragment.binding.storyOverlay != null && fragment.binding.storyOverlay.alpha == 0f) {
                    fragment.binding.storyOverlay.animate().setDuration(100).alpha(1f).start()
                }
                fragment.storiesManager.resume()
                // Press timing is read back here but not acted on.
                val pauseTime = fragment.viewerViewModel.pauseTime
                val releaseTime = System.currentTimeMillis()
                val pressTime = fragment.viewerViewModel.touchDownTime
            }
        }

        // A second pass over the same event. The pause and resume above run for every press, while
        // this part only decides whether the press was a tap.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                downX = event.getX()
                downY = event.getY()
            }

            // Only ACTION_UP is checked here, so a canceled gesture never navigates.
            MotionEvent.ACTION_UP -> {
                val upX = event.getX()
                val upY = event.getY()
                // Check if it's a tap (not a long press or movement)
                val isTap = (System.currentTimeMillis() - downTime < 200) && // Duration < 200ms
                        (abs(upX - downX) + abs(upY - downY) < 150) // Small movement threshold

                if (isTap) {
                    // A tap on the right moves to the next story.
                    if (view == fragment.binding.next) {
                        fragment.finishCurrentStory()
                    } else if (view == fragment.binding.previous) {
                        val storiesManager = fragment.storiesManager
                        storiesManager.storiesProgressView.apply {
                            val currentIndex = selectedIndex
                            // A selectedIndex of -1 means no bar is current, so nothing is
                            // canceled.
                            if (currentIndex != -1) {
                                // Canceling first moves the bar out of RunningState so its ended
                                // animation reports no finish. hide() then blanks the segment
                                // being left.
                                progressBars[currentIndex].cancel()
                                progressBars[currentIndex].hide()
                            }
                        }
                        // A story after the first goes back one; the first goes back to the user
                        // before.
                        storiesManager.moveToPrevious()
                    }
                }
            }
        }

        // onDown returns true, so the detector consumes ACTION_DOWN and the view keeps getting the
        // rest of the gesture for long-press and fling detection.
        return gestureDetector.onTouchEvent(event)
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            val fragment = (this@StoryTouchListener as StoryGestureDetector).fragment
            // Only a fully shown overlay is faded out, over 200 ms, and release fades it back in.
            if (fragment.binding.storyOverlay != null && fragment.binding.storyOverlay.alpha == 1f) {
                fragment.binding.storyOverlay.animate().setDuration(200).alpha(0f).start()
            }
        }

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }


        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            try {
                val diffY = e2.getY() - e1.getY()
                // Both vertical distance and vertical speed must exceed 100. For example, a 150 px
                // upward swipe at 800 px/s is consumed, while a 60 px one returns false.
                if (abs(diffY) > 100 && abs(velocityY) > 100) {
                    if (diffY > 0) {
                        // Downward swipe: no action
                    } else {
                        // Upward swipe: no action
                    }
                    return true
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return false
        }
    }
}
