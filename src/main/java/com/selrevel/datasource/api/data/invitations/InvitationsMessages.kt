/*
 * Gson model for error messages, holding one text read from the user_sharer key.
 */
package com.selrevel.datasource.api.data.invitations

import com.google.gson.annotations.SerializedName

class InvitationsMessages {
    @SerializedName("user_sharer")
    var userSharer = ""
}
