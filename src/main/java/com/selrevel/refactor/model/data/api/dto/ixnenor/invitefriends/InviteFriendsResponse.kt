/*
 * Gson response wrapper; reading success throws if the JSON had no "success" object.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.invitefriends

import com.google.gson.annotations.SerializedName

class InviteFriendsResponse{
    @SerializedName("success")
    lateinit var success: InviteFriendsSuccess
}
