/*
 * Gson model that carries only an integer id read from the id key.
 */
package com.selrevel.chat.model

import com.google.gson.annotations.SerializedName

data class SubscribersModel(
    @SerializedName("id")
    val id: Int,
)
