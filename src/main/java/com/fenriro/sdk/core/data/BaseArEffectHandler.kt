/*
 * Holds the AR effects of one type id and the current selection, and publishes both as LiveData
 * for observers. submitLutsEffects replaces the list with the default effect first, followed by
 * the matching effects in provider order with capitalized names. selectCheckableEffect and reset
 * change only the selection. Each of these ends in updateState, which posts the checkable list and
 * whether the selection differs from the default.
 */
package com.fenriro.sdk.core.data

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.camera.control2.sortByOrder
import app.analytics.external.ExternalAnalyticsDispatcher
import app.analytics.external.ScreenEffectEvent
import gl.render.CheckableArEffect
import app.media.util.SupportedFormatsProvider
import com.fenriro.sdk.alvevo.data.source.model.ArEffect
import java.util.Locale

internal open class BaseArEffectHandler(
    context: Context,
    val typeId: Int,
    val colorFilterOrderProvider: SupportedFormatsProvider,
    val externalSdkAnalyticsDispatcher: ExternalAnalyticsDispatcher,
) {

    val effects = mutableListOf<ArEffect>()
    /**
     * Default effect, created on first use with only the type id; it heads the list, is the
     * fallback selection, and is the only entry marked uncheckable.
     */
    val normalLutEffect by lazy { ArEffect(typeId = typeId) }

    val checkableEffects = MutableLiveData<List<CheckableArEffect>>()
    val isModified = MutableLiveData<Boolean>()

    var selectedEffect: ArEffect = normalLutEffect

    /**
     * Uses postValue, so it can be called off the main thread and observers receive the latest
     * values later.
     */
    fun updateState() {
        checkableEffects.postValue(buildCheckableEffects(effects, selectedEffect, normalLutEffect))
        isModified.postValue(selectedEffect != normalLutEffect)
    }

    fun submitLutsEffects(effectsList: List<ArEffect>) {
        effects.clear()
        // The default effect is always first, even when effectsList is empty or has no entry of
        // this type.
        effects.add(normalLutEffect)

        val filtered = effectsList.filter {
            it.typeId == typeId
        }

        // Orders the filters as given by the provider and capitalizes their names
        val sortedColorFilters = filtered.sortByOrder(colorFilterOrderProvider.provide()) {
            it.name
        }.map { effect ->
            effect.copy(name = effect.name.replaceFirstChar { it.titlecase(Locale.ROOT) })
        }

        effects.addAll(sortedColorFilters)
        updateState()
    }

    fun selectCheckableEffect(checkableEffect: CheckableArEffect) {
        // Tapping an effect that is already checked returns the selection to the default; tapping
        // any other effect selects it.
        selectedEffect = if (checkableEffect.checked) {
            normalLutEffect
        } else {
            checkableEffect.arEffect
        }
        updateState()
    }

    fun trackEvent(eventName: String, maskName: String, screen: String) {
        externalSdkAnalyticsDispatcher.dispatch(
            ScreenEffectEvent(eventName, maskName, screen)
        )
    }

    /**
     * Only entries equal to uncheckableEffect are marked checkable. Downloading is matched by name
     * and is always false when cacheableArEffects is null.
     */
    fun buildCheckableEffects(
        list: List<ArEffect>,
        checkedEffect: ArEffect?,
        uncheckableEffect: ArEffect,
        cacheableArEffects: List<String>? = null,
    ): List<CheckableArEffect> {
        return list.map { effect ->
            CheckableArEffect(
                arEffect = effect,
                checked = effect == checkedEffect,
                uncheckable = effect == uncheckableEffect,
                isDownloading = cacheableArEffects?.contains(effect.name) ?: false
            )
        }
    }

    fun reset() {
        selectedEffect = normalLutEffect
        updateState()
    }
}
