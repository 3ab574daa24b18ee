/*
 * Shows a row of text-editing buttons for typeface, color, fill and alignment, keeps their toggle
 * state, and reports changes to an optional ActionCallback. The init block inflates the layout,
 * gathers every required child into a binding (throwing if one is absent), then attaches a block
 * to each button. Typeface and color act as mutually exclusive selections: turning one on first
 * turns the other off. Every icon except the color one is recomputed from the state fields by
 * updateIcons, so each state change ends by calling it.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.JallaLioAlignment
import com.fenriro.sdk.core.ui.ext.e
import com.selrevel.R
import unnamed.VideoEditorV2TextActionsBinding

class VideoEditorV2TextActionsView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val binding: VideoEditorV2TextActionsBinding

    /**
     * Index 0 is foreground fill and index 1 is background fill, chosen in updateIcons from
     * textFillBackground.
     */
    private val textFillIcons =
        intArrayOf(R.drawable.ic_new_text_fill_foreground, R.drawable.ic_new_text_fill_background)

    /**
     * Index 1 is shown while typefaceSelected is true, index 0 otherwise.
     */
    private val typefaceIcons =
        intArrayOf(R.drawable.ic_typeface_unselected, R.drawable.ic_typeface_selected)

    /**
     * Indexed by currentTextAlignment.b in updateIcons, so that value must lie in 0..2 or the
     * lookup throws ArrayIndexOutOfBoundsException.
     */
    private val alignmentIcons =
        intArrayOf(R.drawable.ic_new_align_start, R.drawable.ic_new_align_center, R.drawable.ic_new_align_end)

    /**
     * After any button block or resetSelection, at most one of these two flags is true.
     */
    private var typefaceSelected = false
    private var colorSelected = false

    /**
     * While this is null, every notification is skipped, and nothing replays the missed state
     * later.
     */
    var actionCallback: ActionCallback? = null

    /**
     * The setter refreshes icons but does not notify the callback, so assigning from outside stays
     * silent.
     */
    var currentTextAlignment: JallaLioAlignment = JallaLioAlignment.d
        set(value) {
            field = value
            updateIcons()
        }

    /**
     * Unlike alignment, this setter notifies the callback with the new value as well as refreshing
     * icons.
     */
    var textFillBackground = true
        set(value) {
            field = value
            actionCallback?.onTextFillChanged(textFillBackground)
            updateIcons()
        }

    init {
        // Inflating with this view as root attaches the children directly, so the lookups below
        // search this view.
        LayoutInflater.from(context).inflate(R.layout.new_view_text_editor_actions, this)

        // Every child view of the layout is required; a missing one fails fast
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        val alignBtn = ViewBindings.findChildViewById<ImageView>(this, R.id.editorTextAlignBtn)
            ?: throw missingView(R.id.editorTextAlignBtn)
        val appearanceParamsGroup = ViewBindings.findChildViewById<Group>(this, R.id.editorTextAppearanceParamsGroup)
            ?: throw missingView(R.id.editorTextAppearanceParamsGroup)
        val colorBtn = ViewBindings.findChildViewById<ImageView>(this, R.id.editorTextColorBtn)
            ?: throw missingView(R.id.editorTextColorBtn)
        val fillBtn = ViewBindings.findChildViewById<ImageView>(this, R.id.editorTextFillBtn)
            ?: throw missingView(R.id.editorTextFillBtn)
        val settingParamsGroup = ViewBindings.findChildViewById<Group>(this, R.id.editorTextSettingParamsGroup)
            ?: throw missingView(R.id.editorTextSettingParamsGroup)
        val typefaceBtn = ViewBindings.findChildViewById<ImageView>(this, R.id.editorTextTypefaceBtn)
            ?: throw missingView(R.id.editorTextTypefaceBtn)

        binding = VideoEditorV2TextActionsBinding(
            this,
            alignBtn,
            appearanceParamsGroup,
            colorBtn,
            fillBtn,
            settingParamsGroup,
            typefaceBtn
        )
        with(binding) {
            editorTextTypefaceBtn.e(ClickInterval.NORMAL) {
                // Example: with color on and typeface off, this clears color with
                // onColorSelected(false), then reports onTypefaceSelected(true); a second run only
                // turns typeface off.
                if (!typefaceSelected) setColorSelected(false)
                setTypefaceSelected(!typefaceSelected)
            }
            editorTextColorBtn.run {
                // The color icon is set once here; updateIcons never changes it.
                setImageResource(R.drawable.ic_new_text_color_selector)
                e(ClickInterval.NORMAL) {
                    if (!colorSelected) setTypefaceSelected(false)
                    setColorSelected(!colorSelected)
                }
            }
            editorTextAlignBtn.e(ClickInterval.NORMAL) {
                // Move to next text align and notify callback with new align
                currentTextAlignment = currentTextAlignment.b()
                actionCallback?.onTextAlignmentChanged(currentTextAlignment)
                updateIcons()
            }
            editorTextFillBtn.e(ClickInterval.NORMAL) {
                // Reverse fill mode and notify callback with new mode
                textFillBackground = !textFillBackground
                updateIcons()
            }
        }
        // Initial icons: typeface unselected, background fill (the field starts true), and the
        // default alignment.
        updateIcons()
    }

    /**
     * Icons are refreshed before the callback runs, so a callback that reads this view sees the
     * new state.
     */
    private fun setColorSelected(value: Boolean) {
        colorSelected = value
        updateIcons()
        actionCallback?.onColorSelected(value)
    }

    private fun setTypefaceSelected(value: Boolean) {
        typefaceSelected = value
        updateIcons()
        actionCallback?.onTypefaceSelected(value)
    }

    /**
     * Both callbacks fire with false even if neither flag was set.
     */
    fun resetSelection() {
        setTypefaceSelected(false)
        setColorSelected(false)
    }

    fun updateIcons() {
        binding.editorTextTypefaceBtn.setImageResource(typefaceIcons[if (typefaceSelected) 1 else 0])
        binding.editorTextFillBtn.setImageResource(textFillIcons[if (textFillBackground) 1 else 0])
        // Throws if currentTextAlignment.b falls outside the three icon entries.
        binding.editorTextAlignBtn.setImageResource(alignmentIcons[currentTextAlignment.b])
    }

    fun setSupportsAppearanceParams(supportsAppearanceParams: Boolean) {
        // When false, isVisible hides every view referenced by the group and leaves it taking no
        // space.
        binding.editorTextAppearanceParamsGroup.isVisible = supportsAppearanceParams
    }

    fun setSupportsSettingParams(supportSettingParams: Boolean) {
        binding.editorTextSettingParamsGroup.isVisible = supportSettingParams
    }

    interface ActionCallback {
        /**
         * true means background fill, false means foreground fill.
         */
        fun onTextFillChanged(value: Boolean)
        fun onTextAlignmentChanged(value: JallaLioAlignment)
        fun onTypefaceSelected(value: Boolean)
        fun onColorSelected(value: Boolean)
    }
}
