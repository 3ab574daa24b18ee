/*
 * Base type for gallery images and videos. Identity is a UUID derived from the source Uri, and
 * both equals and hashCode use it, so any two resources with the same Uri are equal whatever their
 * other fields.
 */
package app.gallery.model

import android.net.Uri
import android.os.ParcelUuid

import com.fenriro.sdk.core.data.MediaValidationResultType

import java.util.UUID

abstract class MediaResource {

    abstract val sourceUri: Uri
    abstract val album: String
    abstract val width: Int
    abstract val height: Int
    abstract val validationResult: MediaValidationResultType?

    abstract val durationMs: Long


    /**
     * A name-based UUID built from the Uri string's bytes and recomputed on each access.
     */
    val uuid: ParcelUuid
        get() = ParcelUuid(sourceUri.toString().toByteArray().let { bytes ->
            UUID.nameUUIDFromBytes(bytes)
        })

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaResource) return false
        return this.uuid == other.uuid
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }
}
