/*
 * Carries a video Uri and a settings flag through a Parcel. The Uri is written first and then the
 * flag as an int, and createFromParcel reads them back in that order.
 */
package com.fenriro.sdk.cameraui.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class PipConfig(
    val video: Uri,
    val openPipSettings: Boolean,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(video, flags)
        out.writeInt(if (openPipSettings) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PipConfig> {
        override fun createFromParcel(parcel: Parcel): PipConfig {
            return PipConfig(
                parcel.readParcelable(PipConfig::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PipConfig?> {
            return arrayOfNulls(size)
        }
    }
}
