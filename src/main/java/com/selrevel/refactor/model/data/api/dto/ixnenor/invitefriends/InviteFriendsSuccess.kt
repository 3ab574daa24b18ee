/*
 * Holds the invite response's "users" object in a lateinit property named success.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.invitefriends

import com.google.gson.annotations.SerializedName

class InviteFriendsSuccess{

    @SerializedName("users")
    lateinit var success: InviteFriendsUsers

}
