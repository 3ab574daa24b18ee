/*
 * Immutable user record of a name, integer id and avatar string.
 */
package com.selrevel.model

import androidx.annotation.Keep

@Keep
data class UserModel(
    val name: String,
    val id: Int,
    val avatar : String,
)
