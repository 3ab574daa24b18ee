/*
 * Abstract parent for hashtag listing replies: Success holds raw items, a relationships object and
 * a nullable next page id, while Error carries nothing.
 */
package com.selrevel.datasource.api.data.discover

import com.google.gson.annotations.SerializedName

abstract class DiscoverHashtagResponse {

    class Success : DiscoverHashtagResponse() {

        /**
         * Stays null when the JSON gives no next_page_id.
         */
        @SerializedName("next_page_id")
        var nextPageId: String? = null

        @SerializedName("relationships")
        lateinit var relationships: Relationships

        @SerializedName("data")
        var data: ArrayList<DiscoverResponseData> = ArrayList()
    }

    class Error : DiscoverHashtagResponse()

}
