/*
 * Describes one interest inside a camp's interests list, with its id, category id, name and image.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable and Serializable so that DataCamp, which holds a list of these, can itself be
 * parcelled or serialized.
 */
@Parcelize
data class DataInterest(
    @SerializedName("id") val id:Int,
    @SerializedName("interest_category_id") val interestCategoryId:String,
    @SerializedName("name") val name:String,
    @SerializedName("image") val image:String,
): Parcelable, Serializable
