/*
 * Immutable flat viewer row with avatar, names and counts, where userId is null unless it is
 * given.
 */
package com.selrevel.refactor.model.data.api.dto.live

data class ViewersWithIncluded(
    val avatar: String,
    val username: String,
    val realname: String,
    val loves: Int,
    val likes: Int,
    val userId: Int? = null
)
