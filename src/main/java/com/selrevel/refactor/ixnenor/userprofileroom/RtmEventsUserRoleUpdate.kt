/*
 * Takes a role-change event for the clicked user, copies its role fields into args.clickedUser
 * when present, and rebuilds the button row. The factory passed to the row is still chosen by the
 * session user's role.
 */
package com.selrevel.refactor.ixnenor.userprofileroom

import app.lantaren.options.FragmentViewFactory
import app.lantaren.options.moderation.ModeratorProfileRoomOptions
import app.lantaren.options.moderation.MyProfileRoomOptions
import app.lantaren.options.moderation.RegularUserRoomOptions
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.IxneNorUser
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

/**
 * Copies the new role of the clicked user and rebuilds the option buttons.
 */
class RtmEventsUserRoleUpdate(val rtem: IxneNorUser, val b: UserProfileRoomOptionsBottomSheet) : () -> Unit {
    override operator fun invoke() {
        val agua: AgoraUser? = rtem.user
            // With a null user nothing is copied, but the row is rebuilt anyway.
            if (agua != null) {
                with (b) {
                    // Writes into args.clickedUser in place, so the factory created below sees the
                    // new role through the args it receives.
                    args.clickedUser.role = agua.role
                    args.clickedUser.agoraRole = agua.agoraRole
                }
            }
            b.binding.buttonRow.removeAllViewsInLayout()
            // The branch is chosen by the session user's role, not the clicked user's role just
            // copied. For example, a clicked user changed to role 1 while the session user has
            // role 3 still gets regular-user options.
            val viewFactory: FragmentViewFactory = when (b.args.sessionUser.role) {
                1 -> {
                    ModeratorProfileRoomOptions(
                        RtmEventsUserRoleUpdateGoToProfile(b),
                        b.args,
                        b.lantaRenViewModel
                    )
                }
                2 -> {
                    MyProfileRoomOptions(
                        RtmEventsUserRoleUpdateGoToProfile(b),
                        b.args,
                        b.lantaRenViewModel
                    )
                }
                else -> {
                    RegularUserRoomOptions(
                        RtmEventsUserRoleUpdateGoToProfile(b),
                        b.args,
                        b.lantaRenViewModel
                    )
                }
            }
            // Needs the lateinit inflater and binding from onCreateView.
            viewFactory.createView(b, b.inflater, b.binding.buttonRow)
        }
    }
