/*
 * Maps one genre JSON object; because attributes is lateinit, getName throws if it was never set.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import com.google.gson.annotations.SerializedName

class MisabexGenre {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type: String = ""

    @SerializedName("attributes")
    lateinit var attributes: GenreAttributes

    class GenreAttributes {
        @SerializedName("name")
        var name: String = ""
    }

    fun getName(): String {
        return attributes.name
    }
}
