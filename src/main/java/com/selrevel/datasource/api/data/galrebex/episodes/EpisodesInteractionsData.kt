/*
 * Gson wrapper pairing id and type with an interactions attributes object.
 */
package com.selrevel.datasource.api.data.galrebex.episodes

import com.google.gson.annotations.SerializedName

class EpisodesInteractionsData {
    /**
     * lateinit: reading it throws if "attributes" was missing.
     */
    @SerializedName("attributes")
    lateinit var attributes: EpisodesInteractionsAttributes
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("type")
    var type: String = ""
}
