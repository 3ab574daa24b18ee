/*
 * Request body that Gson serializes to create a camp, sending each property under the snake_case
 * key named in its annotation.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import com.google.gson.annotations.SerializedName

/**
 * Every property is mutable and has a default, so an empty instance can be filled in field by
 * field; campTypeId starts at 1 and the three id lists start empty.
 */
data class CreateCampRequest(
        @SerializedName("camp_type_id")
        var campTypeId: Int = 1,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("description")
        var description: String = "",
        @SerializedName("media")
        var media: String = "",
        @SerializedName("interests")
        var interests: List<Int> = listOf(),
        @SerializedName("admin_invites")
        var adminInvites: List<Int> = listOf(),
        @SerializedName("invites")
        var invites: List<Int> = listOf()
)
