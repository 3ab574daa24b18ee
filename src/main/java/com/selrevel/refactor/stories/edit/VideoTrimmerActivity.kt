package com.selrevel.refactor.stories.edit

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.selrevel.databinding.ActivityVideoTrimmerBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point; the trimmer fragment comes from the inflated layout.
 */
@AndroidEntryPoint
class VideoTrimmerActivity: ComponentActivity() {
    private lateinit var binding: ActivityVideoTrimmerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoTrimmerBinding.inflate(layoutInflater)
        // Lets bound LiveData in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)
    }

}
