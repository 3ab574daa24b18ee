/*
 * Describes a recorded draft and makes it Parcelable by hand, including a nested Preview and an
 * optional chain of parent drafts. writeToParcel and DraftCreator.createFromParcel must use the
 * same field order: index, timestamp, preview (uri, then rotation name), dir as Serializable,
 * duration, and then a 0/1 flag followed by the parent written recursively.
 */
package com.fenriro.sdk.core.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.fenriro.sdk.core.Rotation
import java.io.File

/**
 * @property sameDayIndex the number of the recording made on a given day
 * @property creationTimestampMs record creation time
 * @property preview the preview of draft
 * @property dir the directory where all related to the draft files are
 * @property durationMs calculated duration of recorded draft
 * @property parent the parent draft
 */
data class Draft(
    val sameDayIndex: Int,
    val creationTimestampMs: Long,
    val preview: Preview,
    val dir: File,
    val durationMs: Long,
    val parent: Draft?
) : Parcelable {

    data class Preview(
        val uri: Uri,
        val rotation: Rotation
    ) : Parcelable {

        companion object {
            val NO_PREVIEW: Preview? = null
            val EMPTY = Preview(Uri.EMPTY, Rotation.ROTATION_0)

            @JvmField
            val CREATOR: Parcelable.Creator<Preview> = PreviewCreator()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(uri, flags)
            // Rotation is stored by enum name and restored with valueOf, so renaming a constant
            // makes valueOf throw for parcels written before the rename.
            out.writeString(rotation.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        class PreviewCreator : Creator<Preview> {
            override fun createFromParcel(parcel: Parcel): Preview {
                return Preview(
                    parcel.readParcelable<Uri>(Preview::class.java.classLoader)!!,
                    Rotation.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Preview?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns false whenever other is null, because a non-null Long never equals null.
     */
    fun hasSameCreationTime(other: Draft?): Boolean = creationTimestampMs == other?.creationTimestampMs

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(sameDayIndex)
        out.writeLong(creationTimestampMs)
        // Written inline with no presence flag, so the preview must be non-null and is read back
        // directly by Preview.CREATOR.
        preview.writeToParcel(out, flags)
        out.writeSerializable(dir)
        out.writeLong(durationMs)

        // Example: a draft with one parent writes flag 1, then the parent's fields, then the
        // parent's own flag 0.
        parent.let {
            if (it == null) {
                out.writeInt(0)
                return@let
            }
            out.writeInt(1)
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Draft> = DraftCreator()
    }


    class DraftCreator : Creator<Draft> {

        override fun createFromParcel(parcel: Parcel): Draft {
            // Arguments are read in the exact order writeToParcel wrote them, and the 0/1 flag
            // decides whether to recurse for the parent.
            return Draft(
                parcel.readInt(),
                parcel.readLong(),
                Preview.CREATOR.createFromParcel(parcel),
                parcel.readSerializable()!! as File,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else Draft.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Draft?> {
            return arrayOfNulls(size)
        }
    }
}
