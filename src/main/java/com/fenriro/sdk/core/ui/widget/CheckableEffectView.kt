/*
 * Shows one checkable effect as a preview image and a title inflated from a layout. Construction
 * reads styled attributes once to set the image's radius, border, margins and optional fixed size,
 * the scale and two text styles. It also positions the title against the image with a
 * ConstraintSet chosen by the label position. Assigning effect sets the title text, picks the
 * active or normal style from the checked flag and reapplies the scale. It leaves the image border
 * unchanged, and effectImage exposes the image for that.
 */
package com.fenriro.sdk.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.ext.ResourceIds
import com.fenriro.sdk.core.ui.ext.setMarginsWithDefaults
import app.ui.ext.setTextAppearanceCompat
import gl.render.CheckableEffect
import com.selrevel.R

class CheckableEffectView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {

    /**
     * The value field is compared with the integer read from the attributes; only 0, 1 and 2 map
     * to a position.
     */
    enum class LabelPosition(val value: Int) {
        ON_PREVIEW(0),
        BELOW_PREVIEW(1),
        NONE(2);

        companion object
    }

    /**
     * Each access calls findViewById again, so the inflated layout must contain these ids.
     */
    private val effectImageView: BorderedImageView get() = findViewById(R.id.effectImageView)
    private val effectTitleView: TextView get() = findViewById(R.id.effectTitleView)

    internal var highlightScale = 1.2f
    internal var scale = 1.0f
    /**
     * Must be set through effect before the effect getter is read, or the lateinit access throws.
     */
    private lateinit var checkableEffect: CheckableEffect
    private var labelPosition: LabelPosition = LabelPosition.BELOW_PREVIEW
    private var normalStyleRes: Int = 0
    private var activeStyleRes: Int = 0

    init {
        // Inflation comes first because the attribute handling below looks up the children and
        // clones their constraints.
        View.inflate(context, R.layout.view_checkable_effect, this)
        context.obtainStyledAttributes(attributeSet, ResourceIds.textAttrs).let {
            highlightScale = it.getFloat(9, 1.2f)
            scale = it.getFloat(10, 1.0f)

            val cornerRadius = it.getDimension(2, 0f)
            effectImageView.cornerRadius = cornerRadius
            val imageBorderSrc = it.getResourceId(1, 0)
            effectImageView.setBorderDrawable(imageBorderSrc)

            val marginsVertical =
                it.getDimensionPixelOffset(5, 0)
            val titleTopMargin =
                it.getDimensionPixelOffset(6, 0)

            effectImageView.setMarginsWithDefaults(marginsVertical, marginsVertical, marginsVertical)

            // A positive size overrides both image dimensions: 48 gives a 48 by 48 pixel square,
            // while 0 or an absent attribute keeps the layout's own size.
            it.getDimensionPixelSize(4, 0).let { size ->
                if (size > 0) {
                    effectImageView.run {
                        // The cast requires the image's layout params to be ConstraintLayout
                        // params.
                        layoutParams = (layoutParams as LayoutParams).apply {
                            width = size
                            height = size
                        }
                    }
                }
            }

            // Defaults to 2, so a layout without this attribute gets NONE; any value outside 0 to
            // 2 makes first throw NoSuchElementException.
            val labelPositionValue = it.getInt(7, 2)
            labelPosition = LabelPosition.values()
                .first { lp -> lp.value == labelPositionValue }

            // place the title relative to the preview image
            val cs = ConstraintSet()
            // Cloning after the size change copies the new width and height into the set, so
            // applyTo keeps them along with the other constraints.
            cs.clone(this)
            when (labelPosition) {
                LabelPosition.BELOW_PREVIEW -> {
                    cs.connect(
                        effectImageView.id,
                        ConstraintSet.BOTTOM,
                        effectTitleView.id,
                        ConstraintSet.TOP,
                        titleTopMargin
                    )
                    cs.connect(effectTitleView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    effectTitleView.setPadding(
                        effectTitleView.paddingLeft,
                        effectTitleView.paddingTop,
                        effectTitleView.paddingRight,
                        marginsVertical
                    )
                    // This runs after connect, so the image's bottom margin ends up as
                    // marginsVertical rather than titleTopMargin.
                    cs.setMargin(effectImageView.id, ConstraintSet.BOTTOM, marginsVertical)
                }
                LabelPosition.ON_PREVIEW -> {
                    cs.connect(
                        effectImageView.id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        marginsVertical
                    )

                    // Aligns the title's bottom with the image's bottom, so the title sits over
                    // the preview, raised by titleTopMargin.
                    cs.connect(
                        effectTitleView.id,
                        ConstraintSet.BOTTOM,
                        effectImageView.id,
                        ConstraintSet.BOTTOM,
                        titleTopMargin
                    )
                }
                LabelPosition.NONE -> {
                    // With no label, only the image is tied to the parent's bottom; the title is
                    // hidden below.
                    cs.connect(
                        effectImageView.id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        marginsVertical
                    )
                }
            }
            cs.applyTo(this)
            // Clears any constraint set held by the layout, so the params written by applyTo drive
            // the next layout pass.
            setConstraintSet(null)
            requestLayout()

            effectTitleView.visibility =
                if (labelPosition == LabelPosition.NONE) View.GONE else View.VISIBLE

            // Both text styles fall back to the normal and active item styles when their
            // attributes are absent.
            normalStyleRes = it.getResourceId(
                8,
                R.style.TextEffectItemNormal
            )
            activeStyleRes = it.getResourceId(
                0,
                R.style.TextEffectItemActive
            )

            it.recycle()
        }
        // Lets children draw outside this view's bounds.
        clipChildren = false
    }

    var effect: CheckableEffect
        get() = checkableEffect
        set(value) {
            checkableEffect = value

            effectTitleView.apply {
                text = checkableEffect.effect.title
                // Only the checked flag chooses the style here; this setter does not touch the
                // image border.
                val textStyle = if (checkableEffect.checked) {
                    activeStyleRes
                } else {
                    normalStyleRes
                }
                setTextAppearanceCompat(textStyle)
            }

            // Because the scale is reapplied on each assignment, a changed scale value only shows
            // after the next effect is set.
            scaleX = scale
            scaleY = scale
        }

    /**
     * Exposes the inner image so outside code can set its border state or radius directly.
     */
    val effectImage: BorderedImageView
        get() = effectImageView

    fun setTitleVisible(isVisible: Boolean) {
        // With label position NONE the title stays gone even when visibility is requested.
        effectTitleView.visibility =
            if (isVisible && labelPosition != LabelPosition.NONE) View.VISIBLE else View.GONE
    }
}
