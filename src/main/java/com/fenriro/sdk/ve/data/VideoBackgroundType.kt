package com.fenriro.sdk.ve.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Describes background properties for video in case when it is smaller than export video frame.
 *
 * @see VideoScaleType
 */
sealed class VideoBackgroundType : Parcelable {

    /**
     * Solid black screen as a background.
     */
    class Black internal constructor() : VideoBackgroundType() {

        companion object {

            @JvmField
            val instance = Black()

            @JvmField
            val CREATOR: Parcelable.Creator<Black> = object : Parcelable.Creator<Black> {

                // Consumes the placeholder int from writeToParcel and returns the shared instance,
                // so every Black stays the same object.
                override fun createFromParcel(parcel: Parcel): Black {
                    // It's a singleton
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<Black>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    }

    /**
     * Zoomed in and blurred video frame.
     */
    data class Blur(val percent: Float) : VideoBackgroundType() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Blur> = object : Parcelable.Creator<Blur> {
                override fun createFromParcel(parcel: Parcel) =
                    Blur(
                        parcel.readFloat()
                    )

                override fun newArray(size: Int) = arrayOfNulls<Blur>(size)
            }
        }

        override fun describeContents() = 0

        /**
         * Only percent is written, and the CREATOR reads it back as one float; no range is
         * enforced.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeFloat(percent)
        }
    }
}
