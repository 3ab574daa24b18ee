/*
 * A FrameLayout holding a record icon that toggles voice recording through Callback, with an
 * optional timer animation shown before recording starts. The lambda given to e calls onRecordStop
 * when recording is true. Otherwise it calls onRecordStart at once when there is no
 * timerAnimationProvider, or it swaps the icon for the provider's timer view and starts the
 * animation. animationListener then restores the icon, sets recording and reports the start.
 */
package com.fenriro.sdk.veui.ui.widget.music

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.ext.e
import com.selrevel.R
import unnamed.VoiceRecordTimerAnimationProvider
import unnamed.VoiceRecordingButtonBinding

class VoiceRecordingButton(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    companion object {
        const val INITIAL_STATE = 0
    }

    private val binding: VoiceRecordingButtonBinding
    private val idleIconRes: Int
    private val pauseIconRes: Int
    private val backgroundRes: Int
    private val recordingIconRes: Int
    /**
     * The only place the button itself sets recording to true. A start through the direct path,
     * with no provider, leaves recording for the caller to set.
     */
    private val animationListener = object : AnimationListener {
        override fun onAnimationFinished() {
            with(binding) {
                icon.visibility = View.VISIBLE
                root.isEnabled = true
            }

            timerView?.visibility = View.INVISIBLE
            recording = true
            callback?.onRecordStart()
        }
    }

    private var timerView: View? = null
    var timerAnimationProvider: VoiceRecordTimerAnimationProvider? = null
        set(value) {
            field = value
            timerView?.let { this.removeView(it) }
            timerView = value?.createTimerView(context)
            value?.setAnimationListener(animationListener)
            timerView?.let { this.addView(it) }
        }

    var callback: Callback? = null
    /**
     * Public so the caller can keep it in step; the lambda in init only reads it.
     */
    var recording = false

    init {
        // Must run before the binding is built, since the binding looks up voiceRecordingIcon
        // among the inflated children and throws NullPointerException with the resource name if it
        // is missing.
        LayoutInflater.from(context).inflate(R.layout.view_voice_recording_button, this)
        binding = VoiceRecordingButtonBinding(this,
            findViewById<AppCompatImageView>(R.id.voiceRecordingIcon) ?: throw NullPointerException("Missing required view with ID: ${this.resources.getResourceName(R.id.voiceRecordingIcon)}")
        )

        val array = context.obtainStyledAttributes(attrs, R.styleable.voiceRecordingButton)
        idleIconRes = array.getResourceId(R.styleable.voiceRecordingButton_initialIconRes, R.drawable.ic_default)
        backgroundRes = array.getResourceId(R.styleable.voiceRecordingButton_backgroundRes, R.drawable.ic_default)
        pauseIconRes = array.getResourceId(R.styleable.voiceRecordingButton_pauseIconRes, R.drawable.ic_player_action_pause)
        recordingIconRes = array.getResourceId(R.styleable.voiceRecordingButton_recordingAnimationRes, R.drawable.ic_default)
        // Both sizes default to WRAP_CONTENT.
        val iconSize = array.getDimensionPixelSize(R.styleable.voiceRecordingButton_iconSize, LayoutParams.WRAP_CONTENT)
        val containerSize = array.getDimensionPixelSize(R.styleable.voiceRecordingButton_containerSize, LayoutParams.WRAP_CONTENT)
        array.recycle()

        setBackgroundResource(backgroundRes)
        binding.icon.setImageResource(idleIconRes)
        // the layout params are created but never applied
        ViewGroup.LayoutParams(iconSize, containerSize)

        e(ClickInterval.NORMAL) {
            if (recording) {
                callback?.onRecordStop()
            } else {
                if (timerAnimationProvider == null) {
                    callback?.onRecordStart()
                } else {
                    // Disabled while the animation plays; animationListener re-enables
                    // binding.root when it ends.
                    isEnabled = false
                    binding.icon.visibility = View.INVISIBLE
                    timerView?.visibility = View.VISIBLE
                    timerAnimationProvider?.startAnimation()
                }
            }
        }
    }

    interface Callback {
        fun onRecordStart()
        fun onRecordStop()
    }
}
