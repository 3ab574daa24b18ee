/*
 * Model for a user who can be invited; isSelected is its only mutable field.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.invitefriends

import androidx.annotation.Keep

@Keep
data class Invites(
    val id: Int,
    val name: String,
    val avatar: String,
    val isVerified: Boolean,
    var isSelected: Boolean
)
