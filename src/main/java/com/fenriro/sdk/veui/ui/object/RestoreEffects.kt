/*
 * Rebuilds the editor state from a saved effect list. It restores the caption style from the first
 * caption, selects or validates the initial effect, stores the lists and re-applies everything.
 * When an initial uuid is given, a barrier fed by effect and preview updates drives an observer
 * that selects that effect. Otherwise a missing requested type raises an EffectTypeMissing event.
 * GIFs not yet loaded in high resolution start a download, and each blur effect is re-registered
 * as a timed visual effect.
 */
package com.fenriro.sdk.veui.ui.`object`

import androidx.lifecycle.distinctUntilChanged
import com.fenriro.sdk.core.ui.JallaLioAlignment
import com.fenriro.sdk.core.ui.ext.toNonNullLiveData
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.domain.effects.isCaption
import unnamed.BlurArea
import unnamed.CaptionsStyle
import unnamed.EffectEditorEvent
import unnamed.Event
import unnamed.MatrixUtils
import unnamed.SelectInitialEffectObserver
import unnamed.TimedEffect
import unnamed.UiMatrix

internal suspend fun ObjectEffectEditorViewModel.restoreEffectsFrom(list: ArrayList<ObjectEffect>) {
    val jallaLioEffect =
        list.firstOrNull {
            isCaption(it)
        } as ObjectEffect.CaptionEffect?
    val savedCaptionsStyle = jallaLioEffect?.let { jallaLioEffect ->
        val captionOnVideoAppearanceParams = jallaLioEffect.appearanceParams
        // Only the first caption's style is restored, and its timestamp also picks the style
        // selected for that time.
        selectStyleForTime(captionOnVideoAppearanceParams.timestamp)
        // An alignment index with no matching enum value falls back to DEFAULT.
        val alignment = JallaLioAlignment.values()
            .firstOrNull { alignment -> alignment.index == captionOnVideoAppearanceParams.alignmentIndex } ?: JallaLioAlignment.DEFAULT
        // The stored colour follows the mode: the background colour when a background is drawn,
        // otherwise the text colour.
        val modeColors =
            if (captionOnVideoAppearanceParams.withBackground) captionOnVideoAppearanceParams.backgroundColor else captionOnVideoAppearanceParams.textColor
        CaptionsStyle(
            alignment, captionOnVideoAppearanceParams.styleName, captionOnVideoAppearanceParams.withBackground, modeColors, captionOnVideoAppearanceParams.timestamp
        )
    }
    // Called with null when the list holds no caption.
    updateCaptionsStyle(savedCaptionsStyle)
    val effectTypeFilter = initEffectData
    val initialEffectUuid = effectTypeFilter.uuid
    if (initialEffectUuid != null) {
        val selectEffectBarrier = SelectEffectBarrier().apply {
            effects = emptyList()
            addSource(effectsData, SelectEffectBarrierEffectsUpdate(this))
            addSource(previewStateData.distinctUntilChanged(), SelectEffectBarrierPreviewUpdate(this))
        }
        // Selects the initial effect once the barrier emits
        val barrierData = selectEffectBarrier.toNonNullLiveData()
        barrierData.observeForever(SelectInitialEffectObserver(barrierData, this, initialEffectUuid))
    } else {
        val effectTypeIsValid =
            when (effectTypeFilter.effectType) {
                ObjectEffect.GifEffect::class.java -> list.any { it is ObjectEffect.GifEffect }
                ObjectEffect.CaptionEffect::class.java -> {
                    // With captions enabled, only effects that pass isCaption count; otherwise any
                    // CaptionEffect instance does.
                    if (captionsEnabled) {
                        list.any { isCaption(it) }
                    } else {
                        list.any { effect -> effect is ObjectEffect.CaptionEffect }
                    }
                }

                else -> false
            }
        if (!effectTypeIsValid) {
            effectsEvent.m(Event(EffectEditorEvent.EffectTypeMissing))
        }
    }
    // Stores a copy of the input, so later changes to the list do not reach it.
    excludedEffects = list.toList()
    savedEffects = filterCaptionEffects(excludedEffects)
    applyEffects(list, false)

    // GIFs already flagged as hi-res loaded are skipped, so they are not downloaded again.
    list.filterIsInstance<ObjectEffect.GifEffect>().forEach { hiresEffect ->
        if (!hiresEffect.isHiResLoaded) {
            loadHiResGif(hiresEffect.uuid, hiresEffect.hiResUri, hiresEffect.hiResResolution)
        }
    }

    list.filterIsInstance<ObjectEffect.BlurEffect>().forEach { blurEffect ->
        val matrix = UiMatrix()
        MatrixUtils.applyTransform(
            matrix,
            blurEffect.coordinatesParams.x,
            blurEffect.coordinatesParams.y,
            blurEffect.coordinatesParams.width,
            blurEffect.coordinatesParams.height,
            blurEffect.coordinatesParams.scale,
            blurEffect.coordinatesParams.rotation,
            textMatrix
        )
        val uuid = blurEffect.uuid.uuid
        // Any visual effect already stored under this uuid is removed before the rebuilt one is
        // added.
        effectsRepository.removeVisualEffect(uuid)

        val blurArea = BlurArea(
            id = uuid,
            bitmapMask = blurEffect.bitmapMask,
            uiMatrix = matrix,
            blurStrength = blurEffect.blurStrength
        )
        // The end time is start plus duration in milliseconds, truncated to Int, and each time
        // gets its own bundle: a start of 1500 and a duration of 2000 give an end of 3500.
        effectsRepository.addVisualEffect(
            TimedEffect(
                blurArea,
                videoRangesHolder.getTimeBundle(blurEffect.startTimeMs.toInt()),
                blurEffect.startTimeMs.toInt(),
                videoRangesHolder.getTimeBundle(blurEffect.startTimeMs.toInt() + blurEffect.durationMs.toInt()),
                blurEffect.startTimeMs.toInt() + blurEffect.durationMs.toInt()
            )
        )
    }
}
