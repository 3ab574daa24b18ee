/*
 * Hilt-enabled activity that inflates its layout through data binding and shows the binding root
 * as its content.
 */
package com.selrevel.refactor.selrevel.share

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentContainerBinding3
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareContentUserActivity : Hilt_ShareContentUserActivity() {

    lateinit var binding: FragmentContainerBinding3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_share_content_user, null, false)
        // Makes LiveData bound in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)
    }
}
