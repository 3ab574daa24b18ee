/*
 * Request body that sends the ids of the invited users under "invites".
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.invitefriends

import com.google.gson.annotations.SerializedName

data class InviteFriendsBody(
    @SerializedName("invites")
    var invites: List<Int>
)
