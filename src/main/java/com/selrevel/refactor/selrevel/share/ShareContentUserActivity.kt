package com.selrevel.refactor.selrevel.share

import android.os.Bundle
import app.databinding.FragmentContainerBinding3
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareContentUserActivity : Hilt_ShareContentUserActivity() {

    lateinit var binding: FragmentContainerBinding3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentContainerBinding3.inflate(layoutInflater)
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)
    }
}
