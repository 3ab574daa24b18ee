/*
 * Adds a GIF sticker at the current player position, or replaces the selected GIF sticker, inside
 * one view model coroutine. Both paths save the GIF bytes under a fresh random UUID and build a
 * render effect from the saved uri. They apply coordinates to a new render target, register the
 * object, submit a timed texture and start a high-resolution GIF load.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.graphics.Matrix
import android.os.ParcelUuid
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import java.util.UUID
import kotlinx.coroutines.launch

fun VideoEditorV2ViewModel.handleStickerEffect(isReplace: Boolean, item: GifSticker) {
    viewModelScope.launch {
        // The view state changes before any early return, so it is set even when saving fails.
        setViewState(VideoEditorV2ViewModel.ViewState.AddStickerState, false)

        // The position is read once and reused for the track index, the effect start and the timed
        // effect.
        val playerPosition = videoPlayerHelper.playerPosition.value.toLong()
        if (isReplace) {
            val trackIndex = timelineManager.getTrackIndex(playerPosition)
            Log.d("EffectsManager", "replaceGif = ${item.fileName}")
            AppLogHolder.logger?.log("EffectsManager", "replaceGif = ${item.fileName}")

            // Replacing needs a selected Gif effect; otherwise the coroutine ends with nothing
            // changed.
            val selectedEffect = effectsManager.getSelectedEffect() as? ObjectEffect.Gif ?: run {
                Log.w("EffectsManager", "Cannot replace gif: git not selected!")
                AppLogHolder.logger?.log("EffectsManager", "Cannot replace gif: git not selected!")
                return@launch
            }

            val id = UUID.randomUUID()
            val file = item.gifBytes
            val effectStore = effectsManager.effectStore
            // The GIF is saved before the old one is released, so a failed save leaves the
            // selected sticker intact.
            val uri = effectStore.saveGif(id.toString(), file) ?: run {
                Log.w("EffectsManager", "Cannot save gif = ${item.fileName}")
                AppLogHolder.logger?.log("EffectsManager", "Cannot save gif = ${item.fileName}")
                return@launch
            }
            effectStore.releaseGif(selectedEffect.id.uuid)
            val target = RenderTarget()
            val newEffect = EffectsCatalog.create(id, uri, target)

            // copy keeps every other field of the old sticker, including its coordinates and
            // layer, while swapping id, uri and flag and clearing shouldUseShader.
            val newGifItem = selectedEffect.copy(
                id = ParcelUuid(id),
                uri = uri,
                shouldUseShader = false,
                flag = item.flag
            )

            effectsManager.deleteEffect(selectedEffect, true)
            effectsManager.addObject(newGifItem)

            val coordinates = selectedEffect.coordinates
            // The new target receives the old sticker's position, size, scale and rotation, so the
            // replacement appears in the same place.
            applyMaskTransform(
                target,
                coordinates.x,
                coordinates.y,
                coordinates.width,
                coordinates.height,
                coordinates.scale,
                coordinates.rotation,
                Matrix()
            )
            effectStore.addObjectEffect(newGifItem)
            // The replacement's timed effect uses the old sticker's layer and the track found at
            // the current position.
            effectStore.submitTexture(effectsManager.createObjectTimedEffect(newEffect, selectedEffect.layer.toInt(), trackIndex.toInt()))
            effectsManager.loadHiResolutionGif(ParcelUuid(id), uri, item.title)
        } else {
            val currentTrackIndex = timelineManager.getTrackIndex(playerPosition)
            // The insertion index comes from the holder's effects at this position and track.
            val currentIndex = timelineManager.calculateIndex(
                timelineManager.effectsHolder.getEffects(true),
                playerPosition,
                currentTrackIndex
            )
            Log.d("EffectsManager", "addGif = ${item.fileName}")
            AppLogHolder.logger?.log("EffectsManager", "addGif = ${item.fileName}")
            val videoSize = effectsManager.preferredVideoSize
            // Coordinates are derived from the GIF's raw width and height together with the
            // preferred video size.
            val coordinates = RenderEffectCoordinatesFactory.create(
                rawImageWidth = item.width,
                rawImageHeight = item.height,
                previewImageMatrix = videoSize
            )

            val target = RenderTarget()

            val id = UUID.randomUUID()
            val file = item.gifBytes
            val effectStore = effectsManager.effectStore
            val uri = effectStore.saveGif(id.toString(), file) ?: run {
                Log.w("EffectsManager", "Cannot save gif with $id")
                AppLogHolder.logger?.log("EffectsManager", "Cannot save gif with $id")
                return@launch
            }
            val newEffect = EffectsCatalog.create(id, uri, target)
            // The new sticker starts at the current player position on the current track.
            val selectedEffect = ObjectEffect.Gif(
                ParcelUuid(id),
                playerPosition,
                currentTrackIndex,
                currentIndex,
                coordinates,
                uri,
                item.flag,
                item.title
            )
            // The sticker is registered in the store first and added to the manager only after its
            // texture is submitted.
            effectStore.addObjectEffect(selectedEffect)
            applyMaskTransform(
                target,
                coordinates.x,
                coordinates.y,
                coordinates.width,
                coordinates.height,
                coordinates.scale,
                coordinates.rotation,
                Matrix()
            )
            // The timed effect is built from the insertion index and the current track index, both
            // narrowed to Int.
            effectStore.submitTexture(effectsManager.createObjectTimedEffect(newEffect, currentIndex.toInt(), currentTrackIndex.toInt()))
            effectsManager.addObject(selectedEffect)
            // The high-resolution load uses the same UUID and uri as the preview effect.
            effectsManager.loadHiResolutionGif(ParcelUuid(id), uri, item.title)
        }
    }
}
