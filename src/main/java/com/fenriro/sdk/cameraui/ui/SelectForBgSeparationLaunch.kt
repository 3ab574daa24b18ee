/*
 * Marks the given media item as selected in the view model's checkable thumbnail holder.
 */
package com.fenriro.sdk.cameraui.ui

import app.media.io.item.MediaItem
import kotlinx.coroutines.CoroutineScope

private suspend fun selectForBgSeparationLaunch(scope: CoroutineScope, viewModel: CameraViewModel, selectItem: MediaItem) {
    viewModel.checkableThumbsHolder.select(selectItem)
}
