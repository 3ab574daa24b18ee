/*
 * One tag entry with a numeric id, and type and attributes that throw if read before assignment.
 */
package com.selrevel.datasource.api.data.tags

import com.google.gson.annotations.SerializedName

class TagData {
    @SerializedName("attributes")
    lateinit var attributes: TagAttributes

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    lateinit var type: String
}
