/*
 * Inflates a title-and-hint input layout into itself, shows the title and hint given as XML
 * attributes, and exposes the input's contents as a text property. Binding happens before the
 * attributes are read because both setters write into the bound views.
 */
package com.selrevel.ui.edittext.horizontal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding3.TitleHintBindingCore
import com.selrevel.R

class EditTextVertical(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(
    context,
    attrs,
    0
) {

    val binding: TitleHintBindingCore

    init {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.edit_text_vertical_component, this, true)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EditTextVertical)
        // Indices are positions in R.styleable.EditTextVertical; index 1 is read as the title and
        // index 0 as the hint.
        setTitle(ta.getString(1))
        setHint(ta.getString(0))
        ta.recycle()
    }

    private fun setHint(textAction: String?) {
        binding.hintInput.let { it.setHint(textAction ?: "") }
    }

    private fun setTitle(text: String?) {
        // A null or empty title sets the view to GONE, so it takes no layout space; omitting the
        // title attribute collapses that row.
        if (text.isNullOrEmpty()) {
            binding.titleView.visibility = GONE
        } else {
            binding.titleView.visibility = VISIBLE
            binding.titleView.text = text
        }
    }

    /**
     * Reads and writes the input field directly with no cached copy, so the getter always returns
     * what is currently typed.
     */
    var text: String
        get() = binding.hintInput.text.toString()
        set(text) {
            binding.hintInput.setText(text)
        }
}
