/*
 * Displays the activity_share_content layout, inflated through data binding and set as the content
 * view.
 */
package com.selrevel.refactor.selrevel.share

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentSlotBinding
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareContentActivity : Hilt_ShareContentActivity() {

    /**
     * Inflation is deferred until first access, which happens in onCreate after layoutInflater is
     * usable.
     */
    private val binding: FragmentSlotBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.activity_share_content, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the lifecycle owner lets LiveData expressions in the layout refresh while the
        // activity is active.
        binding.lifecycleOwner = this
        setContentView(binding.root)
    }

}
