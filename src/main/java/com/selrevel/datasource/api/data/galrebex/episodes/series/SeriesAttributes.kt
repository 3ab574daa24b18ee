/*
 * Gson model of series attributes, read from snake_case keys. Every field has a zero or
 * empty-string default, so a missing key never leaves a field unset.
 */
package com.selrevel.datasource.api.data.galrebex.episodes.series

import com.google.gson.annotations.SerializedName

class SeriesAttributes {
    @SerializedName("episodes_count")
    var episodesCount: Int = 0

    @SerializedName("user_id")
    var userId: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("description")
    var description: String = ""

    /**
     * Both timestamps are kept as raw strings and are not parsed.
     */
    @SerializedName("created_at")
    var createdAt: String = ""

    @SerializedName("updated_at")
    var updatedAt: String = ""
}
