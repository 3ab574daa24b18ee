/*
 * Gson model pairing content creator and livestream ids, both defaulting to -1 when not set.
 */
package com.selrevel.refactor.stream.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RecordedBlockedModel(
    @SerializedName("content_creator_id")
    var contentCreatorId: Int = -1,
    @SerializedName("livestream_id")
    var streamId: Int = -1,
)
