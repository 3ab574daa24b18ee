/*
 * Gson wrapper pairing a live comment's type and id with its lateinit attributes object.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class CommentsLiveData {

    @SerializedName("type")
    var type: String = ""

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("attributes")
    lateinit var attributes: CommentsLiveAttributes
}
