/*
 * Holds the top-level region list; reading data throws if Gson never set it.
 */
package com.selrevel.datasource.api.data.regions

import com.google.gson.annotations.SerializedName

class RegionResponse {
    @SerializedName("data")
    lateinit var data: ArrayList<RegionDataResponse>

}
