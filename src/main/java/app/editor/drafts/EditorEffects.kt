package app.editor.drafts

import app.effects.catalog.EffectDescriptor
import com.fenriro.sdk.effects.ve.transitions.TransitionEffectProvider
import gl.render.FilterGraphProvider
import gl.render.Identifiable

/**
 * Effects available in the editor, grouped by kind.
 *
 * @param visual filter effects that transform picture
 * @param time effects that change video timing
 * @param equalizer audio track effects
 * @param transitions filter effects between video clips
 */
data class EditorEffects(
    val visual: List<EffectDescriptor<Identifiable>> = emptyList(),
    val time: List<EffectDescriptor<Identifiable>> = emptyList(),
    val equalizer: List<EffectDescriptor<FilterGraphProvider>> = emptyList(),
    val transitions: List<TransitionEffectProvider<Identifiable>> = emptyList()
)
