/*
 * Gson model of an error reply carrying only a numeric code.
 */
package com.selrevel.datasource.api.data.galrebex.episodes

import com.google.gson.annotations.SerializedName

class EpisodesError {
    @SerializedName("code")
    var errorCode: Int = 0
}
