/*
 * Builds a square record button from two centred image views stacked in a FrameLayout: an icon
 * underneath and a recording image on top, which is added last so it draws over the icon. The size
 * and icon come from styled attributes that init reads once. Each animate method first swaps the
 * recording image's drawable for an animated vector resource. Then animateView starts it and hooks
 * the caller's lambda to the animation's end. Both callback classes remove every callback from
 * their drawable once the animation ends, so each registration reports one run.
 */
package com.fenriro.sdk.ve.flow.widget

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.selrevel.R
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

// The attribute set is passed on, so XML attributes on the tag are applied.
class RecordButtonView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * Defaults to ic_default and is overwritten in init from recordButtonIcon before the icon view
     * loads it, so later changes here do not reach the view.
     */
    private var iconResId: Int = R.drawable.ic_default

    /**
     * Assigned in init to the lower child, which shows the icon resource; nothing here animates
     * it.
     */
    lateinit var iconImageView: AppCompatImageView

    /**
     * Assigned in init to the upper child; every animate method replaces its drawable, so the
     * static recording image lasts only until the first animation.
     */
    lateinit var recordingImageView: AppCompatImageView

    init {
        // Makes the frame itself focusable and clickable, so it takes focus and taps as one
        // button.
        isFocusable = true
        isClickable = true
        // Values are read from the XML attributes on the tag, then the style, theme and defaults.
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.RecordButtonView, defStyleAttr, 0)
        // recordButtonSize gives one size used for both width and height. If it is not styled it is 0, so
        // the view starts at 0x0.
        val dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.RecordButtonView_recordButtonSize, 0)
        val layoutParams = ViewGroup.LayoutParams(dimensionPixelSize, dimensionPixelSize)
        setLayoutParams(layoutParams)
        // Falls back to ic_default when the attribute is absent, so the icon view always gets a
        // resource id.
        this.iconResId = obtainStyledAttributes.getResourceId(R.styleable.RecordButtonView_recordButtonIcon, R.drawable.ic_default)
        // Recycled only after the last read, since a recycled TypedArray must not be read again.
        obtainStyledAttributes.recycle()
        // The recording image starts as the static video-recording drawable until an animation
        // replaces it.
        val appCompatImageView = AppCompatImageView(context, null)
        // Each image keeps its own size
        // and is centred.
        val layoutParams2 = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams2.gravity = Gravity.CENTER
        appCompatImageView.setLayoutParams(layoutParams2)
        appCompatImageView.setImageResource(R.drawable.ic_rec_btn_video_recording)
        this.recordingImageView = appCompatImageView
        val appCompatImageView2 = AppCompatImageView(context, null)
        val layoutParams3 = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams3.gravity = Gravity.CENTER
        appCompatImageView2.setLayoutParams(layoutParams3)
        appCompatImageView2.setImageResource(this.iconResId)
        this.iconImageView = appCompatImageView2
        // Child order sets drawing order: the icon is added first, so the recording image, added
        // second, is drawn over it.
        addView(appCompatImageView2)
        addView(this.recordingImageView)
    }

    /**
     * Plays the image's current drawable if it is a compat or framework animated vector, checking
     * the compat type first. For any other drawable nothing starts and neither lambda runs.
     * Existing callbacks are cleared before registering, so callbacks left from an earlier run on
     * the same drawable cannot fire again. The lambdas' return values are ignored.
     */
    fun AppCompatImageView.animateView(onStart: () -> Any = {}, onEnd: () -> Any = {}) {
        val drawable = this.drawable
        if (drawable is AnimatedVectorDrawableCompat) {
            val drawable2: AnimatedVectorDrawableCompat = drawable
            drawable2.clearAnimationCallbacks()
            val endCallback: Animatable2Compat.AnimationCallback = AnimationEndCallback(onStart, onEnd, drawable)
            drawable2.registerAnimationCallback(endCallback)
            // Started after the callback is registered, so its onAnimationStart is heard.
            drawable2.start()
        } else if (drawable is AnimatedVectorDrawable) {
            val avd: AnimatedVectorDrawable = drawable
            avd.clearAnimationCallbacks()
            avd.registerAnimationCallback(VectorAnimationCallback(drawable, onStart, onEnd))
            avd.start()
        }
    }

    fun animateStopPhotoCapturing(onEndCallback: () -> Unit = {}) {
        // The drawable must be set before animateView, because animateView acts on whatever
        // drawable the image holds at call time; the default callback does nothing.
        this.recordingImageView.setImageResource(R.drawable.anim_rec_btn_photo_capturing_stop)
        this.recordingImageView.animateView(onEnd = { onEndCallback() })
    }

    /** The photo's shutter on the recording image; [onEndCallback] runs when it has played. */
    fun animateTakePhoto(onEndCallback: () -> Unit) {
        this.recordingImageView.setImageResource(R.drawable.anim_rec_btn_photo_taking)
        this.recordingImageView.animateView(onEnd = { onEndCallback() })
    }

    /** The recording image turns to recording; [onStartCallback] runs when it has played. */
    fun animateStartVideoRecord(onStartCallback: () -> Unit) {
        this.recordingImageView.setImageResource(R.drawable.anim_rec_btn_video_recording_start)
        this.recordingImageView.animateView(onEnd = { onStartCallback() })
    }

    /** The recording image turns back; [onEndCallback] hears true once the stop has played. */
    fun animateStopVideoRecord(onEndCallback: (Boolean) -> Unit) {
        this.recordingImageView.setImageResource(R.drawable.anim_rec_btn_video_recording_stop)
        this.recordingImageView.animateView(onEnd = { onEndCallback(true) })
    }

    /**
     * Compat callback that runs onStart and onEnd, then strips every callback from the drawable it
     * was built with, itself included. The cast holds because animateView builds it only for an
     * AnimatedVectorDrawableCompat.
     */
    private class AnimationEndCallback(
        private val onStart: () -> Any,
        private val onEnd: () -> Any,
        private val _drawable: Drawable
    ) : Animatable2Compat.AnimationCallback() {

        override fun onAnimationStart(drawable: Drawable?) {
            this.onStart.invoke()
        }

        /**
         * The stored drawable, not the nullable parameter, is the one cleaned up.
         */
        override fun onAnimationEnd(drawable: Drawable?) {
            this.onEnd.invoke()
            (this._drawable as AnimatedVectorDrawableCompat).clearAnimationCallbacks()
        }
    }

    /**
     * Framework counterpart of the compat callback, taking the drawable first. It passes the
     * stored drawable to the super calls and clears all callbacks after onEnd, so it also fires
     * for one run.
     */
    private class VectorAnimationCallback(
        private val _drawable: Drawable,
        private val onStart: () -> Any,
        private val onEnd: () -> Any
    ) : Animatable2.AnimationCallback() {

        override fun onAnimationStart(drawable: Drawable?) {
            super.onAnimationStart(this._drawable)
            this.onStart.invoke()
        }

        override fun onAnimationEnd(drawable: Drawable?) {
            super.onAnimationEnd(this._drawable)
            this.onEnd.invoke()
            (this._drawable as AnimatedVectorDrawable).clearAnimationCallbacks()
        }
    }
}
