/*
 * Holds one page of topics with their group relationships and neighbouring page ids.
 */
package com.selrevel.chat.model

import androidx.annotation.Keep
import app.chat.model.GroupRelationships
import app.gallery.model2.Topic
import com.google.gson.annotations.SerializedName

/**
 * Empty defaults apply when Kotlin callers omit them; only the previous id may be null.
 */
@Keep
class UsersModel (
    @SerializedName("data") val data: List<Topic>,
    @SerializedName("next_page_id") val nextPageId: String = "",
    @SerializedName("previous_page_id") val previousPageId: String? = "",
    @SerializedName("relationships") val relationships: GroupRelationships
)
