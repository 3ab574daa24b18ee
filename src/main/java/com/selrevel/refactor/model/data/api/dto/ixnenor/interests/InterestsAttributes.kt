/*
 * Gson model of one interest's attributes; name is a var so that localization can overwrite the
 * server text in place.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.interests

import com.google.gson.annotations.SerializedName

class InterestsAttributes(
    @SerializedName("id")
    val id: Int,

    @SerializedName("interest_category_id")
    val categoryId: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("image")
    val image: String
)
