/*
 * After a two-second suspending delay, hides the pause icon and stores in preferences that the
 * volume hint is no longer visible.
 */
package com.selrevel.refactor.misabex.item

import android.view.View
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.delay

class VolumeIconHider(private val fragment: MisabexItemFragment) {
    suspend fun run() {
        delay(2000)
        fragment.binding.pauseIcon.visibility = View.INVISIBLE
        ApplicationState.instance.preferences.setVolumeHintVisible(false)
    }
}
