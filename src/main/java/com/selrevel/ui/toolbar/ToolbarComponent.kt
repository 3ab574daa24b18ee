/*
 * Custom ConstraintLayout that inflates a toolbar layout into itself and shows a title and a text
 * action read from XML attributes. Either view is hidden when its text is null or empty. Callers
 * attach click callbacks for the end text and the start icon, and setActionStart also makes the
 * icon visible. setEnableActionEnd switches the end action on or off and changes its text colour
 * to match.
 */
package com.selrevel.ui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding3.ActionRowBindingBase
import com.selrevel.R

/**
 * Toolbar Component with TextView action and Title
 */
internal class ToolbarComponent(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context,
    attrs,
    DEFAULT_VALUE
) {

    companion object {

        private const val DEFAULT_VALUE = 0

    }

    private var binding : ActionRowBindingBase

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.toolbar_component, this, true)

        // Attribute index 1 is the title and index 0 the action text. An absent attribute gives
        // null, which hides the matching view.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Toolbar)

        // Sets labels and title
        setTitle(typedArray.getString(1))
        setTextAction(typedArray.getString(0))

        // The TypedArray must be recycled after the reads and not used afterwards.
        typedArray.recycle()
    }

    /**
     * Enable/disable action end click
     */
    fun setEnableActionEnd(isEnabled : Boolean) {
        binding.actionEndView.run {
            this.isEnabled = isEnabled
            // Enabled uses grey 900 and disabled grey 700, so the colour always matches the
            // clickable state.
            this.setTextColor(ContextCompat.getColor(this@ToolbarComponent.context, if (isEnabled) R.color.color_grey_900 else R.color.color_grey_700))
        }
    }

    fun setActionEnd( callback : () -> Unit ) {
        // Each call replaces the previous click listener, so only the latest callback runs.
        binding.actionEndView.setOnClickListener { callback() }
    }

    fun setActionStart( callback : () -> Unit ) {
        binding.actionStartIcon.run {
            visibility = VISIBLE
            setOnClickListener { callback() }
        }
    }

    fun setTextAction(textAction : String?) = with(binding) {
        // Also used after inflation, so passing null or "" later hides a visible action again.
        if (textAction.isNullOrEmpty()) actionEndView.visibility = GONE
        else {
            actionEndView.visibility = VISIBLE
            actionEndView.text = textAction
        }
    }

    fun setTitle(text: String?) = with(binding) {
        if (text.isNullOrEmpty()) titleView.visibility = GONE
        else {
            titleView.visibility = VISIBLE
            titleView.text = text
        }
    }

}
