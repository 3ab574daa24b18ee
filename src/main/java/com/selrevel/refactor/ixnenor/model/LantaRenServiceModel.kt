/*
 * Describes a voice room service, with each field tagged by a snake_case name through VE1; only
 * serviceId is required.
 */
package com.selrevel.refactor.ixnenor.model

import androidx.annotation.Keep
import unnamed.VE1

@Keep
data class LantaRenServiceModel(
    @VE1("service_id")
    val serviceId: Int,
    @VE1("room_name")
    val roomName: String = "",
    @VE1("master_moderator_id")
    val masterModeratorId: Int = -1,
    @VE1("i_am_master_moderator")
    val iAmMasterModerator: Boolean = false
)
