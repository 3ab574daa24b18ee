/*
 * The data node of a post-love reply, giving its id, its type and the nested attributes.
 */
package com.selrevel.refactor.model.data.api.dto.live

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PostLoveData {
    /**
     * This is lateinit, so reading it before Gson fills it throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("attributes")
    lateinit var attributes: PostLoveAttributes

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type: String = ""
}
