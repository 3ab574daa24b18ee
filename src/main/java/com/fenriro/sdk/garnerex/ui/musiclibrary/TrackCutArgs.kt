/*
 * Bundles a track, the video length in milliseconds and optional raw sound data into one
 * Parcelable, with equality and hashing over all three fields. writeToParcel and createFromParcel
 * must keep the same field order: track, then the long, then the nullable parcelable.
 */
package com.fenriro.sdk.garnerex.ui.musiclibrary

import android.os.Parcel
import android.os.Parcelable
import com.fenriro.sdk.garnerex.domain.DurationTrackData
import com.fenriro.sdk.core.domain.SoundRawData
import kotlinx.parcelize.parcelableCreator

class TrackCutArgs(
    val track: DurationTrackData,
    val videoDurationMs: Long,
    val soundRawData: SoundRawData?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The track is written inline with no class name, so reading it back must call
        // DurationTrackData's own creator directly.
        track.writeToParcel(out, flags)
        out.writeLong(videoDurationMs)
        // writeParcelable records the class name or a null marker, so a null soundRawData reads
        // back as null.
        out.writeParcelable(soundRawData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackCutArgs> = object : Parcelable.Creator<TrackCutArgs> {
            override fun createFromParcel(parcel: Parcel): TrackCutArgs {
                val accessSoundTrackData = parcelableCreator<DurationTrackData>().createFromParcel(parcel)
                val videoDurationMs = parcel.readLong()
                // TrackCutArgs' class loader resolves the SoundRawData class whose name was
                // recorded by writeParcelable.
                val soundRawData = parcel.readParcelable<SoundRawData>(
                    TrackCutArgs::class.java.classLoader
                )
                return TrackCutArgs(accessSoundTrackData, videoDurationMs, soundRawData)
            }

            override fun newArray(size: Int): Array<TrackCutArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "TrackCutArgs(track=" + track +
                ", videoDurationMs=" + videoDurationMs +
                ", soundRawData=" + soundRawData +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackCutArgs) return false

        if (track != other.track) return false
        if (videoDurationMs != other.videoDurationMs) return false
        if (soundRawData != other.soundRawData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = track.hashCode()
        // Each field is folded in with the usual multiply-by-31 step, and a null soundRawData adds
        // 0.
        result = 31 * result + videoDurationMs.hashCode()
        result = 31 * result + (soundRawData?.hashCode() ?: 0)
        return result
    }
}
