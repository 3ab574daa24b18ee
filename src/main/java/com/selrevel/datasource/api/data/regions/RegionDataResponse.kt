/*
 * Holds one region entry, pairing its id and type with the nested attributes object Gson fills.
 */
package com.selrevel.datasource.api.data.regions

import com.google.gson.annotations.SerializedName

class RegionDataResponse {
    @SerializedName("attributes")
    lateinit var attributes: RegionAttributesResponse

    @SerializedName("id")
    var id = 0

    @SerializedName("type")
    var type: String = ""

}
