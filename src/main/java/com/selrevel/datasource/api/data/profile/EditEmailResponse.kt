/*
 * Sealed edit-email outcome: Success wraps EditEmailData, and Error holds a message plus
 * UsernameResponseErrors.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName

sealed class EditEmailResponse {
    class Success : EditEmailResponse() {
        @SerializedName("data")
        lateinit var data: EditEmailData
    }

    class Error : EditEmailResponse() {
        @SerializedName("message")
        val message: String = ""

        /**
         * Lateinit: reading it throws when the body has no errors key.
         */
        @SerializedName("errors")
        lateinit var errors: UsernameResponseErrors
    }
}
