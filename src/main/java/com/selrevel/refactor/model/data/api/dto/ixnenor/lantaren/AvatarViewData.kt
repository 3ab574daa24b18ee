/*
 * Pairs up to two users. Each one is parcelled as a presence flag, followed by that user's own
 * parcel data when it is set.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AvatarViewData(
    @SerializedName("firstUser")
    var firstUser: AgoraUser? = null,
    @SerializedName("secondUser")
    var secondUser: AgoraUser? = null
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarViewData> = Creator()
    }

    class Creator : Parcelable.Creator<AvatarViewData> {
        override fun createFromParcel(parcel: Parcel): AvatarViewData {
            // A nonzero flag hands the parcel to AgoraUser.CREATOR, which consumes the user's
            // marker and returns a default user. A zero flag reads nothing more and leaves that
            // slot null.
            return AvatarViewData(
                firstUser = parcel.readInt()
                    .takeIf { it != 0 }?.let { AgoraUser.CREATOR.createFromParcel(parcel) },
                secondUser = parcel.readInt()
                    .takeIf { it != 0 }?.let { AgoraUser.CREATOR.createFromParcel(parcel) },
            )
        }

        override fun newArray(size: Int): Array<AvatarViewData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // let returns the Unit from writeToParcel, which is never null, so the elvis writes 0
            // only when the user itself is null.
            firstUser?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
            secondUser?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
        }
    }
}
