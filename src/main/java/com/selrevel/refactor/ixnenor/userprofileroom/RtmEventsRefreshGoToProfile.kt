/*
 * Opens the clicked user's profile through the sheet's shared deep-link helper when invoked.
 */
package com.selrevel.refactor.ixnenor.userprofileroom

class RtmEventsRefreshGoToProfile(val bsFrag: UserProfileRoomOptionsBottomSheet) : () -> Unit {
    override operator fun invoke() {
        UserProfileRoomOptionsBottomSheet.openUserProfile(bsFrag)
    }
}
