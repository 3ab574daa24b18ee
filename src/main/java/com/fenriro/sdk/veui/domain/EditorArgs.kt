/*
 * Parcelable argument bundle for the editor holding a video range list and two flags, with value
 * equality over all three fields and a hand-written Parcel round trip through writeToParcel and
 * EditorArgsCreator.
 */
package com.fenriro.sdk.veui.domain

import android.os.Parcel
import android.os.Parcelable
import com.fenriro.sdk.ve.domain.VideoRangeList

class EditorArgs(
    val videoRanges: VideoRangeList,
    val saveDrafts: Boolean,
    val pipApplied: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditorArgs) return false
        return videoRanges == other.videoRanges &&
                saveDrafts == other.saveDrafts &&
                pipApplied == other.pipApplied
    }

    override fun hashCode(): Int {
        var result = videoRanges.hashCode()
        result = 31 * result + if (saveDrafts) 1 else 0
        result = 31 * result + if (pipApplied) 1 else 0
        return result
    }

    override fun toString(): String {
        return "EditorArgs(videoRanges=$videoRanges, saveDrafts=$saveDrafts, pipApplied=$pipApplied)"
    }

    /**
     * The range list is written first, then each flag as the int 1 or 0; createFromParcel reads in
     * this same order, so the two methods must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(videoRanges, flags)
        out.writeInt(if (saveDrafts) 1 else 0)
        out.writeInt(if (pipApplied) 1 else 0)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditorArgs> = EditorArgsCreator()
    }

    class EditorArgsCreator : Parcelable.Creator<EditorArgs> {
        override fun createFromParcel(parcel: Parcel): EditorArgs {
            // The !! throws NullPointerException if the parcel yields null for the range list.
            return EditorArgs(
                parcel.readParcelable<VideoRangeList>(EditorArgs::class.java.classLoader)!!,
                saveDrafts = parcel.readInt() != 0,
                pipApplied = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EditorArgs?> {
            return arrayOfNulls(size)
        }
    }
}
