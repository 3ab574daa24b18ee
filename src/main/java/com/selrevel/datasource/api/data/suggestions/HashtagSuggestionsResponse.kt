/*
 * Either a Success holding the parsed suggestions or an Error with no payload.
 */
package com.selrevel.datasource.api.data.suggestions

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

sealed class HashtagSuggestionsResponse {

    class Success : HashtagSuggestionsResponse() {
        /**
         * Unset until filled from the "data" key; reading it earlier throws.
         */
        @SerializedName("data")
        lateinit var data: ArrayList<HashtagSuggestion>
    }

    class Error : HashtagSuggestionsResponse()
}
