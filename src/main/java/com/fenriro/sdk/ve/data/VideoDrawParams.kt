package com.fenriro.sdk.ve.data

import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable

/**
 * Class allows to configure source video rendering into output video.
 * For example if the source video frame is smaller then the export video frame then empty space will be created around.
 * This class contains the setting that define appearance of this empty space.
 *
 * @property scaleType - defines scale type of source video
 * @property normalizedCropRect - defines source video frame internal composition coordinates and dimensions in range 0f..1f.
 * 
 * @see [VideoScaleType]
 */
data class VideoDrawParams internal constructor(
    val scaleType: VideoScaleType,
    val normalizedCropRect: RectF
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoDrawParams> = object : Parcelable.Creator<VideoDrawParams> {
            // Fields are read in the order writeToParcel writes them. The class's loader lets the
            // nested values be instantiated, and !! throws if a null was written.
            override fun createFromParcel(parcel: Parcel) = VideoDrawParams(
                scaleType = parcel.readParcelable(
                    VideoDrawParams::class.java.classLoader
                )!!,
                normalizedCropRect = parcel.readParcelable(
                    VideoDrawParams::class.java.classLoader
                )!!
            )

            override fun newArray(size: Int) = arrayOfNulls<VideoDrawParams>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * writeParcelable records each value's class name, so the scale type's exact subtype is
     * restored.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeParcelable(scaleType, flags)
        writeParcelable(normalizedCropRect, flags)
    }
}
