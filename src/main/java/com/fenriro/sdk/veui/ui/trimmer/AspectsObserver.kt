/*
 * Submits each observed aspect list to the fragment's aspectsAdapter, together with a
 * TrimmerAspectsApplier built from the fragment and that same list.
 */
package com.fenriro.sdk.veui.ui.trimmer

import app.media.util.CheckableData
import app.editor.observers.TrimmerAspectsApplier
import com.fenriro.sdk.ve.data.aspect.AspectSettings

class AspectsObserver(
    private val fragment: VideoTrimmerFragment
) : (List<CheckableData<AspectSettings>>) -> Unit {
    override fun invoke(aspects: List<CheckableData<AspectSettings>>) {
        fragment.aspectsAdapter.submitList(
            aspects,
            TrimmerAspectsApplier(fragment, aspects)
        )
    }
}
