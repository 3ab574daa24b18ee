package com.selrevel.refactor.stream.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The live streams feed: hosts StreamsFeedFragment (in activity_landing_stream), whose header opens
 * the go-live screen and whose items open ScrollStreamsActivity.
 */
@AndroidEntryPoint
class LandingStreamActivity : Hilt_LandingStreamActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<com.selrevel.databinding.ActivityLandingStreamBinding>(this, R.layout.activity_landing_stream)
    }
}
