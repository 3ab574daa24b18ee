/*
 * Asks the user to confirm unlocking an amount for a named user, then turns the same dialog into
 * an unlocked confirmation. onCreateView fills in the prompt text and wires the two buttons to
 * listeners that receive this dialog. showUnlockedState rewrites the texts and icon and hides the
 * confirm button. It also relabels the other button as dismiss and posts UnlockCallbackRunnable
 * three seconds later. onUnlockDone defaults to showUnlockedState, and callers may replace it with
 * a different completion step.
 */
package com.selrevel.refactor.component

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.selrevel.R
import app.anim.hide
import app.databinding.InfoBinding
import app.dialog.listeners.UnlockCallbackRunnable
import app.dialog.listeners.UnlockCancelListener
import app.dialog.listeners.UnlockClickListener
import app.dialog.listeners.UnlockDialogResizer

class UnlockDialog(val userId: Int, val userName: String, val avatar: String, private val unlockAmount: String, var onUnlock: (() -> Unit)? = null) : DialogFragment() {

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    var listener: UnlockListener? = null
    var onDismiss: (() -> Unit)? = null
    /**
     * Defaults to switching this dialog into its unlocked state; reassign it to change what
     * completion does.
     */
    var onUnlockDone: () -> Unit = {
        showUnlockedState()
    }

    private lateinit var binding: InfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_unlock_view, container, false)
        binding.root.post(UnlockDialogResizer(this))
        dialog?.window?.setBackgroundDrawableResource(R.drawable.background_10_rounded_white)

        // Plain format, so the amount is inserted as is.
        binding.footerText.text = requireActivity().getString(R.string.unlock_title, unlockAmount)
        // Both values are HTML-encoded before going into the HTML template, so a name such as A&B
        // becomes A&amp;B and renders as A&B instead of being read as markup.
        binding.valueText.text = Html.fromHtml(requireActivity().getString(R.string.unlock_message, TextUtils.htmlEncode(unlockAmount), TextUtils.htmlEncode(userName)))

        binding.titleText.setOnClickListener(UnlockClickListener(this))
        binding.subtitleText.setOnClickListener(UnlockCancelListener(this))

        return binding.root
    }

    fun showUnlockedState() {
        // Shows the dialog again in case it was hidden; a null dialog is skipped.
        dialog?.show()
        binding.footerText.text = requireActivity().getString(R.string.unlocked_title)
        binding.valueText.text = requireActivity().getString(R.string.unlocked_message, unlockAmount)
        binding.iconImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_heart_green, null))
        binding.titleText.hide()
        binding.subtitleText.text = requireActivity().getString(R.string.dismiss)
        // Posted on the main looper, so the runnable runs on the UI thread 3000 ms after the
        // unlocked state appears, holding a reference to this dialog until then.
        Handler(Looper.getMainLooper()).postDelayed(UnlockCallbackRunnable(this), 3000)
    }

    interface UnlockListener {
        fun onUnlocked()
    }
}
