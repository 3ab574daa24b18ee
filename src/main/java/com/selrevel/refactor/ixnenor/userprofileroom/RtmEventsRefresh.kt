/*
 * Clears the sheet's button row and fills it with a factory chosen by the session user's role,
 * reading the sheet's args, view model and stored inflater each time it is invoked.
 */
package com.selrevel.refactor.ixnenor.userprofileroom

import app.lantaren.options.FragmentViewFactory
import app.lantaren.options.moderation.ModeratorProfileRoomOptions
import app.lantaren.options.moderation.MyProfileRoomOptions
import app.lantaren.options.moderation.RegularUserRoomOptions

/**
 * Rebuilds the option buttons for the current role of the session user.
 */
class RtmEventsRefresh(val b: UserProfileRoomOptionsBottomSheet) : () -> Unit {
    override operator fun invoke() {
        // Emptying the row first means createView fills it for the current role only.
        b.binding.buttonRow.removeAllViewsInLayout()
        // Role 1 picks moderator options, 2 my-profile options, and any other value falls to
        // regular-user options.
        val viewFactory: FragmentViewFactory = when (b.args.sessionUser.role) {
            1 -> {
                ModeratorProfileRoomOptions(
                    RtmEventsRefreshGoToProfile(b),
                    b.args,
                    b.lantaRenViewModel
                )
            }
            2 -> {
                MyProfileRoomOptions(RtmEventsRefreshGoToProfile(b), b.args, b.lantaRenViewModel)
            }
            else -> {
                RegularUserRoomOptions(
                    RtmEventsRefreshGoToProfile(b),
                    b.args,
                    b.lantaRenViewModel
                )
            }
        }
        // Uses b.inflater, which is a lateinit set in onCreateView, so this must run after the
        // view is created.
        viewFactory.createView(b, b.inflater, b.binding.buttonRow)
    }
}
