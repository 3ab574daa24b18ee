/*
 * A compound view of caption style buttons inflates its own layout, binds six child views by id
 * and forwards button clicks to an optional ActionCallback. The view itself holds the alignment
 * and fill-background state. The align and fill buttons advance that state before notifying the
 * callback. Any change to either property, from a click or from outside, redraws their icons. The
 * typeface, color and style buttons only notify the callback and keep fixed selector icons.
 */
package com.fenriro.sdk.veui.ui.captions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.JallaLioAlignment
import com.fenriro.sdk.core.ui.ext.setOneFirePerIntervalClickListener
import com.selrevel.R
import unnamed.CaptionsStyleActionViewBinding
import unnamed.ViewBindingLookup

class CaptionsStyleActionView : ConstraintLayout {

    /**
     * When this is null, clicks still update the alignment and fill state but notify no one.
     */
    var actionCallback: ActionCallback? = null

    /**
     * The enum's index selects from textAlignIcons, so it must stay within that array's three
     * entries.
     */
    var currentTextAlignment: JallaLioAlignment = JallaLioAlignment.DEFAULT
        set(value) {
            field = value
            updateIcons()
        }

    var textFillBackground: Boolean = false
        set(value) {
            field = value
            updateIcons()
        }


    val binding: CaptionsStyleActionViewBinding

    /**
     * Index 0 shows the off icon and index 1 the on icon, chosen by textFillBackground.
     */
    private val fillBackgroundIcons = intArrayOf(
        R.drawable.ic_captions_fill_background_off,
        R.drawable.ic_captions_fill_background_on
    )
    /**
     * The order must match JallaLioAlignment.index values, since updateIcons indexes this array
     * directly.
     */
    private val textAlignIcons = intArrayOf(
        R.drawable.ic_captions_text_align_start,
        R.drawable.ic_captions_text_align_center,
        R.drawable.ic_captions_text_align_end
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.captions_style_action_view, this)

        // Tracks the id being looked up so a missing child can be reported by name
        var missingId = R.id.editorTextAlignBtn
        // A missing view returns null from run, leaving missingId on that view's id. For example,
        // an absent fill button leaves missingId at editorTextFillBtn, and the exception below
        // names it.
        binding = run {
            val alignBtn = ViewBindingLookup.findChildViewById(R.id.editorTextAlignBtn, this) as ImageView?
                ?: return@run null
            missingId = R.id.editorTextAppearanceParamsGroup
            val appearanceParamsGroup =
                ViewBindingLookup.findChildViewById(R.id.editorTextAppearanceParamsGroup, this) as Group?
                    ?: return@run null
            missingId = R.id.editorTextColorBtn
            val colorBtn = ViewBindingLookup.findChildViewById(R.id.editorTextColorBtn, this) as ImageView?
                ?: return@run null
            missingId = R.id.editorTextFillBtn
            val fillBtn = ViewBindingLookup.findChildViewById(R.id.editorTextFillBtn, this) as ImageView?
                ?: return@run null
            missingId = R.id.editorTextStyleBtn
            val styleBtn = ViewBindingLookup.findChildViewById(R.id.editorTextStyleBtn, this) as ImageView?
                ?: return@run null
            missingId = R.id.editorTextTypefaceBtn
            val typefaceBtn = ViewBindingLookup.findChildViewById(R.id.editorTextTypefaceBtn, this) as ImageView?
                ?: return@run null
            CaptionsStyleActionViewBinding(
                this,
                alignBtn,
                appearanceParamsGroup,
                colorBtn,
                fillBtn,
                styleBtn,
                typefaceBtn
            )
        } ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))

        with(binding) {

            editorTextTypefaceBtn.setImageResource(R.drawable.ic_captions_font_selector)
            // Taps repeated within the NORMAL click interval are dropped, so one tap fires the
            // callback once.
            editorTextTypefaceBtn.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
                actionCallback?.onTypefaceClick()
            }

            editorTextColorBtn.setImageResource(R.drawable.ic_captions_text_color_selector)
            editorTextColorBtn.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
                actionCallback?.onTextColorClick()
            }

            editorTextAlignBtn.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
                // The property is updated before the callback, so a receiver reading
                // currentTextAlignment sees the new value. The setter already redraws, so the
                // updateIcons call below repeats that redraw.
                currentTextAlignment = currentTextAlignment.next()
                actionCallback?.onAlignClick()
                updateIcons()
            }

            editorTextFillBtn.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
                // The same order applies as for alignment: the toggled value is in place when
                // onFillClick runs.
                textFillBackground = !textFillBackground
                actionCallback?.onFillClick()
                updateIcons()
            }

            editorTextStyleBtn.setImageResource(R.drawable.ic_text_style_selector)
            editorTextStyleBtn.setOneFirePerIntervalClickListener(ClickInterval.NORMAL) {
                actionCallback?.onStyleClick()
            }

            // This draws the initial icons from the defaults, DEFAULT alignment and fill off,
            // before any property is set.
            updateIcons()
        }
    }

    fun updateIcons() {
        with(binding) {
            editorTextAlignBtn.setImageResource(textAlignIcons[currentTextAlignment.index])
            editorTextFillBtn.setImageResource(fillBackgroundIcons[if (textFillBackground) 1 else 0])
        }
    }

    fun setSupportsAppearanceParams(supportsAppearanceParams: Boolean) {
        // Toggling the Group shows or hides all of its referenced buttons together; false makes
        // them GONE.
        binding.editorTextAppearanceParamsGroup.isVisible = supportsAppearanceParams
    }

    /**
     * The callbacks carry no arguments, so receivers read currentTextAlignment and
     * textFillBackground from the view.
     */
    interface ActionCallback {
        fun onFillClick()
        fun onAlignClick()
        fun onTypefaceClick()
        fun onTextColorClick()
        fun onStyleClick()
    }
}
