/*
 * Gson wrapper for a livestream resource: type, id and a lateinit CreateLiveAttributes object.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class CreateLiveData {

    @SerializedName("type")
    var type: String = ""

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("attributes")
    lateinit var attributes: CreateLiveAttributes
}
