/*
 * Pairs a user with that user's post count; user is lateinit, so reading it before it is set
 * throws.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

import com.selrevel.core.models.User
import com.google.gson.annotations.SerializedName

class MisabexIncluded {
    @SerializedName("user")
    lateinit var user: User

    @SerializedName("user_misabex_count")
    var countUserMisabexPost: Int = 0
}
