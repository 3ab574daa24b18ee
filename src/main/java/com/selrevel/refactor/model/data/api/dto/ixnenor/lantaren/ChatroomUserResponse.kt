/*
 * Holds a chatroom user's token and status. Both are nullable and default to null, so it can nest
 * inside the Parcelable and Serializable info response.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChatroomUserResponse(
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("status")
    var status: String? = null
) : Parcelable, Serializable
