/*
 * Holds a text, its link and a start and end time in milliseconds, and writes them to a Parcel so
 * they can be passed between Android components.
 */
package com.fenriro.sdk.ve.flow.export

import android.os.Parcel
import android.os.Parcelable

data class TextLinkData(
    val text: String,
    val link: String,
    val startTimeMs: Long,
    val endTimeMs: Long,
) : Parcelable {

    class ParcelCreator : Parcelable.Creator<TextLinkData> {
        /**
         * Reads the fields in the same order writeToParcel writes them; the non-null assertions
         * throw if either string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): TextLinkData {
            return TextLinkData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<TextLinkData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(link)
        out.writeLong(startTimeMs)
        out.writeLong(endTimeMs)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextLinkData> = ParcelCreator()
    }
}
