/*
 * ConstraintLayout button that inflates the payout_filter_button layout via data binding and
 * switches between two looks. select and deselect swap which of rootLayout and headerLayout is
 * visible, set countText to black or white, and record the choice in selectedState. Setting name
 * writes the label straight through to countText.
 */
package com.selrevel.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.HeaderFooterBinding
import com.selrevel.R

class CustomPayoutFilterButton(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs, 0) {

    var binding: HeaderFooterBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.payout_filter_button, this, true
    )
    var selectedState = false
    private val whiteColor = ContextCompat.getColor(context, R.color.white)
    private val blackColor = ContextCompat.getColor(context, R.color.black)

    var name = ""
        set(value) {
            binding.countText.text = value
            field = value
        }

    init {
        // Runs after binding is initialised, since properties are set in declaration order; tag
        // comes from the XML attributes, and a missing or non-String tag gives null, leaving the
        // text empty.
        binding.countText.text  =  tag as? String

    }

    fun select(){
        selectedState = true
        binding.rootLayout.visibility = View.VISIBLE
        binding.headerLayout.visibility = View.GONE
        binding.countText.setTextColor(blackColor)
    }

    fun deselect(){
        selectedState = false
        binding.rootLayout.visibility = View.GONE
        binding.headerLayout.visibility = View.VISIBLE
        binding.countText.setTextColor(whiteColor)
    }

}
