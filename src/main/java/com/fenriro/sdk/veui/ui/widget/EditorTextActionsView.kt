/*
 * Text-editing toolbar that inflates its own layout, reads icon resources and done-button
 * visibility from XML attributes, and forwards button taps to an ActionCallback. Fill and
 * alignment are kept as state here: a tap toggles or cycles the value, notifies the callback, and
 * refreshIcons swaps the button images to match. Typeface, colour and done taps only notify the
 * callback. The icon arrays are filled in init before the first refreshIcons call, which every
 * later state change relies on.
 */
package com.fenriro.sdk.veui.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.camera.control2.booleanToInt
import vendor.sdk.modules.core.ui.setOneFireClickListener
import com.fenriro.sdk.veui.databinding.EditorTextActionsBinding
import com.fenriro.sdk.veui.ui.JallaLioAlignment
import com.selrevel.R

class EditorTextActionsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0)
{

    private lateinit var binding : EditorTextActionsBinding
    private lateinit var fillIcons: IntArray
    private lateinit var alignmentIcons: IntArray
    private var typefaceIcon: Int = 0
    private var colorIcon: Int = 0
    /**
     * Read once from attributes in init and applied only to the done button, so changing it later
     * has no effect.
     */
    private var doneVisible = true

    var actionCallback: ActionCallback? = null

    /**
     * The initial value bypasses the setter, so the appearance group keeps its layout-defined
     * visibility until the first assignment.
     */
    var supportsAppearanceParams: Boolean = false
        set(value)
        {
            field = value
            binding.editorTextAppearanceParamsGroup.isVisible = value
        }

    /**
     * The initial false bypasses the setter; the refreshIcons call at the end of init shows the
     * matching icon.
     */
    var textFillBackground: Boolean = false
        set(value)
        {
            field = value
            refreshIcons()
        }

    /**
     * Assigning a value refreshes the align icon at once; the initial CENTER is applied by the
     * final refreshIcons in init.
     */
    var currentTextAlignment: JallaLioAlignment = JallaLioAlignment.CENTER
        set(value)
        {
            field = value
            refreshIcons()
        }

    fun getBinding() = binding

    init
    {
        // Inflates with this view as parent, so bind can then find the children inside this.
        LayoutInflater.from(context).inflate(R.layout.view_text_editor_actions, this)
        binding = EditorTextActionsBinding.bind(this)

        context.obtainStyledAttributes(attrs, R.styleable.EditorTextActionsView).apply {
            // Attributes are read by styleable position. A missing icon falls back to ic_default,
            // and done visibility defaults to true.
            val fillAlignIconRes = getResourceId(3, R.drawable.ic_default)
            val notFillAlignIconRes = getResourceId(2, R.drawable.ic_default)
            // refreshIcons picks from this array with textFillBackground.booleanToInt(), so which
            // icon shows for false and for true depends on that mapping.
            fillIcons = intArrayOf(notFillAlignIconRes, fillAlignIconRes)
            val centerAlignIconRes = getResourceId(5, R.drawable.ic_default)
            // refreshIcons indexes this array with currentTextAlignment.index, so this order must
            // follow the enum's index values.
            alignmentIcons = intArrayOf(
                getResourceId(7, R.drawable.ic_default),
                centerAlignIconRes,
                getResourceId(6, R.drawable.ic_default)
            )
            typefaceIcon = getResourceId(1, R.drawable.ic_default)
            colorIcon = getResourceId(0, R.drawable.ic_default)
            doneVisible = getBoolean(4, true)
            // All values are copied into fields before the TypedArray is recycled.
            recycle()
        }

        // Every tap listener calls actionCallback through a null-safe call, so taps before a
        // callback is set do nothing.
        binding.editorTextDoneBtn.isVisible = doneVisible
        binding.apply {
            editorTextTypefaceBtn.apply {
                setImageResource(typefaceIcon)
                setOneFireClickListener { actionCallback?.onTypefaceClicked() }
            }
            editorTextColorBtn.apply {
                setImageResource(colorIcon)
                setOneFireClickListener { actionCallback?.onColorClicked() }
            }
            editorTextDoneBtn.setOneFireClickListener { actionCallback?.onDoneClicked() }
            editorTextAlignBtn.setOneFireClickListener {
                // Steps to the next value in values() and wraps at the end. For example, with
                // three values and index 2, (2 + 1) % 3 = 0 selects values()[0].
                val newIndex = (currentTextAlignment.index + 1) % JallaLioAlignment.values().size
                currentTextAlignment = JallaLioAlignment.values()[newIndex]
                actionCallback?.onAlignmentChanged()
                refreshIcons()
            }
            editorTextFillBtn.setOneFireClickListener {
                // The setter refreshes the icons before onFillToggled receives the new state.
                textFillBackground = !textFillBackground
                actionCallback?.onFillToggled(textFillBackground)
                refreshIcons()
            }
        }

        refreshIcons()
    }

    /**
     * Reapplies the fill and align images from the current fields; it is called by both setters,
     * both stateful tap handlers and the end of init.
     */
    fun refreshIcons() {
        binding.apply {
            editorTextFillBtn.setImageResource(fillIcons[textFillBackground.booleanToInt()])
            editorTextAlignBtn.setImageResource(alignmentIcons[currentTextAlignment.index])
        }
    }

    /**
     * onAlignmentChanged passes no value; currentTextAlignment is already updated when it fires,
     * so listeners can read it there.
     */
    interface ActionCallback {
        fun onColorClicked()
        fun onTypefaceClicked()
        fun onDoneClicked()
        fun onAlignmentChanged()
        fun onFillToggled(fillEnabled: Boolean)
    }
}
