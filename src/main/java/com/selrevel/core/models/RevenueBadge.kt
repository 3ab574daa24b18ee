/*
 * Holds one revenue badge flag that Gson parses and that can travel through a Parcel.
 */
package com.selrevel.core.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RevenueBadge(
    @SerializedName("user_revenue_badge") var userRevenueBadge: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as the int 1 or 0.
        parcel.writeInt(if (userRevenueBadge) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RevenueBadge> {
        override fun createFromParcel(parcel: Parcel): RevenueBadge {
            // Any nonzero int reads back as true. This is the only value in the parcel, so it must
            // match writeToParcel.
            return RevenueBadge(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RevenueBadge?> {
            return arrayOfNulls(size)
        }
    }
}
