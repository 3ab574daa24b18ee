/*
 * Immutable post record whose counters come from a separate interactions object, not from
 * attributes; audio is typed Any?, so callers must check its runtime type before using it.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import com.google.gson.annotations.SerializedName
import app.gallery.model2.Topic

data class MisabexItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("attributes")
    val attributes: MisabexAttributes,
    @SerializedName("audio")
    val audio: Any?,
    @SerializedName("actions")
    val actions: MisabexActions,
    @SerializedName("interactions")
    val interactions: MisabexInteractions,
    @SerializedName("user")
    val user: Topic
)
