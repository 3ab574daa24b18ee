/*
 * Builds navigation targets for the upcoming-room screen. Each companion function returns a
 * NavDirections for one action: ActionOnlyNavDirections where the action takes no arguments, and
 * an argument-carrying directions class otherwise. The private constructor leaves the companion
 * functions as the only way in.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
import unnamed.ActionCreateRoomFromCampFragment
import unnamed.ActionGlobalPreviewRoom
import unnamed.ActionGlobalVoiceRoomFromCamp

class UpcomingRoomFragmentDirections private constructor() {
    companion object {
        fun actionUpcomingRoomFragmentToCreateRoomFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_upcomingRoomFragment_to_createRoomFragment)

        fun actionCreateRoomFromCampFragment(
            camp: Camp,
            canChangeCamp: Boolean
        ): NavDirections = ActionCreateRoomFromCampFragment(camp, canChangeCamp)

        fun actionGlobalPreviewRoom(roomName: String): NavDirections =
            ActionGlobalPreviewRoom(roomName)

        fun actionGlobalUpcomingRoomFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_upcomingRoomFragment)

        /**
         * Both flags default to false, so a call with no arguments builds the action with neither
         * flag set.
         */
        fun actionGlobalLantaRenFromCamp(
            haveFinishActivity: Boolean = false,
            fromProfile: Boolean = false
        ): NavDirections = ActionGlobalVoiceRoomFromCamp(haveFinishActivity, fromProfile)
    }
}
