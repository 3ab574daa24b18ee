/*
 * Gson model of a record keyed by user_id that carries display names, an avatar, follow state, two
 * badge flags and a role id.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import com.google.gson.annotations.SerializedName

/**
 * isFollowing and roleId are var, so they can be changed in place. The other fields are read-only,
 * and both badge flags default to false.
 */
data class Data(
        @SerializedName("user_id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("realname")
        val realname: String,
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("is_following")
        var isFollowing: Boolean,
        @SerializedName("is_verified")
        val isVerified: Boolean = false,
        @SerializedName("is_investor")
        val isInvestor: Boolean = false,
        @SerializedName("role_id")
        var roleId: Int
)
