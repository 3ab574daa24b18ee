/*
 * Sealed result of an interactions request: Success holds data and included, Error holds an error
 * object with its code.
 */
package com.selrevel.datasource.api.data.galrebex.episodes

import com.google.gson.annotations.SerializedName

sealed class EpisodesInteractionsResponse {
    class Success : EpisodesInteractionsResponse() {
        /**
         * Both fields are lateinit, so reading one that the JSON lacked throws.
         */
        @SerializedName("data")
        lateinit var data: EpisodesInteractionsData
        @SerializedName("included")
        lateinit var included: EpisodesInteractionsIncluded
    }
    class Error : EpisodesInteractionsResponse() {
        @SerializedName("error")
        lateinit var error: EpisodesError
    }
}
