/*
 * Request body that sends a list of integer ids under invites, all with one shared role_id.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import com.google.gson.annotations.SerializedName

data class InviteRequest(
    @SerializedName("role_id") val roleId: Int,
    @SerializedName("invites") val invites: ArrayList<Int>
)
