/*
 * Groups a story's original and thumbnail media with its stream. It parcels them by writing each
 * child's fields back to back, with no flags or lengths between them. The Creator rebuilds the
 * children in the same order. Each child's reader must consume exactly what its writer produced,
 * or the next child starts reading at the wrong offset.
 */
package com.selrevel.datasource.api.data.story.creation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StoryMedia(
    @SerializedName("original") var original: StoryMediaData,
    @SerializedName("thumbnail") var thumbnail: StoryMediaData,
    @SerializedName("stream") var stream: StoryStream
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        original.writeToParcel(parcel, flags)
        thumbnail.writeToParcel(parcel, flags)
        stream.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoryMedia> {
        override fun createFromParcel(parcel: Parcel): StoryMedia {
            return StoryMedia(
                StoryMediaData.CREATOR.createFromParcel(parcel),
                StoryMediaData.CREATOR.createFromParcel(parcel),
                StoryStream.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<StoryMedia?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryMedia> = Creator()
    }
}
