/*
 * Serializable value holding a session type, its video source list and an optional music track,
 * with equality and hashing over all three fields.
 */
package com.fenriro.sdk.core.data

import app.media.audio.MediaSourceInfo
import java.io.Serializable

class Session(
    val type: SessionType,
    val videoRecords: List<MediaSourceInfo>,
    val musicTrack: TrackData?,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Session) return false

        if (type != other.type) return false
        // List equality compares elements in order, so the same records in a different order make
        // sessions unequal.
        if (videoRecords != other.videoRecords) return false
        if (musicTrack != other.musicTrack) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + videoRecords.hashCode()
        result = 31 * result + (musicTrack?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Session(type=$type, videoRecords=$videoRecords, musicTrack=$musicTrack)"
    }


}
