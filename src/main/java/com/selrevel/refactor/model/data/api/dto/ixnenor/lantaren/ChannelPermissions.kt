package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the current user may do in an audio room, as the server grants it: every flag is false
 * until the server sets it. The room carries it and the moderation sheets read it.
 */
data class ChannelPermissions(
    @SerializedName("move_to_audience") var moveToAudience: Boolean = false,
    @SerializedName("move_anyone_to_audience") var moveAnyoneToAudience: Boolean = false,
    @SerializedName("move_anyone_to_stage") var moveAnyoneToStage: Boolean = false,
    @SerializedName("manage_moderators") var manageModerators: Boolean = false,
    @SerializedName("manage_master_mods") var manageMasterMods: Boolean = false,
    @SerializedName("kick_users") var kickUsers: Boolean = false,
    @SerializedName("close_room") var closeRoom: Boolean = false,
    @SerializedName("change_room_type") var changeRoomType: Boolean = false
) : Parcelable, Serializable {

    /** The flags in declaration order, one byte each; createFromParcel reads them back in that order. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        for (flag in listOf(moveToAudience, moveAnyoneToAudience, moveAnyoneToStage, manageModerators,
                manageMasterMods, kickUsers, closeRoom, changeRoomType)) {
            parcel.writeByte(if (flag) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelPermissions> {
        override fun createFromParcel(parcel: Parcel): ChannelPermissions {
            val flags = BooleanArray(8) { parcel.readByte() != 0.toByte() }
            return ChannelPermissions(flags[0], flags[1], flags[2], flags[3], flags[4], flags[5], flags[6], flags[7])
        }

        override fun newArray(size: Int): Array<ChannelPermissions?> {
            return arrayOfNulls(size)
        }
    }
}
