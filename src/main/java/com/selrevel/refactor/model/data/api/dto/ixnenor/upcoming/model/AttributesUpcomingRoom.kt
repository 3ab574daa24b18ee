/*
 * Holds an upcoming room's title, interest ids and schedule as Gson reads them from JSON. The
 * snake_case date keys map to the camelCase fields.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.upcoming.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Keep stops code shrinking from removing or renaming these fields.
 */
@Keep
data class AttributesUpcomingRoom(
    val title: String,
    val interests: ArrayList<Int>,
    @SerializedName("datetime_start") val dateTimeStart: String? = null,
    val repeat: String? = null,
    @SerializedName("datetime_end") val dateTimeEnd: String? = null,
    @SerializedName("date_next") val dateNext: String? = null,
)
