/*
 * Drives the video trim panel, showing the playback position and the trimmed length as minutes and
 * seconds, plus a play/pause toggle. onAttached binds the three views and connects the toggle to
 * VideoState, which flips the playing flag and sends a start or stop event. updateTimeLabels
 * measures both times from the trim start taken from TrimSettings, clamps them at zero and uses
 * the full video duration when no end is set. Both animators fade and slide the whole panel over
 * 300 ms, and history covers TrimSettings only.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton

import androidx.annotation.Keep

import com.selrevel.R

import app.audio.pcm.LayerTypeAnimatorListener

import kotlin.math.floor
import kotlin.math.max

import ly.img.android.Feature
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

open class VideoTrimToolPanel @Keep constructor(stateHandler: StateHandler) :
    AbstractToolPanel(stateHandler) {

    private var playPauseToggle: ToggleButton? = null
    private var durationView: TextView? = null
    private var currentTimeView: TextView? = null
    private val trimSettings = stateHandler.getStateModel(
        TrimSettings::class.java
    )
    private val videoState: VideoState = stateHandler.getStateModel(
        VideoState::class.java
    )

    /**
     * Declared final, so subclasses cannot change which feature this panel belongs to.
     */
    final override fun feature(): Feature? {
        return Feature.TRIM
    }

    /**
     * Does nothing until onAttached has bound the toggle, or if the layout has none.
     */
    open fun updatePlayToggle() {
        // Checked is the inverse of playing. A click flips playing, sending VIDEO_STOP when
        // it was true and VIDEO_START when it was false.
        playPauseToggle?.isChecked = !videoState.playing
    }

    open fun updateTimeLabels() {
        // Clamped at zero, so a playhead before the trim start shows 0:00; for example, start 2e9
        // ns and presentation 1e9 ns gives 0.
        val presentationTime = max(videoState.presentationTime - trimSettings.startTimeInNanoseconds, 0L)
        // A negative end time means no end trim, so the full video duration is used.
        val endTime = if (trimSettings.endTimeInNanoseconds < 0) videoState.duration else trimSettings.endTimeInNanoseconds
        // For example, start 10e9 ns, end -1 and a 70e9 ns video give 60e9 ns, which is shown as 1
        // minute 0 seconds.
        val duration = max(endTime - trimSettings.startTimeInNanoseconds, 0L)
        if (currentTimeView != null) {
            // nanoseconds to whole seconds, then split into minutes and seconds
            val seconds = (presentationTime / 1e9).toLong().toFloat()
            // For example, 95.7e9 ns truncates to 95 seconds, which gives 1 minute and 35 seconds.
            val minutes = floor(seconds / 60f).toLong()
            currentTimeView!!.text = currentTimeView!!.resources.getString(
                R.string.vesdk_trim_current_time,
                minutes,
                (seconds - minutes * 60f).toLong()
            )
        }
        if (durationView != null) {
            // Same truncation as above, applied to the trimmed length.
            val seconds = (duration / 1e9).toLong().toFloat()
            val minutes = floor(seconds / 60f).toLong()
            durationView!!.text = durationView!!.resources.getString(
                R.string.vesdk_trim_duration,
                minutes,
                (seconds - minutes * 60f).toLong()
            )
        }
    }

    /**
     * Slides the panel down by its own height while fading it out.
     */
    override fun createExitAnimator(panelView: View): Animator {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                panelView,
                "alpha",
                *floatArrayOf(1f, 0f)
            ),
            ObjectAnimator.ofFloat(
                panelView,
                "translationY",
                0f,
                panelView.height.toFloat()
            )
        )
        animatorSet.addListener(LayerTypeAnimatorListener(panelView))
        animatorSet.duration = 300
        return animatorSet
    }

    override fun createShowAnimator(panelView: View): Animator {
        val show = AnimatorSet()
        show.playTogether(
            ObjectAnimator.ofFloat(
                panelView,
                "alpha",
                *floatArrayOf(0f, 1f)
            ),
            ObjectAnimator.ofFloat(
                panelView,
                "translationY",
                panelView.height.toFloat(),
                0f
            )
        )
        show.addListener(LayerTypeAnimatorListener(panelView))
        show.duration = 300
        return show
    }

    public override fun getHistorySettings(): Array<Class<out Settings<*>?>?> {
        return arrayOf(TrimSettings::class.java)
    }

    public override fun getLayoutResource(): Int {
        return R.layout.imgly_panel_tool_video_trim
    }

    /**
     * Views are kept nullable, since findViewById returns null for an id missing from the layout.
     */
    override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)
        durationView = panelView.findViewById(R.id.duration)
        currentTimeView = panelView.findViewById(R.id.currentTime)
        playPauseToggle = panelView.findViewById(R.id.playPauseToggle)
        if (playPauseToggle != null) {
            playPauseToggle?.setOnClickListener {
                // The flag is set before the event is sent, so any handler that reads playing sees
                // the new value.
                if (videoState.playing) {
                    videoState.playing = false
                    videoState.notifyChanged("VideoState.VIDEO_STOP", false)
                } else {
                    videoState.playing = true
                    videoState.notifyChanged("VideoState.VIDEO_START", false)
                }
            }
        }
    }

    /**
     * Leaves the view references in place after detach.
     */
    override fun onDetached() {}
}
