/*
 * Hands each new list of effect types to the fragment's effect types adapter through submitList.
 */
package com.fenriro.sdk.veui.ui.editor.v2

internal class EffectTypesObserver(private val fragment: VideoEditorV2Fragment) : (List<EffectType>) -> Unit {
    override fun invoke(types: List<EffectType>) {
        fragment.effectTypesAdapter.submitList(types)
    }
}
