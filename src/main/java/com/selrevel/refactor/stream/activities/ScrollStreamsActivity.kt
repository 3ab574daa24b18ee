package com.selrevel.refactor.stream.activities

import android.os.Bundle
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Live streams, one page each, scrolled vertically: hosts ScrollStreamFragment (in
 * activity_scroll_streams), which reads this activity's "id", "stream" and "shouldOpenLandingActivity"
 * extras or its livestream deep link, and sets the result ("reason", "data") that the opener's
 * ExitReasonCallbackAlt reads.
 */
@AndroidEntryPoint
class ScrollStreamsActivity : Hilt_ScrollStreamsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scroll_streams)
    }
}
