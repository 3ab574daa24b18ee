/*
 * Shows one story segment as two views: a front view animated over the segment's duration and a
 * full bar shown once the segment is done. start() runs the animation and records RunningState,
 * and ProgressAnimationListener reports start and end to the ProgressCallback with storyIndex.
 * cancel() switches state and detaches the listener, so an ended animation reports nothing.
 * showReady() and hide() set the finished and hidden looks.
 */
package app.stories

import app.anim.show
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.selrevel.R

/**
 * Custom view to display progress of a story.
 */
class PausableProgressBar(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    // Progress animation
    internal var currentAnimation: PausableScaleAnimation? = null
    private var duration = 4000L // Default duration: 4s
    internal var state: ProgressState2 = ProgressState2.IdleState

    // Animation management
    internal var progressCallback: ProgressCallback? = null
    /**
     * Stays -1 until setStoryIndex is called, and is passed as it is to both callback methods.
     */
    internal var storyIndex = -1
    private var frontProgressView: View? = null
    private var maxProgressView: View? = null

    // Initializes the view
    init {
        LayoutInflater.from(context).inflate(R.layout.pausable_progress, this)
        frontProgressView = findViewById(R.id.front_progress)
        maxProgressView = findViewById(R.id.max_progress)
    }

    /**
     * Start the progress animation
     */
    fun start() {
        // State is set before the animation starts because
        // ProgressAnimationListener.onAnimationEnd acts only in RunningState.
        state = ProgressState2.RunningState
        maxProgressView!!.visibility = GONE

        // The reset value is written back, so a later start() also uses 4000 ms until setDuration
        // changes it.
        if (duration <= 0) {
            // Zero or negative duration equals the default duration
            duration = 4000
        }

        // Each start() builds a new animation, so a restart begins from the beginning rather than
        // resuming the old one.
        currentAnimation = PausableScaleAnimation(0f, 1f, 1f, 1f, 0, 0f, 1, 0f)
        currentAnimation!!.setDuration(duration)
        currentAnimation?.setInterpolator(LinearInterpolator())
        currentAnimation?.setAnimationListener(ProgressAnimationListener(this))
        // fillAfter keeps the front view at its last frame after the animation ends instead of
        // snapping back.
        currentAnimation?.setFillAfter(true)

        // progressView STARTS NOW!
        frontProgressView?.let { it.show() }
        frontProgressView?.startAnimation(currentAnimation)
    }

    /**
     * Cancels the currently running animation
     */
    fun cancel() {
        // State changes first, so if cancel() leads to onAnimationEnd, the listener sees
        // CanceledState and skips showReady and onSegmentFinished. Clearing the listener is a
        // second guard.
        state = ProgressState2.CanceledState

        currentAnimation?.cancel()
        currentAnimation?.setAnimationListener(null)
        currentAnimation = null
    }

    fun showReady() {
        state = ProgressState2.ReadyState

        // The full bar is shown in white to mark the segment finished, and the front view is left
        // as it is.
        maxProgressView!!.setBackgroundResource(R.color.color_white)
        maxProgressView!!.visibility = VISIBLE
        currentAnimation = null
    }

    fun hide() {
        state = ProgressState2.HiddenState

        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        maxProgressView!!.visibility = INVISIBLE
        frontProgressView!!.visibility = INVISIBLE
        currentAnimation = null
    }

    fun setCallback(callback: ProgressCallback) {
        progressCallback = callback
    }

    /**
     * Takes effect at the next start(), so a running animation keeps its duration.
     */
    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setStoryIndex(storyIndex: Int) {
        this.storyIndex = storyIndex
    }

    interface ProgressCallback {
        fun onSegmentStarted(index: Int)
        fun onSegmentFinished(index: Int)
    }
}
