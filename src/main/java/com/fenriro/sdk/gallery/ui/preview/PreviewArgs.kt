/*
 * Packs a request key, selection flag, content Uri, media size, video flag and thumbnail bounds
 * into one Parcelable value, which writeToParcel flattens and CREATOR rebuilds by reading the
 * fields back in the same order.
 */
package com.fenriro.sdk.gallery.ui.preview

import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Size

internal data class PreviewArgs(
    val requestKey: String,
    val isSelected: Boolean,
    val uri: Uri,
    val mediaSize: Size,
    val isVideo: Boolean,
    val thumbPos: Rect
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The write order must match the read order in createFromParcel exactly, because Parcel values
     * carry no names; booleans are written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestKey)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeParcelable(uri, flags)
        parcel.writeSize(mediaSize)
        parcel.writeInt(if (isVideo) 1 else 0)
        parcel.writeParcelable(thumbPos, flags)
    }

    companion object CREATOR : Parcelable.Creator<PreviewArgs> {
        /**
         * Any nonzero int reads back as true; the non-null assertions throw if the string or
         * either Parcelable comes back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            PreviewArgs(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readParcelable<Uri>(PreviewArgs::class.java.classLoader)!!,
                parcel.readSize(),
                parcel.readInt() != 0,
                parcel.readParcelable<Rect>(PreviewArgs::class.java.classLoader)!!
            )


        override fun newArray(size: Int): Array<PreviewArgs?> = arrayOfNulls(size)
    }
}
