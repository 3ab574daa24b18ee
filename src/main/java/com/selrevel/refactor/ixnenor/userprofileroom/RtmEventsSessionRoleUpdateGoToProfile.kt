/*
 * Opens the clicked user's profile via the sheet's deep-link helper; bsFrag has a non-null type,
 * so the call always runs.
 */
package com.selrevel.refactor.ixnenor.userprofileroom

class RtmEventsSessionRoleUpdateGoToProfile(val bsFrag: com.selrevel.refactor.ixnenor.userprofileroom.UserProfileRoomOptionsBottomSheet) : () -> Unit {
    override operator fun invoke() {
        bsFrag?.let {
            UserProfileRoomOptionsBottomSheet.openUserProfile(it)
        }
    }
}
