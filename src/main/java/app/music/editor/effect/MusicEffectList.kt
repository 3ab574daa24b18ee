package app.music.editor.effect

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.camera.control2.buildResourceUri
import app.effect.equalizer.CheckableEffectStatus
import app.effect.equalizer.EqualizerEffectData
import app.effects.catalog.EffectDescriptor
import gl.render.CheckableEffect
import gl.render.Effect2
import gl.render.FilterGraphProvider

class MusicEffectList(
    effects: List<EffectDescriptor<FilterGraphProvider>>,
    context: Context,
    val bgNormalEffectRes: Int
) {

    val defaultItem = Effect2(
        title = "",
        typeId = 2004,
        previewUri = context.buildResourceUri(bgNormalEffectRes)
    )

    val items = effects.asSequence().map { effect ->
        Effect2(
            title = context.getString(effect.nameRes),
            typeId = 2004,
            previewUri = context.buildResourceUri(effect.iconRes),
            provider = effect,
            colorRes = effect.colorRes
        )
    }
        .toList()
        .run { if (isNotEmpty()) { listOf(defaultItem).plus(this) } else { this }}

    val states = MutableLiveData<List<EqualizerEffectData>>()

    /**
     * Matches by filterGraph, falling back to defaultItem; a null effect matches an item whose
     * filterGraph is null.
     */
    fun findItem(effect: FilterGraphProvider?): Effect2 =
        items.find { e ->
            (e.provider?.provide() as? FilterGraphProvider)?.filterGraph == effect?.filterGraph
        } ?: defaultItem

    /**
     * Selection compares by identity, application by equality; every item is checked.
     */
    fun buildStates(
        items: List<Effect2>,
        selectedEffect: Effect2,
        appliedEffect: Effect2
    ): List<EqualizerEffectData> = items.map { e ->
        EqualizerEffectData(
            checkableEffect = CheckableEffect(
                item = e,
                isSelected = e === selectedEffect,
                isChecked = true
            ),
            status = if (e == appliedEffect) CheckableEffectStatus.Applied else CheckableEffectStatus.Pending
        )
    }
}
