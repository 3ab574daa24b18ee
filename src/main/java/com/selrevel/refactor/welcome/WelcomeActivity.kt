/*
 * Shows the welcome screen with two buttons. onCreate binds the layout, then wires the primary
 * button to sign-up handling and the secondary button to login handling; both listeners are given
 * this activity. The companion builds the intent that opens this screen.
 */
package com.selrevel.refactor.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonBarBinding
import app.welcome.listeners.WelcomeLoginClickListener
import app.welcome.listeners.WelcomeSignupClickListener
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelcomeActivity : Hilt_WelcomeActivity() {

    private lateinit var binding: ButtonBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setContentView both inflates and installs the layout, so binding is ready before the
        // buttons are read; binding is lateinit, so reading it any earlier would throw.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)
        binding.lifecycleOwner = this
        binding.primaryButton.setOnClickListener(WelcomeSignupClickListener(this))
        binding.secondaryButton.setOnClickListener(WelcomeLoginClickListener(this))
    }

    companion object {

        const val DEFAULT_CODE = 0

        /**
         * Opens the welcome screen as a fresh task, from any context; showBanDialog travels as the
         * extra show_ban_dialog.
         */
        fun newIntent(context: Context, showBanDialog: Boolean = false): Intent =
            Intent(context, WelcomeActivity::class.java)
                .putExtra("show_ban_dialog", showBanDialog)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    }


}
