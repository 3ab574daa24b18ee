/*
 * Lists and looks up images and videos from the device's shared MediaStore, turning cursor rows
 * into MediaItem objects. getItems queries the external files collection once for images plus
 * videos of allowed MIME types and a minimum duration, newest first, maps each row through
 * createMediaResource and caches the list until release clears it. findByUri resolves a single
 * content URI with a projection chosen from its MIME type. getUri returns the newest video that
 * the injected validator accepts, or failing that the newest such image. Both listing queries take
 * their selection from buildMediaTypeSelection, so the video filtering rules live in one place.
 */
package com.fenriro.sdk.core.data

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.camera.control2.isNotEmptyUri
import app.media.io.item.EmptyMediaItem
import app.media.io.item.MediaItem
import app.media.io.item.MediaItemProvider
import app.media.io.item.PictureMediaItem
import app.media.io.item.VideoMediaItem
import app.media.util.MediaUriValidator
import app.media.util.Releasable
import app.media.util.UriProvider
import com.fenriro.sdk.core.SupportedMediaResourceType
import com.fenriro.sdk.core.media.MediaType

internal open class EditorMediaContentLoader(
    private val context: Context,
    private val minDurationMs: Long,
    private val validationWrapper: MediaUriValidator
) : Releasable, UriProvider, MediaItemProvider {

    /**
     * Result of the first getItems query; null until then and again after release.
     */
    private var cachedItems: List<MediaItem>? = null

    override fun getItems(): List<MediaItem> = cachedItems ?: run {
        val cursor = context.contentResolver.query(
            filesUri,
            videoProjection,
            buildMediaTypeSelection(listOf(MediaType.Image, MediaType.Video)),
            null,
            "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
        )
        // extractList walks the rows from the cursor's start position; rows whose item has a
        // sourceUri that fails isNotEmptyUri are dropped.
        val result = cursor.extractList { createMediaResource(it) }.filter {
            it.sourceUri.isNotEmptyUri()
        }

        // A null cursor from query yields an empty list through extractList, and the safe call
        // skips closing it.
        cursor?.close()

        result.also {
            cachedItems = it
        }
    }

    private fun createMediaResource(cursor: Cursor): MediaItem {
        // Rows without a MIME type become EmptyMediaItem; otherwise the MIME type picks the
        // branch, and audio or unknown types also yield EmptyMediaItem.
        val mime = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)) ?: return EmptyMediaItem()
        return when (SupportedMediaResourceType.fromMimeType(mime)) {
            SupportedMediaResourceType.VIDEO -> {
                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID))
                // The item URI is built on the video collection from the row id, not on the files
                // collection the row came from.
                val videoUri = ContentUris.withAppendedId(videoUri, id)

                val album = cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME).let {
                    if (cursor.isNull(it)) {
                        null
                    } else {
                        cursor.getString(it)
                    }
                } ?: ""

                val fileName = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME).let {
                    if (cursor.isNull(it)) {
                        null
                    } else {
                        cursor.getString(it)
                    }
                } ?: videoUri.lastPathSegment

                // Duration is read as a string and parsed; a null column or non-numeric text both
                // give 0.
                val duration = cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION).let {
                    if (cursor.isNull(it)) {
                        null
                    } else {
                        cursor.getString(it)?.toLongOrNull()
                    }
                } ?: 0L

                // Prefixing the id keeps names distinct for files that share a display name, e.g.
                // id 42 and clip.mp4 give 42-clip.mp4; with no display name the URI's last
                // segment, the id, is used, giving 42-42.
                val mediaResourceName = "$id-$fileName"

                VideoMediaItem(
                    videoUri,
                    mediaResourceName,
                    album,
                    duration,
                    validationWrapper.validate(videoUri)
                )
            }

            SupportedMediaResourceType.PICTURE -> {
                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID))
                val photoUri = ContentUris.withAppendedId(imageUri, id)

                val album = cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME).let {
                    if (cursor.isNull(it)) {
                        null
                    } else {
                        cursor.getString(it)
                    }
                } ?: ""
                val fileName = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME).let {
                    if (cursor.isNull(it)) {
                        null
                    } else {
                        cursor.getString(it)
                    }
                } ?: photoUri.lastPathSegment

                val mediaResourceName = "$id-$fileName"

                PictureMediaItem(
                    photoUri,
                    mediaResourceName,
                    album,
                    validationWrapper.validate(photoUri)
                )
            }

            SupportedMediaResourceType.AUDIO, SupportedMediaResourceType.UNKNOWN -> EmptyMediaItem()
        }
    }

    /**
     * Drops the cached list so the next getItems call queries MediaStore again.
     */
    override fun release() {
        cachedItems = null
    }

    override fun findByUri(uri: Uri): MediaItem {
        // Only content URIs are accepted; any other scheme throws IllegalArgumentException before
        // any query runs.
        require(uri.scheme == ContentResolver.SCHEME_CONTENT) {
            "Wrong uri scheme passed to convert into SimpleGalleryResource"
        }
        val mime = context.contentResolver.getType(uri).orEmpty()
        // Video and picture MIME types get their own projection; any other type, including an
        // unresolved one, gets an empty projection array.
        val scopeStorageProjection = when (SupportedMediaResourceType.fromMimeType(mime)) {
            SupportedMediaResourceType.VIDEO -> videoProjection
            SupportedMediaResourceType.PICTURE -> imageProjection
            else -> arrayOf()
        }
        val cursor = context.contentResolver.query(uri, scopeStorageProjection, null, null, null)

        // use closes the cursor; a null cursor or one with no rows both fall back to
        // EmptyMediaItem.
        return cursor?.use {
            if (it.moveToFirst()) createMediaResource(it) else null
        } ?: EmptyMediaItem()
    }

    override fun getUri(): Uri? {
        // Videos are preferred: images are queried only when no video row passes validation.
        return queryMediaIds(listOf(MediaType.Video))
            .findFirstValidUri()
            ?: queryMediaIds(listOf(MediaType.Image)).findFirstValidUri()
    }

    /**
     * Only id and date columns are fetched, newest first, with the same selection rules as
     * getItems.
     */
    private fun queryMediaIds(mediaTypes: List<MediaType>) = context.contentResolver.query(
        filesUri,
        idAndDateProjection,
        buildMediaTypeSelection(mediaTypes),
        null,
        "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
    )

    /**
     * Returns an empty string where the column value is null.
     */
    fun Cursor.getStringOrEmpty(index: Int): String = getString(index) ?: ""

    /**
     * Scans rows in cursor order and stops at the first whose files-collection URI the validator
     * reports as VALID_FILE; the cursor is closed on both the non-empty and empty paths, and a
     * null cursor returns null.
     */
    private fun Cursor?.findFirstValidUri(): Uri? {
        return this?.let { cursor ->
            if (moveToFirst()) {
                var uri: Uri? = null
                var isValid = false
                do {
                    val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID))
                    uri = ContentUris.withAppendedId(filesUri, id)
                    isValid = validationWrapper.validate(uri) == MediaValidationResultType.VALID_FILE
                } while (!isValid && cursor.moveToNext())
                close()
                // uri holds the last row checked, so isValid decides whether it is returned.
                if (isValid) uri else null
            } else {
                close()
                null
            }
        }
    }

    /**
     * Each moveToNext advances before mapping, so a fresh cursor, positioned before its first row,
     * yields every row, and the sequence ends at the first false; the cursor is not closed here.
     */
    fun <T> Cursor?.extractList(mapFunction: (Cursor) -> T) =
        if (this != null) {
            generateSequence {
                if (this.moveToNext()) this else null
            }.map(mapFunction).toList()
        } else {
            emptyList()
        }

    /**
     * With minDurationMs 3000 this produces ((mime_type='video/mp4' OR mime_type='video/avc' OR
     * mime_type='video/quicktime') AND duration >= 3000).
     */
    private fun buildVideoSelection() = buildString {
        val conditions = videoMimeTypes.map {
            "${MediaStore.Video.Media.MIME_TYPE}='$it'"
        }
        append("((")
        conditions.forEachIndexed { index, condition ->
            append(condition)
            if (index < conditions.size - 1) {
                append(" OR ")
            }
        }
        append(") AND ${MediaStore.Video.Media.DURATION} >= $minDurationMs)")
    }

    /**
     * Video and image conditions are joined with OR, so a row matches if it is an allowed video
     * long enough or any image; an empty collection yields an empty string.
     */
    fun buildMediaTypeSelection(mediaTypes: Collection<MediaType>) = buildString {
        val isVideoIncluded = mediaTypes.contains(MediaType.Video)
        if (isVideoIncluded) {
            append(buildVideoSelection())
        }
        val isImageIncluded = mediaTypes.contains(MediaType.Image)
        if (isImageIncluded) {
            if (isVideoIncluded) {
                append(" OR ")
            }

            @Suppress("DEPRECATION")
            append(
                "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}"
            )
        }
    }

    companion object {
        private val videoMimeTypes = setOf("video/mp4", "video/avc", "video/quicktime")
        /**
         * Rows are queried from the files collection, which holds both images and videos, while
         * items are addressed through the per-type collections below.
         */
        private val filesUri: Uri = MediaStore.Files.getContentUri("external")
        private val videoUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        private val imageUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        private val idAndDateProjection =
            arrayOf(
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATE_ADDED,
            )

        /**
         * Used both for the combined listing and for video lookups; it includes every column
         * createMediaResource reads.
         */
        private val videoProjection =
            arrayOf(
                MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
                MediaStore.Video.VideoColumns.MIME_TYPE,
                MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DURATION
            )

        /**
         * Omits DURATION, which only the video branch of createMediaResource reads.
         */
        private val imageProjection =
            arrayOf(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.MIME_TYPE,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
            )
    }
}
