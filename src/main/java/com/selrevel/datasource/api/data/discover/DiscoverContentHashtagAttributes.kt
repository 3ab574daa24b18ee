/*
 * Gson model for a hashtag item's attributes: an image, a name and a count that stays -1 when its
 * key is missing.
 */
package com.selrevel.datasource.api.data.discover

import com.google.gson.annotations.SerializedName

class DiscoverContentHashtagAttributes {
    @SerializedName("image")
    lateinit var image: String

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("count")
    var count = -1
}
