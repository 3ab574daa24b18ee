/*
 * Shows a dialog fragment with a title, an optional description and two clickable text views whose
 * labels come from the constructor. onCreateView inflates the layout, fills or hides the texts,
 * and attaches click listeners built on this dialog. onViewCreated then widens the dialog window.
 */
package com.selrevel.utils

import app.anim.hide
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.databinding.DataBindingUtil
import app.databinding.FourTextBinding
import com.selrevel.R
import app.ui.support.CustomDialogNegativeListener
import app.ui.support.CustomDialogPositiveListener

/** Simple [DialogFragment] to show a message and have the user confirm or cancel on a prompt. */
class CustomDialog(
    val title: String? = null,
    val topic: String? = null, // the topic/description of the dialog
    val secondaryButtonText: String? = null,
    val primaryButtonText: String? = null,
    val primaryAction: (() -> Unit)? = null,
    val secondaryAction: (() -> Unit)? = null
) : DialogFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FourTextBinding

    companion object {
        const val defaultFlags = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_dialog, container, false)

        // A null value for any text leaves the text already in the layout.
        if (title != null) binding.primaryText.text = title
        // With no topic, the description view is hidden with hide instead of being left empty.
        topic?.run {
            binding.secondaryText.text = this
        } ?: binding.secondaryText.hide()
        if(primaryButtonText != null) {
            binding.titleText.text = primaryButtonText
        }
        if(secondaryButtonText != null) {
            binding.subtitleText.text = secondaryButtonText
        }
        binding.titleText.setOnClickListener(
            CustomDialogNegativeListener(this)
        )
        binding.subtitleText.setOnClickListener(
            CustomDialogPositiveListener(this)
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, and then the resize is
        // skipped; otherwise the window spans the full width and wraps its content height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
