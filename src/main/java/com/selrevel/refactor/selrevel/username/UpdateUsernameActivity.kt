/*
 * Shows the username screen in fullscreen. The submit button is wired to a click listener that
 * gets the activity and binding, and the view model's state is rendered through an observer.
 */
package com.selrevel.refactor.selrevel.username

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.CodeEntryBinding
import app.username.listeners.UpdateUsernameClickListener
import app.username.listeners.UpdateUsernameStateObserver
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateUsernameActivity : Hilt_UpdateUsernameActivity() {

    private lateinit var binding: CodeEntryBinding
    val viewModel: UpdateUsernameViewModel by viewModels()

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates R.layout.activity_username, and binding must be set before setupListeners reads
        // it.
        binding = DataBindingUtil.setContentView<CodeEntryBinding>(
            this,
            R.layout.activity_username
        )

        // The fullscreen flag is applied to the window after the content view is set.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setupListeners()
    }

    private fun setupListeners() {
        binding.submitButton.setOnClickListener(UpdateUsernameClickListener(this, binding))

        // The observer is tied to the activity's lifecycle, so state changes reach it only while
        // the activity is active.
        viewModel.state.observe(this, UpdateUsernameStateObserver(this))
    }
}
