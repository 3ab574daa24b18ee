package com.selrevel.refactor.directvoice.preview

class ShowUnlockResultAction(
    private val fragment: PreviewRoomFragment,
    private val state: PreviewRoomViewModel.UiState,
): Function0<Unit> {
    override fun invoke() {
        // unlockDialog must already be set. A state other than SuccessUnlockRoom fails the cast.
        fragment.unlockDialog.dismiss()
        fragment.redirectToRoomWithChannelName(
            (state as PreviewRoomViewModel.UiState.SuccessUnlockRoom).roomName
        )
    }
}
