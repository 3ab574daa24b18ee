/*
 * Extends WatchPartyFragment so that on every resume the complements container is hidden and the
 * video gets no corner radius and zero margins; the video's layout params must be
 * MarginLayoutParams.
 */
package com.selrevel.refactor.ixnenor.watchparty

import android.view.ViewGroup
import unnamed.hide

class WatchPartyFullScreenFragment : WatchPartyFragment() {

    override fun onResume() {
        super.onResume()
        binding.apply {
            complementsContainer.hide()
            video.radius = 0f
            video.layoutParams = (video.layoutParams as ViewGroup.MarginLayoutParams)
                .apply {
                    setMargins(
                        0,
                        0,
                        0,
                        0,
                    )
                }
        }
    }
}
