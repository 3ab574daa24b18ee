/*
 * Hilt entry-point activity that inflates its container layout through data binding and shows it.
 * The activity is the binding's lifecycle owner, so LiveData bound in the layout updates while the
 * activity is active.
 */
package com.selrevel.refactor.stories.edit

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentContainerAltBinding
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoTrimmerActivity: Hilt_VideoTrimmerActivity() {
    private lateinit var binding: FragmentContainerAltBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating with a null parent works because setContentView attaches the root below.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_video_trimmer, null, false)
        binding.lifecycleOwner = this
        setContentView(binding.root)
    }

}
