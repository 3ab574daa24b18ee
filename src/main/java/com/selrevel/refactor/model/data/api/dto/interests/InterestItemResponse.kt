/*
 * Holds a single interest as the response gives it, with its id, name and selected flag.
 */
package com.selrevel.refactor.model.data.api.dto.interests

import com.google.gson.annotations.SerializedName
class InterestItemResponse {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("selected")
    var selected: Boolean = false

    @SerializedName("name")
    var name: String = ""
}
