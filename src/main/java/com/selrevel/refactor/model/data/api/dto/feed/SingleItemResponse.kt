/*
 * Gson wrapper that reads a FeedDataModel from the JSON "data" key.
 */
package com.selrevel.refactor.model.data.api.dto.feed

import com.google.gson.annotations.SerializedName
class SingleItemResponse {
    @SerializedName("data")
    lateinit var data: FeedDataModel
}
