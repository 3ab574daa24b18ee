/*
 * Either a Success with the parsed user list or an Error carrying nothing.
 */
package com.selrevel.datasource.api.data.suggestions

import com.google.gson.annotations.SerializedName

sealed class UserSuggestionResponse {

    class Success : UserSuggestionResponse() {
        /**
         * Must be set from "data" before it is read, or access throws.
         */
        @SerializedName("data")
        lateinit var data: List<UserSuggestion>
    }

    class Error : UserSuggestionResponse()
}
