/*
 * Carries a Boolean flag and a Uri through a Parcel, so writeToParcel and createFromParcel must
 * keep the same field order.
 */
package com.fenriro.sdk.gallery.ui.preview

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class PreviewResult(val selectionChanged: Boolean, val uri: Uri) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an Int, 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (selectionChanged) 1 else 0)
        parcel.writeParcelable(uri, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PreviewResult> {
        override fun createFromParcel(parcel: Parcel): PreviewResult {
            return PreviewResult(
                parcel.readInt() != 0,
                parcel.readParcelable<Uri>(PreviewResult::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<PreviewResult?> {
            return arrayOfNulls(size)
        }
    }
}
