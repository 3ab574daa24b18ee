/*
 * A ConstraintLayout that shows a title and a message taken from its SelectedComponent XML
 * attributes. It inflates its binding attached to itself. Init reads both attributes and passes
 * them to the setters. Each setter hides its text view when the value is missing or empty and
 * shows it otherwise.
 */
package com.selrevel.refactor.ixnenor.interests

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrevel.R
import com.selrevel.databinding.SelectedComponentBinding

class SelectedComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * This initializer is declared before the init block, so it runs first and the views exist
     * when the attributes are applied.
     */
    private var binding: SelectedComponentBinding = SelectedComponentBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectedComponent)
        this.setTitle(typedArray.getString(R.styleable.SelectedComponent_selected_title))
        this.setMessage(typedArray.getString(R.styleable.SelectedComponent_selected_message))

        // Called after both attributes are read, because the TypedArray must not be used after it
        // is recycled.
        typedArray.recycle()
    }

    private fun setMessage(message: String?) {
        // GONE, unlike INVISIBLE, removes the view from the layout, so a missing message leaves no
        // gap.
        if(message.isNullOrEmpty()) {
            binding.message.visibility = View.GONE
        } else {
            binding.message.visibility = View.VISIBLE
            binding.message.text = message
        }
    }

    private fun setTitle(title: String?) {
        if(title.isNullOrEmpty()) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.visibility = View.VISIBLE
            binding.title.text = title
        }
    }
}
