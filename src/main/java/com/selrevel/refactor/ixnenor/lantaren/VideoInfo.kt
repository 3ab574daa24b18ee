/*
 * Holds a video's display and playback state, with defaults such as status "loading" and volume
 * 100, and can be passed in a Parcel or through Java serialization. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and encodings, because a Parcel stores
 * values without names.
 */
package com.selrevel.refactor.ixnenor.lantaren

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VideoInfo(
    val lastStatusUpdated: String = "",
    val lastSecondVideoStatusChanged: Float = 0f,
    val videoId: String = "",
    val videoUrl: String = "",
    val status: String = "loading",
    val description: String = "",
    val avatar: String = "",
    val name: String  = "",
    val isError: Boolean = false,
    val preview: String = "",
    val volume: Int = 100,
    val isLive: Boolean = false
): Parcelable, Serializable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
         * name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoInfo> {
            // Reads fields in exactly the order writeToParcel writes them; each !! asserts that a
            // string is present, and any nonzero int becomes true for a boolean.
            override fun createFromParcel(
                parcel: Parcel
            ) = VideoInfo(
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int)= arrayOfNulls<VideoInfo?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.apply {
            writeString(lastStatusUpdated)
            writeFloat(lastSecondVideoStatusChanged)
            writeString(videoId)
            writeString(videoUrl)
            writeString(status)
            writeString(description)
            writeString(avatar)
            writeString(name)
            // Booleans are written as 1 or 0, and createFromParcel's != 0 check turns them back.
            writeInt(if (isError) 1 else 0)
            writeString(preview)
            writeInt(volume)
            writeInt(if (isLive) 1 else 0)
        }
    }
}
