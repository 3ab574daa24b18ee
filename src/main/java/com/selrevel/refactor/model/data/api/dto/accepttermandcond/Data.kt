/*
 * Terms payload: its type, whether it was accepted, and the bullet points read from the
 * "bullets_points" key.
 */
package com.selrevel.refactor.model.data.api.dto.accepttermandcond

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    val type: String,
    val accepted: Boolean,
    @SerializedName("bullets_points")
    val bulletsPoints: ArrayList<BulletsPoint>? = arrayListOf()
)
