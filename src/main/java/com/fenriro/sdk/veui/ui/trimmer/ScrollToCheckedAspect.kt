/*
 * Scrolls the aspects list to the first checked aspect; with none checked, indexOfFirst gives -1
 * and that value is passed on.
 */
package com.fenriro.sdk.veui.ui.trimmer

import app.media.util.CheckableData
import com.fenriro.sdk.ve.data.aspect.AspectSettings

class ScrollToCheckedAspect(
    private val fragment: VideoTrimmerFragment,
    private val aspects: List<CheckableData<AspectSettings>>
) : () -> Unit {
    override fun invoke() {
        fragment.binding.trimmerAspectsRecyclerView.scrollToPosition(
            aspects.indexOfFirst { it.checked }
        )
    }
}
