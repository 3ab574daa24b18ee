/*
 * Gson model for an invitations resource, pairing its numeric id and type with attributes that
 * hold the available count.
 */
package com.selrevel.datasource.api.data.invitations

import com.google.gson.annotations.SerializedName

class InvitationsData {
    @SerializedName("attributes")
    lateinit var attributes: InvitationAttributes
    @SerializedName("id")
    var id = 0
    @SerializedName("type")
    lateinit var type: String
}
