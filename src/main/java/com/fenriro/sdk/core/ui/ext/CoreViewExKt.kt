/*
 * View extension helpers for window insets, margins, throttled clicks and fading visibility. Each
 * fade stores its animator on the view under a tag, so a new fade cancels the one still running
 * and continues from the current alpha. The margin helpers act only when the layout params are
 * MarginLayoutParams. setMarginsWithDefaults fills every side not passed in from the current
 * margins, which lets applyTopInset change the top alone.
 */
@file:JvmName("CoreViewExKt")

package com.fenriro.sdk.core.ui.ext

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import java.util.WeakHashMap
import com.fenriro.sdk.core.ui.ClickInterval
import com.selrevel.R
import app.ui.anim.HideOnEndListener
import app.ui.anim.InvisibleOnEndListener
import app.ui.anim.VisibleOnStartListener
import app.ui.anim.VisibleOnStartListenerB
import app.ui.anim.WindowInsetsListener
import app.ui.anim.accelerateInterpolator
import app.ui.ext.SafeClickListener

private val baseTopMargins = WeakHashMap<View, Int>()

fun View.applyTopInset(insets: WindowInsets) {
    val marginLp = layoutParams as? MarginLayoutParams
    val currentTopMargin = baseTopMargins.getOrPut(this) { marginLp?.topMargin ?: 0 }

    // Adds to the margin the view had at its first call, so calls do not stack: a 16 px margin
    // and a 24 px inset give 40, and a second call gives 40 again.
    setMarginsWithDefaults(top = currentTopMargin + insets.systemWindowInsetTop)
}

private fun View.createAlphaAnimator(from: Float, to: Float): ObjectAnimator {
    return ObjectAnimator.ofFloat(this, "alpha", from, to).apply {
        setTag(R.id.tagCurrentAnimator, this)
        // Every fade lasts 250 ms whatever its starting alpha, so a fade resumed from 0.5 covers
        // half the range in the full time.
        duration = 250L
        interpolator = accelerateInterpolator
    }
}

fun View.setOnApplyInsets(onInsets: (WindowInsets) -> Unit) {
    setOnApplyWindowInsetsListener(WindowInsetsListener(onInsets, this))
    // Asks for an insets pass at once, so the listener gets the current insets instead of waiting
    // for the next change.
    requestApplyInsets()
}

val View.isRtl: Boolean
    get() = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

fun View.setOneFirePerIntervalClickListener(
    interval: ClickInterval,
    onClick: (View) -> Unit
) {
    setOnClickListener(SafeClickListener(interval.milliseconds, onClick))
}

internal fun View.animateVisibility(visible: Boolean) {
    (getTag(R.id.tagCurrentAnimator) as? Animator)?.cancel()
    // Starting from the current alpha means reversing mid-fade, for example at 0.4, carries on
    // from 0.4 instead of jumping.
    val animator = if (visible) {
        createAlphaAnimator(from = alpha, to = 1f).also { anim ->
            anim.addListener(VisibleOnStartListener(this))
        }
    } else {
        createAlphaAnimator(from = alpha, to = 0f).also { anim ->
            anim.addListener(HideOnEndListener(this))
        }
    }
    animator.start()
}

/**
 * Same fade handling as [animateVisibility], but with the end-action listeners.
 */
internal fun View.animateVisibilityWithEndAction(visible: Boolean) {
    (getTag(R.id.tagCurrentAnimator) as? Animator)?.cancel()
    val animator = if (visible) {
        createAlphaAnimator(from = alpha, to = 1f).also { anim ->
            anim.addListener(VisibleOnStartListenerB(this))
        }
    } else {
        createAlphaAnimator(from = alpha, to = 0f).also { anim ->
            anim.addListener(InvisibleOnEndListener(this))
        }
    }
    animator.start()
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val lp = layoutParams
    if (lp is MarginLayoutParams) {
        lp.setMargins(left, top, right, bottom)
        // Reassigning the params makes the view request a new layout so the margins take effect;
        // other params types are left untouched.
        layoutParams = lp
    }
}

/**
 * Each default is read at call time, so setMarginsWithDefaults(top = 8) changes only the top;
 * without MarginLayoutParams the defaults are 0 and setMargins does nothing.
 */
fun View.setMarginsWithDefaults(
    left: Int = (layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
) {
    setMargins(left, top, right, bottom)
}
