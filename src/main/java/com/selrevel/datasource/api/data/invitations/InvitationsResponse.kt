/*
 * Sealed result for the invitations call: Success wraps a single data object, while Error wraps an
 * error object with a code and messages.
 */
package com.selrevel.datasource.api.data.invitations

import com.google.gson.annotations.SerializedName

sealed class InvitationsResponse {
    class Success : InvitationsResponse() {
        @SerializedName("data")
        lateinit var data: InvitationsData
    }

    class Error : InvitationsResponse() {
        @SerializedName("error")
        lateinit var error: InvitationsError
    }
}
