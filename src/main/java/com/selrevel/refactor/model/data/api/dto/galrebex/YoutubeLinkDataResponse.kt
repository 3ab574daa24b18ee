/*
 * Gson maps a JSON object whose "data" member carries a media id, platform, thumbnail and title
 * onto these nested classes.
 */
package com.selrevel.refactor.model.data.api.dto.galrebex

import com.google.gson.annotations.SerializedName

class YoutubeLinkDataResponse {
    @SerializedName("data")
    lateinit var data: YoutubeLinkData

    class YoutubeLinkData {
        /**
         * Every field here is lateinit, so a missing key throws on first read.
         */
        @SerializedName("media_id")
        lateinit var mediaId: String

        @SerializedName("media_platform")
        lateinit var mediaPlatform: String

        @SerializedName("thumbnail")
        lateinit var thumbnail: String

        @SerializedName("title")
        lateinit var title: String
    }
}
