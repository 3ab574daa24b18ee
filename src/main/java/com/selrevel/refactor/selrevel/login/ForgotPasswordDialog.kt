package com.selrevel.refactor.selrevel.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.EditTextFormBinding
import app.login.callbacks.ForgotPasswordDismissListener
import app.login.callbacks.ForgotPasswordSubmitListener
import com.selrevel.R

/**
 * The login screen's forgot-password dialog: an e-mail field with confirm and cancel. Confirm hands
 * the typed text to onAccept; cancel runs onCancel, if any. Both close the dialog.
 */
class ForgotPasswordDialog(
    @JvmField val onAccept: (String) -> Unit,
    @JvmField val onCancel: (() -> Unit)? = null
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<EditTextFormBinding>(inflater, R.layout.forgot_password_dialog, container, false)
        // The binding passes the confirm view as hintText and the cancel view as titleText.
        binding.hintText.setOnClickListener(ForgotPasswordSubmitListener(this, binding))
        binding.titleText.setOnClickListener(ForgotPasswordDismissListener(this))
        return binding.root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
