/*
 * Refreshes the room screen each time it runs: shows the stage, updates audience visibility from
 * the room's audience_users, and rebuilds the bottom bar and room info.
 */
package com.selrevel.refactor.ixnenor.lantaren

class UpdateRoomAction(private val fragment: LantaRenWithServiceFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.getRoom().apply {
            fragment.showStage()
            fragment.updateAudienceVisibility(audience_users)
            fragment.setUpUserBottomBar()
            fragment.setUpRoomInfo()
        }

    }
}
