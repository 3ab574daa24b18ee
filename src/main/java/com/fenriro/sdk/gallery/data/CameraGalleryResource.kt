/*
 * Describes a gallery entry with an empty Uri, zero size and zero duration by default, and carries
 * it across process boundaries as a Parcelable. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order: Uri, album, height, width, mime type, then the validation
 * enum's name.
 */
package com.fenriro.sdk.gallery.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.fenriro.sdk.core.data.MediaValidationResultType

import unnamed.GalleryResource

class CameraGalleryResource(
    override val sourceUri: Uri = Uri.EMPTY,
    val album: String,
    override val height: Int,
    override val width: Int,
    val mimeType: String,
    val validationResult: MediaValidationResultType
) : GalleryResource(), Parcelable {

    /**
     * The no-argument form fills every field with fixed values, so each call yields an
     * equal-content entry whose validation is CAMERA.
     */
    constructor() : this(
        sourceUri = Uri.EMPTY,
        album = "Camera",
        height = 0,
        width = 0,
        mimeType = "Camera",
        validationResult = MediaValidationResultType.CAMERA,
    )

    override fun albumName() = album

    override fun validation() = validationResult

    override fun duration(): Long = 0

    override fun describeContents(): Int = 0

    /**
     * The enum is written by name, so renaming a MediaValidationResultType constant makes valueOf
     * throw IllegalArgumentException when an older parcel is read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(sourceUri, flags)
        out.writeString(album)
        out.writeInt(height)
        out.writeInt(width)
        out.writeString(mimeType)
        out.writeString(validationResult.name)
    }

    class Creator : Parcelable.Creator<CameraGalleryResource> {
        /**
         * The reads mirror the write order exactly; a missing Uri or string makes the !! throw
         * NullPointerException instead of building a partial object.
         */
        override fun createFromParcel(parcel: Parcel) = CameraGalleryResource(
            parcel.readParcelable<Uri>(CameraGalleryResource::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            MediaValidationResultType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<CameraGalleryResource?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraGalleryResource> = Creator()
    }
}
