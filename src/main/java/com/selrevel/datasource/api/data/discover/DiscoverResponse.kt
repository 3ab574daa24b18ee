package com.selrevel.datasource.api.data.discover

import com.google.gson.annotations.SerializedName

abstract class DiscoverResponse {

    class Success : DiscoverResponse() {
        @SerializedName("data")
        var data: ArrayList<DiscoverResponseData> = ArrayList()

        /**
         * Both page ids are lateinit, so an absent or null id makes reading it throw.
         */
        @SerializedName("next_page_id")
        lateinit var nextPageId: String

        @SerializedName("previous_page_id")
        lateinit var previousPageId: String
    }

    class Error : DiscoverResponse()

}
