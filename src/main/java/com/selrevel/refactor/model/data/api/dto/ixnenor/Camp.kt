/*
 * Describes a camp by id, name and join flag, all nullable, and Parcelize lets it pass between
 * Android components.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Camp(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("canJoinCamp")
    val canJoinCamp: Boolean? = false
) : Parcelable
