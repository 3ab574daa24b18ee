/*
 * Gson model for an invitations error, holding a numeric code (zero by default) and a messages
 * object.
 */
package com.selrevel.datasource.api.data.invitations

import com.google.gson.annotations.SerializedName

class InvitationsError {
    @SerializedName("code")
    var errorCode = 0
    @SerializedName("messages")
    lateinit var messages: InvitationsMessages
}
