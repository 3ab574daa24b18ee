/*
 * Gson model whose invitations count is read from the JSON key available and is zero when absent.
 */
package com.selrevel.datasource.api.data.invitations

import com.google.gson.annotations.SerializedName

class InvitationAttributes {
    @SerializedName("available")
    var invitations = 0
}
