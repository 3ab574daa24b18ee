package com.selrevel.refactor.ixnenor.interests

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FlexTagsBinding
import com.selrevel.R

class SelectedComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private var binding: FlexTagsBinding = FlexTagsBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        // Both texts come from XML attributes.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectedComponent)
        this.setTitle(typedArray.getString(R.styleable.SelectedComponent_selected_title))
        this.setMessage(typedArray.getString(R.styleable.SelectedComponent_selected_message))

        // The typed array must not be read after recycling.
        typedArray.recycle()
    }

    private fun setMessage(message: String?) {
        // A null or empty value hides the view with GONE, so it takes no layout space.
        if(message.isNullOrEmpty()) {
            binding.messageText.visibility = View.GONE
        } else {
            binding.messageText.visibility = View.VISIBLE
            binding.messageText.text = message
        }
    }

    private fun setTitle(title: String?) {
        if(title.isNullOrEmpty()) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = title
        }
    }
}
