/*
 * Gson model of an item's actions block. Only share_url is declared nullable, and the other three
 * fields are plain booleans.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import com.google.gson.annotations.SerializedName
data class MisabexActions(
    @SerializedName("share_url")
    val shareUrl: String?,
    @SerializedName("is_deletable")
    val isDeletable: Boolean,
    @SerializedName("is_hideable")
    val isHideable: Boolean,
    @SerializedName("is_indexed")
    val isIndexed: Boolean
)
