/*
 * Gson model of one series record: its id, its type and its attributes block.
 */
package com.selrevel.datasource.api.data.galrebex.episodes.series

import com.google.gson.annotations.SerializedName

class SeriesData {
    @SerializedName("attributes")
    lateinit var attributes: SeriesAttributes

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type: String = ""
}
