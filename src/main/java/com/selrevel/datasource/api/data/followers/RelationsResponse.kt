/*
 * Relations result as a sealed type. Success holds an id, a type and the contact data, all
 * defaulted or nullable. Error holds an error code.
 */
package com.selrevel.datasource.api.data.followers

import com.google.gson.annotations.SerializedName

sealed class RelationsResponse {
    class Success : RelationsResponse() {
        @SerializedName("id")
        var id: Int = 0

        @SerializedName("type")
        var type: String? = null

        /**
         * Nullable, so a response without data still parses, and callers must check it before
         * reading contacts.
         */
        @SerializedName("data")
        var data: ContactData? = null
    }

    class Error : RelationsResponse() {
        @SerializedName("error")
        lateinit var error: RelationsError
    }
}
