/*
 * Gson model of one user in an invite result. Each field has a default, so a key that the JSON
 * leaves out reads as an empty string, zero or false, not null.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.invitefriends

import com.google.gson.annotations.SerializedName

class InviteFriendsUsers{

    @SerializedName("avatar")
    var avatar: String = ""

    @SerializedName("realName")
    var realName: String = ""

    @SerializedName("agoraRole")
    var agoraRole: Int = 0

    @SerializedName("loves")
    var loves: Int = 0

    @SerializedName("role")
    var role: Int = 0

    @SerializedName("status")
    var status: String = ""

    @SerializedName("muted")
    var muted: Boolean = false

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String = ""

    /**
     * Read from the snake_case key is_verified, while other keys here, such as realName and
     * agoraRole, are camelCase.
     */
    @SerializedName("is_verified")
    var isVerified: Boolean = false

}
