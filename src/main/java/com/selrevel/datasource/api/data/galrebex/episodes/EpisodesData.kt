/*
 * Gson wrapper pairing an episode's id and type with its attributes object.
 */
package com.selrevel.datasource.api.data.galrebex.episodes

import com.google.gson.annotations.SerializedName

class EpisodesData {
    /**
     * Reading this throws if the JSON had no "attributes".
     */
    @SerializedName("attributes")
    lateinit var attributes: EpisodesAttributes
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("type")
    var type: String = ""
}
