/*
 * Mutable tag fields mapped by JSON key; a missing key leaves zero or an empty string.
 */
package com.selrevel.datasource.api.data.tags

import com.google.gson.annotations.SerializedName

class TagAttributes {
    @SerializedName("count")
    var count: Int = 0

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("image")
    var image: String = ""
}
