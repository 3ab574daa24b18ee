/*
 * Dismisses the fragment's unlock dialog and redirects to the unlocked room. It requires
 * unlockDialog to be set and state to be SuccessUnlockRoom; otherwise the cast throws
 * ClassCastException.
 */
package com.selrevel.refactor.directvoice.preview

import com.selrevel.refactor.ixnenor.preview.PreviewRoomViewModel

class ShowUnlockResultAction(
    private val fragment: PreviewRoomFragment,
    private val state: PreviewRoomViewModel.UiState2,
): Function0<Unit> {
    override fun invoke() {
        fragment.unlockDialog.dismiss()
        fragment.redirectToRoomWithChannelName(
            (state as PreviewRoomViewModel.UiState2.SuccessUnlockRoom).roomName
        )
    }
}
