package com.selrevel.refactor.selrevel.share

import android.os.Bundle
import app.databinding.FragmentSlotBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareContentActivity : Hilt_ShareContentActivity() {

    private val binding: FragmentSlotBinding by lazy {
        FragmentSlotBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)
    }

}
