/*
 * Has the same JSON keys and types as DataInterest but is neither Parcelable nor Serializable.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import com.google.gson.annotations.SerializedName

data class Interest(
    @SerializedName("id") val id: Int,
    @SerializedName("interest_category_id") val interestCategoryId: String,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String
)
