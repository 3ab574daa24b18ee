/*
 * Gson target for one feed page: the item list and the ids of the next and previous pages, which
 * stay empty when absent.
 */
package com.selrevel.refactor.model.data.api.dto.feed

import com.google.gson.annotations.SerializedName
class FeedResponse {
    /**
     * Reading data throws if the JSON supplied no data array, because the lateinit field is then
     * never set.
     */
    @SerializedName("data")
    lateinit var data: ArrayList<FeedDataModel>
    @SerializedName("next_page_id")
    val nextPageId: String = ""
    @SerializedName("previous_page_id")
    val previousPageId: String = ""
}
