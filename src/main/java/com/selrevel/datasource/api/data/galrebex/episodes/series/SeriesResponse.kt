/*
 * Paged series listing as a sealed type. Success holds a list of series records plus the next-page
 * links, and Error carries nothing.
 */
package com.selrevel.datasource.api.data.galrebex.episodes.series

import com.selrevel.datasource.api.data.profile.NextPageLinks

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

sealed class SeriesResponse {
    class Success : SeriesResponse() {
        /**
         * Both fields are lateinit, so a payload missing either key throws on first access rather
         * than at parse time.
         */
        @SerializedName("data")
        lateinit var data: ArrayList<SeriesData>

        @SerializedName("links")
        lateinit var links: NextPageLinks
    }

    class Error : SeriesResponse()
}
