/*
 * Gson model for one category entry: a numeric id, a type string and the nested attributes object.
 */
package com.selrevel.datasource.api.data.discover

import com.google.gson.annotations.SerializedName

class DiscoverCategoriesData {
    @SerializedName("id")
    var id = 0

    @SerializedName("type")
    var type = ""

    /**
     * Read from the singular JSON key attribute; it is lateinit, so it throws if read when that
     * key was absent.
     */
    @SerializedName("attribute")
    lateinit var attribute: DiscoverCategoriesAttributes

}
