/*
 * Describes one exported video: its source, pixel size, sound track, interactive preview and
 * duration in milliseconds. It flattens itself to and from a Parcel by hand.
 */
package com.fenriro.sdk.export.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ExportedVideo(
    var sourceUri: Uri,
    val width: Int,
    val height: Int,
    val soundTrackUri: Uri,
    val interactivePreviewUri: Uri,
    val durationMs: Long
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes source Uri, width, height, sound track Uri, preview Uri, then duration.
     * createFromParcel reads the same sequence, and ExportResult.Success embeds this layout
     * inline, so reordering breaks both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sourceUri, flags)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeParcelable(soundTrackUri, flags)
        parcel.writeParcelable(interactivePreviewUri, flags)
        parcel.writeLong(durationMs)
    }

    companion object CREATOR : Parcelable.Creator<ExportedVideo> {
        /**
         * Each Uri read goes through !!, so a null written in any Uri slot makes reading throw.
         */
        override fun createFromParcel(parcel: Parcel): ExportedVideo {
            return ExportedVideo(
                parcel.readParcelable(ExportedVideo::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(ExportedVideo::class.java.classLoader)!!,
                parcel.readParcelable(ExportedVideo::class.java.classLoader)!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ExportedVideo?> {
            return arrayOfNulls(size)
        }
    }
}
