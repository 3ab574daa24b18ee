/*
 * A caption style toolbar that inflates its own layout, wraps four image buttons and an appearance
 * group in a binding, and takes its icon resources from styled attributes. Taps on the typeface
 * and colour buttons only notify ActionCallback. Taps on the fill and alignment buttons first
 * change local state and then notify, so the callback can read the new textFillBackground or
 * currentTextAlignment. Assigning either property redraws the icons through updateIcons but does
 * not call the callback. setSupportsAppearanceParams shows or hides the appearance group.
 */
package com.fenriro.android.sdk.ve.timeline.captions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.editor.timeline.TimelineAttrIds
import com.fenriro.android.sdk.ve.timeline.databinding.CaptionsStyleActionBinding
import com.fenriro.sdk.core.util.BooleanUtils
import vendor.sdk.modules.core.ui.setOneFireClickListener
import com.fenriro.sdk.veui.ui.JallaLioAlignment
import com.selrevel.R

class CaptionsStyleActionView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    interface ActionCallback {
        fun onTypefaceClicked()
        fun onTextFillChanged(filledBackground: Boolean)
        fun onColorClicked()
        fun onAlignmentChanged()
    }

    /**
     * While this is null, taps still change state and icons, but nothing is notified.
     */
    var actionCallback: ActionCallback? = null

    /**
     * Assigning this from outside redraws the fill icon; only a tap on the fill button reaches
     * onTextFillChanged.
     */
    var textFillBackground = false
        set(value) {
            field = value
            updateIcons()
        }

    var currentTextAlignment = JallaLioAlignment.CENTER
        set(value) {
            field = value
            updateIcons()
        }

    val binding: CaptionsStyleActionBinding

    /**
     * Has two entries, picked by the fill flag in updateIcons.
     */
    private val fillIconIds: IntArray
    /**
     * Indexed by JallaLioAlignment.index, so it needs one entry for each index from 0 to 2.
     */
    private val alignmentIconIds: IntArray
    private val typefaceIconResId: Int
    private val colorIconResId: Int

    /**
     * Inflation must come before the lookups below, and the icon arrays must be filled before the
     * final updateIcons call.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.captions_style_action_view, this)

        binding = CaptionsStyleActionBinding(
            this,
            findRequiredView<ImageView>(R.id.editorTextAlignBtn),
            findRequiredView<Group>(R.id.editorTextAppearanceParamsGroup),
            findRequiredView<ImageView>(R.id.editorTextColorBtn),
            findRequiredView<ImageView>(R.id.editorTextFillBtn),
            findRequiredView<ImageView>(R.id.editorTextTypefaceBtn)
        )

        val attributes = context.obtainStyledAttributes(attrs, TimelineAttrIds.captionAttrs)
        // Any attribute that is not set falls back to ic_default; this one supplies the second
        // fill icon.
        val placeholderIconRes = attributes.getResourceId(3, R.drawable.ic_default)
        fillIconIds = intArrayOf(
            attributes.getResourceId(2, R.drawable.ic_default),
            placeholderIconRes
        )
        alignmentIconIds = intArrayOf(
            attributes.getResourceId(6, R.drawable.ic_default),
            attributes.getResourceId(4, R.drawable.ic_default),
            attributes.getResourceId(5, R.drawable.ic_default),
        )

        typefaceIconResId = attributes.getResourceId(0, R.drawable.ic_default)
        colorIconResId = attributes.getResourceId(1, R.drawable.ic_default)

        // Runs only after every attribute has been read, because the TypedArray can't be used once
        // recycled.
        attributes.recycle()

        binding.typefaceBtn.setImageResource(typefaceIconResId)
        binding.typefaceBtn.setOneFireClickListener {
            actionCallback?.onTypefaceClicked()
        }

        binding.colorBtn.setImageResource(colorIconResId)
        binding.colorBtn.setOneFireClickListener {
            actionCallback?.onColorClicked()
        }

        binding.alignBtn.setOneFireClickListener {
            // Переключение выравнивания по кругу
            currentTextAlignment = JallaLioAlignment.values()[(currentTextAlignment.index + 1) % 3]
            actionCallback?.onAlignmentChanged()
            updateIcons()
        }

        binding.fillBtn.setOneFireClickListener {
            // The flag is flipped before the callback, so the callback receives the new value.
            textFillBackground = !textFillBackground
            actionCallback?.onTextFillChanged(textFillBackground)
            updateIcons()
        }

        updateIcons()
    }

    /**
     * If the layout lacks the id, construction fails here with the resource name in the message,
     * not later on first use.
     */
    private fun <T : View> findRequiredView(id: Int): T =
        findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    fun updateIcons() {
        // fillIconIds has two entries, so the value from toInt has to be 0 or 1.
        binding.fillBtn.setImageResource(fillIconIds[BooleanUtils.toInt(textFillBackground)])
        // An index outside 0..2 throws ArrayIndexOutOfBoundsException.
        binding.alignBtn.setImageResource(alignmentIconIds[currentTextAlignment.index])
    }

    fun setSupportsAppearanceParams(supportsAppearanceParams: Boolean) {
        // GONE also removes the group's views from layout, not just from sight.
        binding.appearanceParamsGroup.visibility = if (supportsAppearanceParams) View.VISIBLE else View.GONE
    }
}
