/*
 * Receives the user's export choice and hands a NoDraftActionDone, which carries that choice, to
 * the view model's runWithDraft.
 */
package com.fenriro.sdk.veui.ui.editor

import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.ve.domain.VideoRangeList

internal class NoDraftActionListener(
    val vm: EditorViewModel,
    val rangeList: VideoRangeList,
    val onAction: (Boolean, Draft?) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(proceedToExport: Boolean) {
        vm.runWithDraft(NoDraftActionDone(vm, rangeList, onAction, proceedToExport))
    }
}
