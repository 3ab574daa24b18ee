package com.fenriro.sdk.core

import android.media.MediaFormat
import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale

/**
 * Sorts media into video, picture or audio by file extension. For video it can also use codec MIME
 * types. Anything not matched is UNKNOWN.
 */
enum class SupportedMediaResourceType(val supportedFormats: Set<String>) {
    VIDEO(setOf("mp4", "mov", MediaFormat.MIMETYPE_VIDEO_AVC, MediaFormat.MIMETYPE_VIDEO_HEVC)),
    PICTURE(setOf("jpg", "gif", "heic", "raf", "nef", "cr2", "jpeg", "png", "bmp")),
    AUDIO(setOf("mp3", "aac", "wav", "ogg", "m4a", "flac")),
    UNKNOWN(emptySet());

    companion object {
        fun fromFileName(fileName: String): SupportedMediaResourceType {
            // An English-locale lowercase keeps matching free of locale casing rules; a name with
            // no dot gives an empty extension, hence UNKNOWN.
            val extension = File(fileName).extension.lowercase(Locale.ENGLISH)
            return if (VIDEO.supportedFormats.contains(extension)) {
                VIDEO
            } else if (PICTURE.supportedFormats.contains(extension)) {
                PICTURE
            } else if (AUDIO.supportedFormats.contains(extension)) {
                AUDIO
            } else {
                UNKNOWN
            }
        }

        fun fromMimeType(mimeType: String): SupportedMediaResourceType {
            // A MIME type the platform cannot map gives an empty string, which matches no set.
            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(mimeType).orEmpty()
            return if (VIDEO.supportedFormats.contains(extension)) {
                VIDEO
            } else if (PICTURE.supportedFormats.contains(extension)) {
                PICTURE
            } else if (AUDIO.supportedFormats.contains(extension)) {
                AUDIO
            } else {
                UNKNOWN
            }.takeIf { it != UNKNOWN }
                ?: if (VIDEO.supportedFormats.contains(mimeType)) {
                    VIDEO
                } else {
                    UNKNOWN
                }
        }
    }
}
