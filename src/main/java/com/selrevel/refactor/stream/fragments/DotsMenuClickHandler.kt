/*
 * Handles a chosen options-sheet item by matching its string-resource action. The delete option
 * builds a confirm dialog, stores it on the fragment and shows it. The report option starts
 * ReportActivity through the fragment's reportLauncher. Both options then close the sheet.
 */
package com.selrevel.refactor.stream.fragments

import app.common.actionsheet.ActionSheetItem
import app.dialog.Dialogs
import app.stream.listeners2.DeleteLivestreamClickListener
import app.stream.listeners2.EmptyDialogClickListener
import com.selrevel.R
import com.selrevel.refactor.selrevel.report.ReportActivity

/**
 * Handles clicks on the items of the stream's "..." options sheet.
 */
class DotsMenuClickHandler(private val fragment: ViewPagerStreamViewItemFragment) : Function1<ActionSheetItem, Unit> {
    override fun invoke(item: ActionSheetItem) {
        // Items whose action matches neither branch are ignored, and the sheet stays open.
        when (item.action) {
            R.string.post_option_delete -> {
                // With no UI model the id becomes -1 here, while the report branch falls back to 0
                // instead.
                val streamId = fragment.streamViewModel.streamUiModel?.streamId ?: -1
                // The dialog is assigned to the fragment's deleteDialog before show() is called on
                // it, and confirming passes streamId to DeleteLivestreamClickListener.
                fragment.deleteDialog = Dialogs.createConfirmDialog(
                    fragment.context ?: fragment.requireContext(),
                    fragment.resources.getString(R.string.livestream_delete_livestream_title),
                    fragment.resources.getString(R.string.livestream_delete_livestream_description),
                    fragment.resources.getString(R.string.livestream_delete_livestream_confirm_buttton),
                    fragment.resources.getString(R.string.livestream_delete_livestream_cancel_buttton),
                    confirmListener = DeleteLivestreamClickListener(fragment, streamId),
                    cancelListener = EmptyDialogClickListener
                )
                fragment.deleteDialog.show()
                // The sheet is dismissed only after the dialog is shown, and a null controller or
                // sheet skips this.
                fragment.actionSheetController?.sheet?.dismiss()
            }
            R.string.report_user -> {
                // The id is sent with the fixed type "livestream", and the launch options argument
                // is null.
                fragment.reportLauncher.launch(
                    ReportActivity.createIntent(
                        fragment.context ?: fragment.requireContext(),
                        fragment.streamViewModel.streamUiModel?.streamId ?: 0,
                        "livestream"
                    ),
                    null
                )
                fragment.actionSheetController?.sheet?.dismiss()
            }
        }
    }
}
