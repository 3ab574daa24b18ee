/*
 * Before opening the create-room bottom sheet, this clears the room list's search text and the
 * shared room state.
 */
package com.selrevel.refactor.ixnenor.listroom

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.selrevel.R

internal class OpenCreateRoomSheetAction(
    private val fragment: RoomsFragment,
) : () -> Unit {
    override fun invoke() {
        // Both resets happen before the navigate call, so the sheet opens with an empty search
        // text and cleared room state.
        fragment.viewModel.currentText = ""
        fragment.lantaRenViewModel.clearRoomState()
        fragment.findNavController().navigate(
            R.id.action_roomsFragment_to_createRoomContainerBottomSheet,
            Bundle(),
            null,
            null,
        )
    }
}
