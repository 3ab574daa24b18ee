/*
 * Models one upcoming room with its schedule attributes, host user and optional featured user.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.model

import androidx.annotation.Keep

/**
 * isSelected is the only var, so it can change after parsing.
 */
@Keep
data class UpcomingRoom(
    val uuid: String,
    val id: String,
    val type: String,
    val attributes: AttributesUpcomingRoom,
    val featuring: UsersUpcomingRoom? = null,
    val user: UsersUpcomingRoom? = null,
    var isSelected: Boolean = false
)
