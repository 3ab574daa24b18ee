/*
 * Action for the no-draft path: applies the range list to the view model first, then reports the
 * export choice with a null draft.
 */
package com.fenriro.sdk.veui.ui.editor

import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.ve.domain.VideoRangeList

class NoDraftActionDone internal constructor(val vm: EditorViewModel, val rangeList: VideoRangeList, val onAction: (Boolean, Draft?) -> Unit, val proceedToExport: Boolean) : () -> Unit {
    public override fun invoke() {
        vm.applyRangeList(rangeList)
        onAction(proceedToExport, null)
    }
}
