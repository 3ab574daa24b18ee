/*
 * Tracks caption-processing progress as a percentage under the effects-loading semaphore, and
 * ignores updates while no effects-loading job exists.
 */
package com.fenriro.android.sdk.ve.timeline.`object`

import kotlinx.coroutines.sync.withPermit

internal suspend fun ObjectEffectEditorViewModel.collectProgress() {
    captionsProcess.progressFlow.collect { progress ->
        loadEffectsSemaphore.withPermit {
            if (loadEffectsJob != null) {
                when (progress) {
                    is CaptionsProcess.Progress.Max -> {
                        // This value is kept for later Progress events. For example, page 4 with a
                        // max of 10 gives (4+1)*100/10 = 50.
                        captionsMax = progress.max
                    }

                    is CaptionsProcess.Progress.Progress -> {
                        // Count the current page as done
                        captionsProgress = ((progress.page + 1) * 100 / captionsMax).toInt()
                        notifyProgress()
                    }
                }
            }
        }
    }
}
