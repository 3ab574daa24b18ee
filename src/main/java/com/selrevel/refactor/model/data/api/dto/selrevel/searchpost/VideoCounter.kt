/*
 * Gson maps a JSON object with a numeric "id" and a string "type".
 */
package com.selrevel.refactor.model.data.api.dto.selrevel.searchpost

import com.google.gson.annotations.SerializedName

class VideoCounter {
    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("id")
    var id = 0

    @SerializedName("type")
    lateinit var type: String
}
