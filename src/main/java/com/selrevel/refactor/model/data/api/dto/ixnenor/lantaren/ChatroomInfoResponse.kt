/*
 * Holds a chatroom's id, status and user from JSON. Every field is nullable and defaults to null,
 * so absent keys are allowed.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChatroomInfoResponse(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("user")
    var user: ChatroomUserResponse? = null
) : Parcelable, Serializable
