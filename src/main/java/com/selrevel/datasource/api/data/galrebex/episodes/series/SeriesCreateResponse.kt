/*
 * Series creation result as a sealed type. Success wraps the created series record, and Error
 * carries nothing.
 */
package com.selrevel.datasource.api.data.galrebex.episodes.series

import com.google.gson.annotations.SerializedName

sealed class SeriesCreateResponse {
    class Success : SeriesCreateResponse() {
        @SerializedName("data")
        lateinit var data: SeriesData
    }

    class Error : SeriesCreateResponse()
}
