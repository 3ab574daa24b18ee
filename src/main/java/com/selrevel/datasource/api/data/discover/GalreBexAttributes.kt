/*
 * Gson model for a thumbnail and a creation time, both kept as strings; an absent key leaves its
 * property unset.
 */
package com.selrevel.datasource.api.data.discover

import com.google.gson.annotations.SerializedName

class GalreBexAttributes {

    @SerializedName("thumbnail")
    lateinit var thumbnail: String

    @SerializedName("created_at")
    lateinit var createdAt: String

}
