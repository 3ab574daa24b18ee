/*
 * Holds one like resource with id, type and attributes; attributes throws on access if Gson never
 * set it.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class PostLikeLiveData {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type: String = ""

    @SerializedName("attributes")
    lateinit var attributes: PostLikeLiveAttributes

}
