package com.fenriro.sdk.ve.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Describes how source video will be scale into output video. Currently the following types are available:
 * - [VideoScaleType.CenterCrop]
 * - [VideoScaleType.CenterInside]
 */
sealed class VideoScaleType : Parcelable {

    /**
     * Allows smaller source video to be zoomed to fit the output video frame.
     */
    class CenterCrop internal constructor() : VideoScaleType() {

        companion object {

            @JvmField
            val instance = CenterCrop()

            @JvmField
            val CREATOR: Parcelable.Creator<CenterCrop> = object : Parcelable.Creator<CenterCrop> {

                // Discards the placeholder int and returns the shared instance, so CenterCrop
                // identity survives parcelling.
                override fun createFromParcel(parcel: Parcel): CenterCrop {
                    // It's a singleton
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<CenterCrop>(size)
            }
        }

        override fun describeContents() = 0

        /**
         * Writes a placeholder int only, matching the readInt in CREATOR.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)


    }

    /**
     * Allows to configure view of smaller source video into output video frame.
     *
     * @property backgroundType - defines which background will be used around the smaller source video
     *
     * @see VideoBackgroundType
     */
    data class CenterInside(val backgroundType: VideoBackgroundType) : VideoScaleType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CenterInside> = object :
                Parcelable.Creator<CenterInside> {
                // This class's loader is used to find the background's CREATOR; !! throws if a
                // null background was parcelled.
                override fun createFromParcel(parcel: Parcel) =
                    CenterInside(
                        parcel.readParcelable(CenterInside::class.java.classLoader)!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<CenterInside>(size)

            }
        }

        override fun describeContents() = 0

        /**
         * writeParcelable stores the background's class name, so Black or Blur comes back as the
         * same subtype.
         */
        override fun writeToParcel(out: Parcel, flags: Int) =
            out.writeParcelable(backgroundType, flags)
    }
}
