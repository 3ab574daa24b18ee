package com.fenriro.sdk.cameraui.ui

import app.media.effects.EffectParams
import app.media.effects.VideoBackgroundEffect
import app.media.io.item.MediaItem

/**
 * Apply selected background from [mediaItem] to camera
 */
internal suspend fun CameraViewModel.applySelectedBackground(mediaItem: MediaItem) {

    // Without a VideoBackgroundEffect selected, there is nothing to set the background on, so
    // return silently.
    val effect = (selectedEffect.d() as? VideoBackgroundEffect) ?: return

    val commands = effect.backgroundCommands(EffectParams.BackgroundFile(mediaItem))

    // apply only if the media item is still the selected one
    if (selectedGalleryResource == mediaItem) {
        ar_effect.invokeEffectPlayerMethod(commands)
    }
}
