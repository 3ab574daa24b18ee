/*
 * Describes an image entry from the gallery, with a nullable validation result, and parcels it for
 * transfer between components. Nullability is encoded with an int presence flag before the
 * optional enum name. createFromParcel must read fields in the same order that writeToParcel
 * writes them, or every later field shifts.
 */
package com.fenriro.sdk.gallery.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.fenriro.sdk.core.data.MediaValidationResultType

import unnamed.GalleryResource

class ImageGalleryResource(
    override val sourceUri: Uri,
    val album: String,
    override val height: Int,
    override val width: Int,
    val mimeType: String,
    val validationResult: MediaValidationResultType?
) : GalleryResource(), Parcelable {

    override fun albumName() = album

    override fun validation() = validationResult

    /**
     * Images always report zero duration, so duration-based checks never see a positive value for
     * them.
     */
    override fun duration(): Long = 0

    override fun describeContents(): Int = 0

    /**
     * Lists every constructor field; a null validation result prints as "null".
     */
    override fun toString(): String {
        return "ImageGalleryResource(sourceUri=$sourceUri, album=$album, height=$height, width=$width, mimeType=$mimeType, validationResult=$validationResult)"
    }

    /**
     * Writes the same fields in the same order as the camera entry, except that the validation
     * result is optional.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(sourceUri, flags)
        out.writeString(album)
        out.writeInt(height)
        out.writeInt(width)
        out.writeString(mimeType)
        // presence flag for the nullable validation result
        if (validationResult == null) {
            // A null result writes only the flag 0 and no string, so the reader must not attempt a
            // string read.
            out.writeInt(0)
        } else {
            // For example, a CAMERA result writes 1 followed by "CAMERA".
            out.writeInt(1)
            out.writeString(validationResult.name)
        }
    }

    class Creator : Parcelable.Creator<ImageGalleryResource> {
        /**
         * The flag is read before the optional name: 0 yields null without consuming a string, and
         * any other value reads the name and passes it to valueOf.
         */
        override fun createFromParcel(parcel: Parcel) = ImageGalleryResource(
            parcel.readParcelable<Uri>(ImageGalleryResource::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else MediaValidationResultType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<ImageGalleryResource?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageGalleryResource> = Creator()
    }
}
