/*
 * Toggles a media item's selection for background separation, refusing videos that fail
 * validation.
 */
package com.fenriro.sdk.cameraui.ui

import app.media.io.item.MediaItem
import app.media.io.item.VideoMediaItem
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.cameraui.domain.BgEffectVideoException
import com.fenriro.sdk.core.data.MediaValidationResultType
import kotlinx.coroutines.CoroutineScope

internal suspend fun toggleBgSeparationSelectionLaunch(scope: CoroutineScope, selectItem: MediaItem, viewModel: CameraViewModel) {
    // Only videos are validated; any result other than VALID_FILE publishes a
    // BgEffectVideoException as a one-shot error and leaves the selection unchanged, while other
    // items always toggle.
    if (selectItem is VideoMediaItem &&
        viewModel.videoValidator.validate(selectItem.sourceUri) != MediaValidationResultType.VALID_FILE
    ) {
        viewModel.arEffectErrors.value = ConsumableEvent(BgEffectVideoException())
    } else {
        viewModel.checkableThumbsHolder.toggleSelection(selectItem)
    }
}
