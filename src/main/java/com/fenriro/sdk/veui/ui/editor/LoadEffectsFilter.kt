/*
 * Publishes each incoming effect list sorted against the ids by title, passing along the shared
 * isFirst flag.
 */
package com.fenriro.sdk.veui.ui.editor

import kotlin.jvm.internal.Ref
import app.camera.control2.sortByOrder
import gl.render.Effect as Effect2
import app.effects.ui.EffectsData

internal class LoadEffectsFilter(
    private val viewModel: EditorViewModel,
    private val ids: List<String>,
    private val isFirst: Ref.BooleanRef
) : (List<Effect2>) -> Unit {
    override fun invoke(effects: List<Effect2>) {
        viewModel.mEffectsResult.value = EffectsData(
            effects.sortByOrder(ids, EffectTitleSelector),
            isFirst.element,
        )
        // Cleared after publishing, so only the first list gets true if the flag started true.
        isFirst.element = false
    }
}
