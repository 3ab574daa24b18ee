/*
 * Scrolls the sheet's effect list once to the first selected item, as a no-argument callback whose
 * later calls do nothing because needsScroll is cleared first.
 */
package com.fenriro.sdk.veui.ui.editor.v2

internal class ScrollToSelectedEffect(private val sheet: EffectsV2BottomSheet) : () -> Unit {

    override fun invoke() {
        sheet.run {
            if (needsScroll) {
                needsScroll = false
                effectsAdapter.currentList.also {
                    val selectedEffect = it.find { item -> item.isSelected }
                    val selectedEffectPosition =
                        if (selectedEffect != null) it.indexOf(selectedEffect) else -1
                    // The index is -1 when nothing is selected, so no scroll happens but the flag
                    // stays cleared.
                    if (selectedEffectPosition >= 0) {
                        binding.effectsRv.scrollToPosition(selectedEffectPosition)
                    }
                }
            }
        }
    }

}
