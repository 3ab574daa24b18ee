package com.selrevel.datasource.api.data.discover

import com.google.gson.annotations.SerializedName

abstract class DiscoverResponse {

    class Success : DiscoverResponse() {
        @SerializedName("data")
        var data: ArrayList<DiscoverResponseData> = ArrayList()

        /**
         * Both page ids default to empty, so an absent id reads as an empty string.
         */
        @SerializedName("next_page_id")
        var nextPageId: String = ""

        @SerializedName("previous_page_id")
        var previousPageId: String = ""
    }

    class Error : DiscoverResponse()

}
