/*
 * Shows the password form full screen, sends submit clicks to UpdatePasswordClickListener and
 * renders the view model's result through PasswordStateObserver.
 */
package com.selrevel.refactor.selrevel.password

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.FormBinding2
import app.password.view.PasswordStateObserver
import app.password.view.UpdatePasswordClickListener
import com.selrevel.R

class UpdatePasswordActivity : Hilt_UpdatePasswordActivity() {

    val viewModel: UpdatePasswordViewModel by viewModels()
    lateinit var binding: FormBinding2

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password)

        // Hides the status bar once the content view is set.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding.submitButton.setOnClickListener(UpdatePasswordClickListener(this, binding))
        // Observing with the activity as lifecycle owner delivers results only while it is started
        // and drops the observer when it is destroyed.
        viewModel.result.observe(this, PasswordStateObserver(this))
    }
}
