/*
 * Passes the export flag and saved draft straight to the fragment's actionCallback; nothing
 * happens when that callback is null.
 */
package com.fenriro.sdk.veui.ui.editor

import com.fenriro.sdk.core.data.Draft

internal class OverlaySaveCompletedAction(private val fragment: EditorFragment) : Function2<Boolean, Draft, Unit> {
    override fun invoke(proceedToExport: Boolean, draft: Draft) {
        fragment.actionCallback?.onSaveCompleted(proceedToExport, draft)
    }
}
