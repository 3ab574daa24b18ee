/*
 * Gson model of one interest entry: its type, its id and a nested attributes object.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.interests

import com.google.gson.annotations.SerializedName

class InterestsData(
    @SerializedName("type")
    val type: String,

    @SerializedName("id")
    val id: Int,

    @SerializedName("attributes")
    val attributes: InterestsAttributes
)
