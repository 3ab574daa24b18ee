/*
 * Handles a tapped action-sheet item by matching its string-resource action: one reports the
 * clicked user, the other kicks them and announces the removal through the sheet's event bus
 * mediator, and any other action does nothing.
 */
package com.selrevel.refactor.ixnenor.userprofileroom

import app.common.actionsheet.ActionSheetItem
import com.selrevel.R

class OnCreateViewOptionSelected(val b: UserProfileRoomOptionsBottomSheet) : (ActionSheetItem) -> Unit {
    override operator fun invoke(it: ActionSheetItem) {
        when (it.action) {
            R.string.report_user -> {
                with (b) {
                    lantaRenViewModel.reportUser(args.clickedUser.id)
                }
            }
            R.string.remove_from_room -> {
                with (b) {
                    // Both calls get the clicked user's id converted to a string.
                    lantaRenViewModel.kickUser(args.clickedUser.id.toString())
                    eventBusMediator.sendRemoveUser( peerId = args.clickedUser.id.toString() )
                }

            }
        }
    }
}
