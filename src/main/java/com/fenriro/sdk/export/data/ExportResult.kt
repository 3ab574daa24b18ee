/*
 * Models what an export reports: progress with a preview and percentage, success with the exported
 * videos and metadata, idle, stopped with a reason, or an error. Only Success and Error implement
 * Parcelable. Each has a hand-written writer and CREATOR that must read fields back in exactly the
 * order they were written.
 */
package com.fenriro.sdk.export.data

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

sealed class ExportResult {
    data class Progress(val preview: Uri, val videoUri: Uri? = null, val percentage: Int = 0) : ExportResult()
    /**
     * Parcel layout is the video count, each ExportedVideo in its own layout, preview Uri, meta
     * Uri, then the Bundle. createFromParcel mirrors this order, and a null preview, meta Uri or
     * Bundle on read throws through !!.
     */
    data class Success(val videoList: List<ExportedVideo>, val preview: Uri, val metaUri: Uri, val additionalExportData: Bundle) : ExportResult(), Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(videoList.size)
            videoList.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeParcelable(preview, flags)
            parcel.writeParcelable(metaUri, flags)
            parcel.writeBundle(additionalExportData)
        }

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                val size = parcel.readInt()
                val videoList = ArrayList<ExportedVideo>(size)
                repeat(size) {
                    videoList.add(ExportedVideo.CREATOR.createFromParcel(parcel))
                }
                val preview = parcel.readParcelable<Uri>(Success::class.java.classLoader)!!
                val metaUri = parcel.readParcelable<Uri>(Success::class.java.classLoader)!!
                val additionalExportData = parcel.readBundle(Success::class.java.classLoader)!!
                return Success(videoList, preview, metaUri, additionalExportData)
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Idle : ExportResult()

    data class Stopped(val reason: ExportStopReason) : ExportResult()

    data class Error(val type: ExportError) : ExportResult(), Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the constant name is written. On read, ExportError.valueOf throws
            // IllegalArgumentException if the name no longer matches a constant, and a null string
            // throws through !!.
            parcel.writeString(type.name)
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(ExportError.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }
}
