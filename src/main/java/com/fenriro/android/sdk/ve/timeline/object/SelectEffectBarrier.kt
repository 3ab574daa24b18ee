/*
 * Merges the view model's effects list and its thumbs meta into one LiveData. It emits a new
 * consumable event on any change to either source once both are set.
 */
package com.fenriro.android.sdk.ve.timeline.`object`

import androidx.lifecycle.MediatorLiveData
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import app.thumb.collector.ThumbCollectorThread.ResultVideoThumbsMeta
import app.ui.ext.ConsumableEvent

/**
 * Emits an event once the effects are loaded and the thumbs meta is set
 */
class SelectEffectBarrier(model: ObjectEffectEditorViewModel) :
    MediatorLiveData<ConsumableEvent<Unit>>() {

    private var effects: List<ObjectEffect> = emptyList()
    private var selectedItem: ResultVideoThumbsMeta? = null

    init {
        addSource(model.effectsData) {
            effects = it
            notifyIfReady()
        }
        addSource(model.getMetaLiveData()) {
            selectedItem = it
            notifyIfReady()
        }
    }

    private fun notifyIfReady() {
        // An empty effects list counts as not loaded, so no event fires until at least one effect
        // exists.
        if (effects.isNotEmpty() && selectedItem != null) {
            this.value = ConsumableEvent(Unit)
        }
    }
}
