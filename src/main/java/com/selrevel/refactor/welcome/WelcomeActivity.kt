package com.selrevel.refactor.welcome

import android.os.Bundle
import app.databinding.ButtonBarBinding
import com.selrevel.ui.base.BaseActivity

class WelcomeActivity : BaseActivity() {

    private lateinit var binding: ButtonBarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ButtonBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.primaryButton.setOnClickListener(WelcomeSignupClickListener(this))
        binding.secondaryButton.setOnClickListener(WelcomeLoginClickListener(this))
    }

    companion object {

        const val DEFAULT_CODE = 0

    }


}
