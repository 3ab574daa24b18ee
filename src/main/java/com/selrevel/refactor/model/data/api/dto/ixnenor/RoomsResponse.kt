/*
 * Lists the rooms from the JSON key data, exposed here as rooms.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class RoomsResponse(
    @SerializedName("data")
    val rooms: ArrayList<Room>
)
