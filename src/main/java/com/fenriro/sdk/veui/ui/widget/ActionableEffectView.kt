/*
 * Inflates the effect item layout, styles its image, title and download button from XML
 * attributes, and installs a touch listener on itself. setEffect must be called before effect is
 * read, since the property is lateinit, and it also shows the effect's title. animateScale returns
 * the image to its normal scale over 200 ms and runs HideBorderRunnable when the animation ends.
 */
package com.fenriro.sdk.veui.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import android.widget.ImageView
import android.widget.TextView
import app.ui.anim.layoutInflater
import com.fenriro.sdk.core.ui.widget.BorderedImageView
import gl.render.Effect
import app.editor.listeners.ActionableEffectAnimatorListener
import app.editor.listeners.ActionableEffectTouchListener
import app.editor.listeners.EffectActionCallback
import app.editor.listeners.HideBorderRunnable
import com.selrevel.R

/**
 * Customizable view that displays "effect" item.
 * Touches are handled by [ActionableEffectTouchListener].
 */
@SuppressLint("ClickableViewAccessibility")
class ActionableEffectView : ConstraintLayout {
    /**
     * Exposed publicly, unlike normalScale, which only animateScale uses.
     */
    val pressedScale: Float
    private val normalScale: Float

    lateinit var effect: Effect
        private set

    /**
     * Each access looks the child up again with findViewById; no reference is cached.
     */
    private val effectImageView: BorderedImageView
        get() = findViewById(R.id.effectImageView)
    private val effectTitleView: TextView
        get() = findViewById(R.id.effectTitleView)
    private val effectDownloadBtn: ImageView
        get() = findViewById(R.id.effectDownloadBtn)

    var callback: EffectActionCallback? = null

    val touchHandler: android.animation.Animator.AnimatorListener =
        ActionableEffectAnimatorListener(this)

    /**
     * This two-argument constructor is the only one, so the view can be inflated from XML but not
     * built from a context alone.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, DEFAULT_STYLE) {
        context.layoutInflater().inflate(R.layout.view_actionable_effect, this)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ActionableEffectView)
        // Pressed defaults to 1.2 and normal to 1.
        pressedScale = attributes.getFloat(R.styleable.ActionableEffectView_actionableEffectView_pressedScale, 1.2f)
        normalScale = attributes.getFloat(R.styleable.ActionableEffectView_actionableEffectView_normalScale, 1f)

        val imgCornerRadius = attributes.getDimension(R.styleable.ActionableEffectView_actionableEffectView_imageCornerRadius, 0f)
        effectImageView.cornerRadius = imgCornerRadius

        val isTitleVisible = attributes.getBoolean(R.styleable.ActionableEffectView_actionableEffectView_titleVisible, true)
        effectTitleView.isVisible = isTitleVisible

        val borderDrawable = attributes.getResourceId(R.styleable.ActionableEffectView_actionableEffectView_borderDrawable, 0)
        effectImageView.setBorderDrawable(borderDrawable)

        val downloadDrawable =
            attributes.getResourceId(R.styleable.ActionableEffectView_actionableEffectView_downloadDrawable, R.drawable.ic_default)
        effectDownloadBtn.setImageResource(downloadDrawable)

        // Recycled only after every attribute has been read; the typed array must not be used
        // afterwards.
        attributes.recycle()

        // Lets the image, when scaled above 1, draw past this layout's bounds.
        clipChildren = false

        setOnTouchListener(ActionableEffectTouchListener(this))
    }

    fun setEffect(newEffect: Effect) {
        effect = newEffect
        effectTitleView.text = effect.title
    }

    fun animateScale() {
        val animator = effectImageView.animate()
        // Clears a view Animation on this container, not the image's property animator.
        clearAnimation()
        animator
            .scaleX(normalScale)
            .scaleY(normalScale)
            .setDuration(ANIM_DURATION_MS)
            .setListener(null)
            .withEndAction(HideBorderRunnable(this))
            .start()
    }

    private companion object {
        const val DEFAULT_STYLE = 0
        const val ANIM_DURATION_MS = 200L
    }
}
