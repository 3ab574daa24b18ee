/*
 * Takes a role-change event for the session user, copies its role fields into the sheet's args
 * when the event carries a user, and then rebuilds the button row for the resulting role.
 */
package com.selrevel.refactor.ixnenor.userprofileroom

import app.lantaren.options.FragmentViewFactory
import app.lantaren.options.moderation.ModeratorProfileRoomOptions
import app.lantaren.options.moderation.MyProfileRoomOptions
import app.lantaren.options.moderation.RegularUserRoomOptions
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.IxneNorUser
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

/**
 * Copies the new role of the session user and rebuilds the option buttons.
 */
class RtmEventsSessionRoleUpdate(val rtem: IxneNorUser, val b: UserProfileRoomOptionsBottomSheet) : () -> Unit {
    override operator fun invoke() {
        val agua: AgoraUser? = rtem.user
        // A null user leaves the stored roles unchanged, but the buttons are still rebuilt for the
        // current role.
        if (agua != null) {
            with (b) {
                // Writing into args.sessionUser in place means later rebuilds and factories read
                // the new role.
                args.sessionUser.role = agua.role
                args.sessionUser.agoraRole = agua.agoraRole
            }
        }
        b.binding.buttonRow.removeAllViewsInLayout()
        // If the event raises the session user to role 1, this picks moderator options; 2 picks
        // my-profile options, and anything else regular.
        val viewFactory: FragmentViewFactory = when (b.args.sessionUser.role) {
            1 -> {
                ModeratorProfileRoomOptions(
                    RtmEventsSessionRoleUpdateGoToProfile(b),
                    b.args,
                    b.lantaRenViewModel
                )
            }
            2 -> {
                MyProfileRoomOptions(
                    RtmEventsSessionRoleUpdateGoToProfile(b),
                    b.args,
                    b.lantaRenViewModel
                )
            }
            else -> {
                RegularUserRoomOptions(
                    RtmEventsSessionRoleUpdateGoToProfile(b),
                    b.args,
                    b.lantaRenViewModel
                )
            }
        }
        // Needs the lateinit inflater and binding from onCreateView.
        viewFactory.createView(b, b.inflater, b.binding.buttonRow)
    }
}
