/*
 * Shows a full-width banner pinned to the top of the screen with no dimming, where tapping the
 * title text confirms and tapping the message text declines. The texts and callbacks arrive
 * through the constructor. onCreate sets the style, onCreateView fills the texts and wires the
 * clicks, onViewCreated sizes and places the window, and onDestroy reports any close that was not
 * a confirmation.
 */
package com.selrevel.refactor.ixnenor.topdialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.databinding.DataBindingUtil
import app.databinding.TitleActionBinding
import com.selrevel.R

class TopBaseDialog(
        private val title: String? = null,
        private val message: String? = null,
        private var subtitle: String? = null,
        private val positiveAction: (() -> Unit)? = null,
        private val negativeAction: (() -> Unit)? = null,
        private val onDismissAction: (() -> Unit)? = null) : DialogFragment() {

    private lateinit var binding: TitleActionBinding
    /**
     * Set only by the title click, before dismiss(), so onDestroy can tell a confirmation apart
     * from every other close.
     */
    private var confirmed = false

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_top_base_layout, container, false)
        // A null text leaves the layout's own text in that view.
        title?.let { binding.titleText.text = it }
        message?.let { binding.subtitleText.text = it }
        subtitle?.let { binding.actionText.text = it }

        // Declining leaves confirmed false, so onDismissAction also runs once the fragment is
        // destroyed.
        binding.subtitleText.setOnClickListener {
            dismiss()
            negativeAction?.invoke()
        }
        binding.titleText.setOnClickListener {
            confirmed = true
            dismiss()
            positiveAction?.invoke()
        }

        // The transparent window background lets only the inflated layout show.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window = dialog?.window
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.attributes?.gravity = Gravity.TOP
        window.attributes?.dimAmount = 0f
        // Tapping outside closes the dialog without confirming, which onDestroy reports as a
        // dismissal.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed without confirming
        if (!confirmed && activity?.isChangingConfigurations != true) onDismissAction?.invoke()
    }

}
