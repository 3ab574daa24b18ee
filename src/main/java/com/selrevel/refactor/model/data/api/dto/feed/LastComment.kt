/*
 * Gson-mapped latest comment on a feed item, holding its id, its text and the user as a Topic.
 */
package com.selrevel.refactor.model.data.api.dto.feed

import app.gallery.model2.Topic
import com.google.gson.annotations.SerializedName
data class LastComment(
    @SerializedName("id")
    var id: Int,
    @SerializedName("text")
    var text: String,
    @SerializedName("user")
    var user: Topic
)
