/*
 * Names a room type by id and type string, and it can go into a Bundle as either Parcelable or
 * Serializable.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor

import android.os.Parcelable
import androidx.annotation.Keep
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.ChannelType
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Keep
@Parcelize
data class RoomType(
    var id: Int = 0,
    val type: String = ""
) : Parcelable, Serializable {

    companion object {
        /**
         * Copies the channel type's id and its attributes' name into a new RoomType.
         */
        fun mapOf(
            response: ChannelType
        ) = RoomType(
            id = response.id,
            type = response.attributes.name
        )
    }
}
