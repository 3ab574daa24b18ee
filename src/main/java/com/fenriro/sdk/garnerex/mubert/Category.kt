/*
 * JSON model of a category: numeric id, name, playlist string and list of groups.
 */
package com.fenriro.sdk.garnerex.mubert

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "category_id") val categoryId: Int,
    @Json(name = "name") val name: String,
    @Json(name = "playlist") val playlist: String,
    @Json(name = "groups") val groups: List<Group>
)
