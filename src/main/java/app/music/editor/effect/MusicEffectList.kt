/*
 * Builds the equalizer effect choices from catalog descriptors and puts a default item first
 * whenever any descriptor exists. findItem maps a filter graph provider back to one of these items
 * by comparing filter graphs. buildStates turns a list of items into checkable entries with a
 * status each, and states holds such a list for observers.
 */
package app.music.editor.effect

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.camera.control2.buildResourceUri
import app.effect.equalizer.EffectStatus
import app.effect.equalizer.EqualizerEffectData
import app.effects.catalog.EffectDescriptor
import gl.render.CheckableEffect
import gl.render.Effect
import gl.render.FilterGraphProvider

class MusicEffectList(
    effects: List<EffectDescriptor<FilterGraphProvider>>,
    context: Context,
    val bgNormalEffectRes: Int
) {

    val defaultItem = Effect(
        title = "",
        typeId = 2004,
        previewUri = context.buildResourceUri(bgNormalEffectRes)
    )

    /**
     * With three descriptors the list has four items, the default first; with none it stays empty
     * and the default is left out.
     */
    val items = effects.asSequence().map { effect ->
        Effect(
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
     * The default item has no provider, so a null effect matches it first, since both sides
     * compare as null; when nothing matches, the default is returned as well.
     */
    fun findItem(effect: FilterGraphProvider?): Effect =
        items.find { e ->
            (e.provider?.provide() as? FilterGraphProvider)?.filterGraph == effect?.filterGraph
        } ?: defaultItem

    /**
     * checked uses reference identity, so only the very instance passed as selectedEffect is
     * marked checked.
     */
    fun buildStates(
        items: List<Effect>,
        selectedEffect: Effect,
        appliedEffect: Effect?
    ): List<EqualizerEffectData> = items.map { e ->
        EqualizerEffectData(
            effect = CheckableEffect(
                effect = e,
                checked = e === selectedEffect,
                uncheckable = true
            ),
            status = if (e == appliedEffect) EffectStatus.Pending else EffectStatus.Applied
        )
    }
}
