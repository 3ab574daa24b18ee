package com.selrevel.refactor.ixnenor.userprofileroom

class RtmEventsSessionRoleUpdateGoToProfile(val bsFrag: com.selrevel.refactor.ixnenor.userprofileroom.UserProfileRoomOptionsBottomSheet) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override operator fun invoke() {
        // Opens the clicked user's profile through the sheet's deeplink. It does nothing when the
        // sheet has no context.
        bsFrag?.let {
            UserProfileRoomOptionsBottomSheet.openUserProfile(it)
        }
    }
}
