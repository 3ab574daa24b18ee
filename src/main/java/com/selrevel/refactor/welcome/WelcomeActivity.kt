package com.selrevel.refactor.welcome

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

        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)
        binding.lifecycleOwner = this
        binding.primaryButton.setOnClickListener(WelcomeSignupClickListener(this))
        binding.secondaryButton.setOnClickListener(WelcomeLoginClickListener(this))
    }

    companion object {

        const val DEFAULT_CODE = 0

    }


}
