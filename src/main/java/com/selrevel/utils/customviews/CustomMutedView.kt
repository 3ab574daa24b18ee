/*
 * ConstraintLayout that, when constructed, inflates the muted_custom_view layout into itself
 * through data binding and exposes the resulting binding.
 */
package com.selrevel.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.selrevel.R
import com.selrevel.databinding.MutedCustomViewBinding

class CustomMutedView(context: Context, attrs: AttributeSet) : ConstraintLayout(
    context,
    attrs,
    0
) {
    /**
     * The last argument true attaches the inflated views to this view as its children.
     */
    var binding: MutedCustomViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.muted_custom_view, this, true
    )

}
