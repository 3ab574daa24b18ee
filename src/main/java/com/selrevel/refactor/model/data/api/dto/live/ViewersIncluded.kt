/*
 * One included entry in a viewers response, with an id, a type and a nested object holding like
 * and love counts.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class ViewersIncluded {

    @SerializedName("attributes")
    lateinit var attributes : ViewersIncludedAttribute

    @SerializedName("id")
    var id : Int = 0

    @SerializedName("type")
    var type : String = ""
}
