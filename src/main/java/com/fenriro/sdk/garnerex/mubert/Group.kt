/*
 * A named group with a numeric id and its list of Channel entries. All three fields are required.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Group(
    @Json(name = "name")
    val name: String,
    @Json(name = "group_id")
    val groupId: Int,
    @Json(name = "channels")
    val channels: List<Channel>
)
