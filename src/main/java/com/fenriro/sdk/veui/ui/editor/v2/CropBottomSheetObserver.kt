/*
 * Opens a new crop bottom sheet on every emission. The sheet's height is capped at the root height
 * minus the bottom inset, and the action list is submitted before the sheet is shown.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import androidx.core.os.bundleOf
import unnamed.bottomInsetHeight

private class CropBottomSheetObserver(private val fragment: VideoEditorV2Fragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val actions = value as List<ActionModel>
        val binding = fragment.binding

        val viewHeight = binding.root.height - fragment.bottomInsetHeight()
        val sheet = CropV2BottomSheet()
        sheet.arguments = bundleOf("MAX_HEIGHT" to viewHeight)
        sheet.bottomDialogOutsideTouchCallback = fragment::handleOutsideMotionEvent
        sheet.actionsAdapter.submitList(actions)
        sheet.show(fragment.childFragmentManager, "CropV2BottomSheet")
        // The change callback is assigned only after show has been called.
        sheet.onChangeCallback = fragment.cropSheetCallback
    }
}
