/*
 * Reacts to each captions status. Failures and timeouts switch a visible bottom sheet to an error
 * or retry state. Confirmed captions become selectable items plus one text effect per caption. The
 * text effects are built on Dispatchers.Default and registered with the effects repository. They
 * are then merged into the view model's effect list on the main thread, where playback seeks to
 * the first caption and starts; all state lives in the view model used as receiver.
 */
package com.fenriro.sdk.veui.ui.`object`

import android.os.ParcelUuid
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.core.ui.JallaLioAlignment
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.domain.effects.ObjectEffectPredicates
import com.fenriro.sdk.veui.domain.jallalio.JallaLioAppearanceParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLogHolder
import unnamed.BottomSheetState
import unnamed.CaptionsStatus
import unnamed.PlayableSegmentReason
import com.fenriro.sdk.core.ui.SelectableItem
import unnamed.createCoordinatesParams

class CaptionsStatusCollector(private val model: ObjectEffectEditorViewModel) : FlowCollector<CaptionsStatus> {

    override suspend fun emit(value: CaptionsStatus): Unit = model.run {
        AppLogHolder.log("CaptionsProcessor", "Received new status = $value")
        // Stored before branching, so every status, including unhandled ones, becomes the current
        // text-on-video state.
        jallaLioState = value
        // Execution is grouped with Failed and Timeout here, so all three lead to the error or
        // retry sheet.
        val isFinalState = value == CaptionsStatus.Execution ||
            value == CaptionsStatus.Failed ||
            value == CaptionsStatus.Timeout

        if (isFinalState) {
            if (bottomSheetState.value != BottomSheetState.Hidden) {
                // Only a timeout offers a retry; Failed and Execution show the error sheet.
                if (value is CaptionsStatus.Timeout) {
                    bottomSheetState.value = BottomSheetState.Retry
                } else {
                    bottomSheetState.value = BottomSheetState.Error
                }
            }
        } else if (value is CaptionsStatus.Processing) {
            AppLogHolder.log("EffectEditorViewModel", "Captions processing is in progress")
        } else if (value == CaptionsStatus.Canceled) {
            AppLogHolder.log("EffectEditorViewModel", "Caption processing canceled")
        } else if (value is CaptionsStatus.Confirmed) {
            setCaptionsMode(true)
            // Every caption starts unselected.
            captionItems.value = value.items.map { SelectableItem(it, false) }
            if (bottomSheetState.value != BottomSheetState.Hidden) {
                bottomSheetState.value = BottomSheetState.Loading
            }
            selectStyleForTime(0)
            updateCaptionsStyle(createCaptionsStyle())
            // Measuring and bitmap rendering run off the main thread; the view model's list is
            // updated back on Dispatchers.Main.
            viewModelScope.launch(Dispatchers.Default) {
                val effects = value.items.map {
                    val existingEffects = currentEffects()
                    val existingCaption = existingEffects.firstOrNull { effect -> ObjectEffectPredicates.isCaption(effect) }
                    // Captions share one timeline index: an existing caption's index is reused,
                    // otherwise a new one is chosen.
                    val captionIndex: Int = if (existingCaption == null) {
                        val currentMaxIndex = existingEffects.maxOfOrNull(ObjectEffect::timelineIndex) ?: -1
                        // Example: with indices up to 2 and timelineCursor 3, 2 >= 2, so the index
                        // is 3 and the cursor becomes 4; with max 0 and cursor 3, the index is 1.
                        if (currentMaxIndex >= timelineCursor - 1) {
                            timelineCursor++
                        } else {
                            currentMaxIndex + 1
                        }
                    } else {
                        existingCaption.timelineIndex
                    }
                    // Text size depends on the measured width and whether the captions background
                    // is on; the same width and height size both the appearance params and the
                    // bitmap.
                    val backgroundEnabled = appSettings.captionsBackgroundEnabled
                    val (width, height) = computeTextSizes(textMeasurer.measureWidth(), backgroundEnabled)

                    val alignment = JallaLioAlignment.DEFAULT
                    val colors = ObjectEffectEditorViewModel.textColors(it.text)
                    val fontFamily = availableTypefaces.first().name
                    val data = JallaLioAppearanceParams(
                        it.text,
                        null,
                        1,
                        80.0F,
                        colors.toIntArray(),
                        width,
                        height,
                        0,
                        backgroundEnabled,
                        fontFamily,
                        true,
                        0L,
                    )
                    val bitmap = renderTextBitmap(
                        colors,
                        alignment,
                        availableTypefaces.first().name,
                        backgroundEnabled,
                        width,
                        height,
                    )
                    val size = videoSize()
                    val coordinates = createCoordinatesParams(
                        width = bitmap.width,
                        height = bitmap.height,
                        screenSize = size,
                        scale = 1.0F,
                    )
                    // Duration is endMs minus startMs, so a caption from 1000 to 3500 ms lasts
                    // 2500 ms; its uuid becomes the effect's ParcelUuid.
                    ObjectEffect.Text(
                        ParcelUuid(it.uuid),
                        it.startMs,
                        it.endMs - it.startMs,
                        captionIndex,
                        coordinates,
                        appearanceParams = data,
                        bitmap = bitmap,
                        isVisible = true,
                    )
                }
                // Each effect is registered with the repository before the view model's list is
                // updated.
                effects.forEach { captionEffect ->
                    effectsRepository.addEffect(captionEffect.uuid, captionEffect.isVisible, true)
                }
                withContext(Dispatchers.Main) {
                    // An empty caption list adds and selects nothing, but playback still seeks to
                    // 0 and starts.
                    if (effects.isNotEmpty()) {
                        updateEffects(currentEffects() + effects, false)
                        // The last caption built ends up selected.
                        selectEffect(effects.last())
                    }
                    Log.d("CaptionsProcessor", "Captions added")
                    AppLogHolder.logger?.log("CaptionsProcessor", "Captions added")
                    seekToCaption(0)
                    notifyPlayableSegment(PlayableSegmentReason.CAPTIONS_ADDED)
                    playCaptions(true)
                }
            }
        } else {
            // Any other status is only logged as a problem.
            AppLogHolder.logProblem("EffectEditorViewModel", "Unhandled state - $value", null)
        }
    }
}
