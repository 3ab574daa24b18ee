package com.fenriro.android.sdk.ve.timeline.music.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.editor.timeline.TimelineAttrIds
import app.media.util.VideoPlayer
import app.timeline.soundwave.VoiceRecordingAnimatorListener
import app.ui.ext.setOneFirePerIntervalClickListener as setOneFireClickListener
import app.ui.anim.layoutInflater
import com.selrevel.R

/**
 * This component especially was designed for timeline recording functionality. It can be reused for other
 * purposes, of course, but the recording layout is fixed and can't be changed. That's why custom XML layout
 * if not supported.
 *
 */
class VoiceRecordingButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

	interface RecordingCallback {
		fun onRecordClick()
		fun onStopClick()
	}

	companion object {
		/**
		 * Reverses the start path of the click listener: re-enables clicks, hides the timer and
		 * shows the icon again.
		 */
		internal fun VoiceRecordingButton.resetToIdle() {
			this.isEnabled = true
			timerView?.isInvisible = true
			findViewById<AppCompatImageView>(R.id.voiceRecordingIcon).isVisible = true
		}
	}

	var recording: Boolean = false

	var callback: RecordingCallback? = null

	/**
	 * Shows whether a recording runs: the recording icon and a tap that stops it, or the idle
	 * icon and a tap that starts one.
	 */
	fun updateVisual(isRecording: Boolean) {
		recording = isRecording
		findViewById<AppCompatImageView>(R.id.voiceRecordingIcon)
			.setImageResource(if (isRecording) recordingIconRes else idleIconRes)
		if (!isRecording) resetToIdle()
	}

	/**
	 * Each assignment creates a timer view and adds it as a child. A null provider leaves
	 * timerView null.
	 */
	var timerAnimationProvider: VideoPlayer? = null
		set(value) {
			field = value
			timerView = field?.createView(context)
			field?.setSource(timerListener)
			timerView?.run { addView(this) }
		}

	/**
	 * To show and hide timer, we need to get its inner [View] representation. It may be not
	 * available for all types of timer providers that's why this field is nullable
	 */
	private var timerView: View? = null
	private val timerListener = VoiceRecordingAnimatorListener(this)

	@DrawableRes
	private val idleIconRes: Int

	@DrawableRes
	private val recordingIconRes: Int

	@DrawableRes
	private val backgroundRes: Int

	@DrawableRes
	private val altIconRes: Int

	/**
	 * Width of the complete view.
	 */
	private val layoutWidth: Int

	/**
	 * Height of the complete view.
	 */
	private val layoutHeight: Int


	init {
		// Inflating with this as root attaches the layout, so the findViewById calls below work
		// immediately.
		context.layoutInflater().inflate(R.layout.view_voice_recording_button, this)
		// extract view typed attributes
		val array = context.obtainStyledAttributes(attrs, TimelineAttrIds.fontAttrs)
		idleIconRes = array.getResourceId(2, R.drawable.ic_default)
		backgroundRes = array.getResourceId(0, R.drawable.ic_default)
		recordingIconRes = array.getResourceId(3, R.drawable.ic_pause)
		altIconRes = array.getResourceId(1, R.drawable.ic_default)
		// Falls back to WRAP_CONTENT when the attribute is absent.
		layoutWidth = array.getDimensionPixelSize(5, ViewGroup.LayoutParams.WRAP_CONTENT)
		layoutHeight = array.getDimensionPixelSize(4, ViewGroup.LayoutParams.WRAP_CONTENT)
		array.recycle()

		setBackgroundResource(backgroundRes)
		findViewById<AppCompatImageView>(R.id.voiceRecordingIcon).setImageResource(idleIconRes)
		ViewGroup.LayoutParams(layoutWidth, layoutHeight)

		setOneFireClickListener {
			// The listener only reads recording. It is never changed in this class.
			if (recording) {
				callback?.onStopClick()
			} else {
				// without a timer provider the callback starts recording directly
				if (timerAnimationProvider == null) {
					callback?.onRecordClick()
				} else {
					// Disabled while the timer runs so extra taps are ignored. resetToIdle
					// re-enables the button.
					isEnabled = false
					findViewById<AppCompatImageView>(R.id.voiceRecordingIcon).isInvisible = true
					timerView?.isVisible = true
					timerAnimationProvider?.prepare()
				}
			}
		}
	}
}
