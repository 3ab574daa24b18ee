/*
 * Holds the volume and availability flag of two audio tracks and makes them Parcelable by hand.
 * writeToParcel and ParcelCreator must keep the same field order, which is original volume,
 * original flag, additional volume, additional flag. Each Boolean travels as an Int.
 */
package com.fenriro.sdk.core.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Data holder class to describe volume and availability for current original and additional audio tracks.
 */
data class AdvancedAudioVolumeParams(
    val originalVolume: Int,
    val originalAvailable: Boolean,
    val additionalVolume: Int,
    val additionalAvailable: Boolean
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(originalVolume)
        // true is written as 1 and false as 0, and the reader treats any nonzero value as true.
        out.writeInt(if (originalAvailable) 1 else 0)
        out.writeInt(additionalVolume)
        out.writeInt(if (additionalAvailable) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for it
         * when unparcelling.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<AdvancedAudioVolumeParams> = ParcelCreator()
    }

    internal class ParcelCreator : Parcelable.Creator<AdvancedAudioVolumeParams> {
        override fun createFromParcel(inp: Parcel): AdvancedAudioVolumeParams {
            val origVol = inp.readInt()
            val origAvail = inp.readInt() != 0
            val addVol = inp.readInt()
            val addAvail = inp.readInt() != 0
            return AdvancedAudioVolumeParams(origVol, origAvail, addVol, addAvail)
        }

        /**
         * The array starts filled with nulls and is filled in by the caller.
         */
        override fun newArray(size: Int): Array<AdvancedAudioVolumeParams?> = arrayOfNulls(size)
    }
}
