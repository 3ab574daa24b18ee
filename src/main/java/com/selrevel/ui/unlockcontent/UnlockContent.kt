/*
 * Custom ConstraintLayout that inflates the unlockcontent layout into itself and lets callers
 * attach click handlers to its subscribe and unlock areas.
 */
package com.selrevel.ui.unlockcontent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding3.SubscribeUnlockBindingBase
import com.selrevel.R

/**
 * UnlockContent Component with subscribe and unlock buttons
 */
internal class UnlockContent(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context,
    attrs,
    DEFAULT_VALUE
) {

    companion object {

        private const val DEFAULT_VALUE = 0

    }

    private var binding : SubscribeUnlockBindingBase

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.unlockcontent, this, true)
    }

    /**
     * The whole subscribe layout is the click target. Calling this again replaces the earlier
     * handler.
     */
    fun setSubscribeButton( onClick : () -> Unit ) =
        binding.subscribeLayout.setOnClickListener { onClick() }

    /**
     * The unlock area is handled the same way, and only the latest handler runs.
     */
    fun setUnlockButton( onClick : () -> Unit ) =
        binding.unlockLayout.setOnClickListener { onClick() }

}
