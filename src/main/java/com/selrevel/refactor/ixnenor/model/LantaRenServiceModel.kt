/*
 * Describes a voice room service, with each field tagged by a snake_case name through VE1; only
 * serviceId is required.
 */
package com.selrevel.refactor.ixnenor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LantaRenServiceModel(
    @SerializedName("service_id")
    val serviceId: Int,
    @SerializedName("room_name")
    val roomName: String = "",
    @SerializedName("master_moderator_id")
    val masterModeratorId: Int = -1,
    @SerializedName("i_am_master_moderator")
    val iAmMasterModerator: Boolean = false
)
