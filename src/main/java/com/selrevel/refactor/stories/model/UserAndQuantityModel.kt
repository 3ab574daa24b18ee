/*
 * Pairs a user id with a quantity, a priority and a creation-time string.
 */
package com.selrevel.refactor.stories.model

import androidx.annotation.Keep

@Keep
data class UserAndQuantityModel(
    val id: Int = 0,
    val quantity: Int = 0,
    val createdAt: String = "",
    val priority: Int = 0
)
