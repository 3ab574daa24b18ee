/*
 * Reads images and videos from the device media store and turns cursor rows into gallery resources
 * and albums. getAlbums returns images only and getFolders returns videos only. loadMedia returns
 * a mixed list from the files table, and searchMedia groups that table into per-bucket albums plus
 * a parent album. All of them sort newest first by DATE_ADDED. loadMedia keeps its result in
 * cachedMediaData, and only release() clears it.
 */
package app.gallery.picker

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.BaseColumns
import android.provider.MediaStore

import com.fenriro.sdk.core.data.EditorMediaContentLoader
import com.fenriro.sdk.core.media.MediaType

import app.camera.control2.isNotEmptyUri
import app.gallery.model.Album
import app.gallery.model.ImageGalleryResource
import app.gallery.model.MediaResource
import app.gallery.model.VideoGalleryResource
import app.media.util.MediaUriValidator
import app.media.util.VideoMetadataReader

internal class GalleryMediaContentLoader(
    private val context: Context,
    minMediaDuration: Long,
    mediaValidationWrapper: MediaUriValidator,
) : EditorMediaContentLoader(context, minMediaDuration, mediaValidationWrapper),
    GalleryMediaLoader {

    companion object {
        private val PICTURES_URI: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        private val VIDEO_URI: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        /**
         * Files table, which searchMedia and loadMedia query with a media-type selection so that
         * one cursor can return both images and videos.
         */
        private val FILES_URI: Uri = MediaStore.Files.getContentUri("external")

        private val PICTURE_PROJECTION = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.DATE_ADDED
        )

        private val VIDEO_PROJECTION = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME
        )

        /**
         * readPicture and readVideo both read cursors built on this projection, so it must hold
         * every column either of them looks up by name.
         */
        private val MEDIA_PROJECTION = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.WIDTH
        )

        private val ALBUM_PROJECTION = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
        )
    }

    /**
     * Holds the result of the first loadMedia call; later calls return it until release() sets it
     * back to null.
     */
    private var cachedMediaData: List<MediaResource>? = null

    /**
     * Returns every image in the store, newest first, dropping any whose Uri fails isNotEmptyUri;
     * the cursor may be null, so it is closed with a safe call.
     */
    override fun getAlbums(): List<ImageGalleryResource> {
        val cursor = context.contentResolver.query(
            PICTURES_URI,
            PICTURE_PROJECTION,
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )
        val picturesList = cursor.extractList(::readPicture)
        cursor?.close()
        return picturesList.filter {
            it.sourceUri.isNotEmptyUri()
        }
    }

    override fun getFolders(): List<VideoGalleryResource> {
        // Unlike getAlbums, this query adds a video-only selection on top of the video table.
        val cursor = context.contentResolver.query(
            VIDEO_URI,
            VIDEO_PROJECTION,
            buildMediaTypeSelection(listOf(MediaType.Video)),
            null,
            MediaStore.Video.Media.DATE_ADDED + " DESC"
        )
        val videoList = cursor.extractList(::readVideo)
        cursor?.close()
        return videoList.filter {
            it.sourceUri.isNotEmptyUri()
        }
    }

    override fun searchMedia(
        parentAlbumTitle: String,
        mediaTypes: Collection<MediaType>
    ): List<Album> {
        val selection = buildMediaTypeSelection(mediaTypes)
        val mediaAlbumsMap = mutableMapOf<String, MutableList<Uri>>()
        val cursor = context.contentResolver.query(
            FILES_URI,
            ALBUM_PROJECTION,
            selection,
            null,
            "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
        )
        // Loops while rows remain; a null cursor ends the loop at once and leaves the map empty.
        while (cursor?.moveToNext() == true) {
            val mediaId = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID))
            // Rows with a null bucket name are grouped together under an empty title.
            val bucketName =
                cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
                    .let { columnIndex ->
                        if (cursor.isNull(columnIndex)) {
                            null
                        } else {
                            cursor.getString(columnIndex)
                        }
                    } ?: ""
            val mediaType = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE))
            // Any type other than image is addressed through the video table; for example, an
            // image row with id 42 becomes the images Uri with 42 appended.
            val mediaUri = ContentUris.withAppendedId(
                when (mediaType) {
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> PICTURES_URI
                    else -> VIDEO_URI
                },
                mediaId
            )
            // mutableMapOf keeps insertion order and rows arrive newest first, so buckets are
            // ordered by their newest item and each list starts with its newest Uri.
            mediaAlbumsMap.getOrPut(bucketName) { mutableListOf() }.add(mediaUri)
        }
        cursor?.close()

        // The parent album goes at index 0 and sums the child counts, e.g. albums of 3 and 5 give
        // 8; Uri.EMPTY stands in when getUri() returns null.
        return mediaAlbumsMap.map { entry ->
            val uri = entry.value.first()
            // The cover is the bucket's newest Uri, and first() cannot fail because getOrPut
            // creates a list only just before adding to it. With no rows, the result holds only
            // the parent album, with a count of 0.
            Album(
                sourceUri = uri,
                title = entry.key,
                itemsCount = entry.value.size,
                isParent = false,
                validationResult = null,
            )
        }.toMutableList().also { albums ->
            albums.add(
                0, Album(
                    sourceUri = getUri() ?: Uri.EMPTY,
                    title = parentAlbumTitle,
                    itemsCount = albums.sumOf { it.itemsCount },
                    isParent = true,
                    validationResult = null
                )
            )
        }
    }

    /**
     * Clears the cache before the base release, so the next loadMedia call queries the store
     * again.
     */
    override fun release() {
        cachedMediaData = null
        super.release()
    }

    /**
     * Returns cachedMediaData when it is set. Otherwise it queries the files table and maps each
     * row by its media type. The Uri filter then runs on either list before the result is stored
     * as the new cache.
     */
    override fun loadMedia(mediaTypes: Collection<MediaType>): List<MediaResource> {
        return cachedMediaData ?: run {
            val selection = buildMediaTypeSelection(mediaTypes)
            val cursor = context.contentResolver.query(
                FILES_URI,
                MEDIA_PROJECTION,
                selection,
                null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
            )
            // images and videos are mapped by their media type
            val mediaDataList = cursor.extractList { mediaCursor ->
                if (mediaCursor.getInt(mediaCursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)) ==
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                ) {
                    readPicture(mediaCursor)
                } else {
                    // Every row that is not an image is read as a video, whatever its type.
                    readVideo(mediaCursor)
                }
            }
            cursor?.close()
            mediaDataList
        }.filter {
            it.sourceUri.isNotEmptyUri()
        }.also {
            cachedMediaData = it
        }
    }

    /**
     * Maps the current cursor row to an image; the cursor must already be on a row and must
     * contain the id, bucket, mime type, width and height columns.
     */
    fun readPicture(cursor: Cursor): ImageGalleryResource {
        val mediaId = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID))
        val album = cursor.getStringOrEmpty(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
        val mimeType = cursor.getStringOrEmpty(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE))
        val width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH))
        val height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT))
        val contentUri = ContentUris.withAppendedId(PICTURES_URI, mediaId)
        return ImageGalleryResource(
            sourceUri = contentUri,
            album = album,
            mimeType = mimeType,
            width = width,
            height = height,
            validationResult = null,
        )
    }

    /**
     * Maps the current row to a video at speed 1 with audio assumed present. The duration is read
     * as text and becomes 0 when it does not parse as a Long; for example, "12500" gives 12500 ms.
     */
    fun readVideo(cursor: Cursor): VideoGalleryResource {
        val mediaId = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID))
        val duration = cursor.getStringOrEmpty(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)).toLongOrNull() ?: 0L
        val mimeType = cursor.getStringOrEmpty(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
        var width = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH))
        var height = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT))
        // A null bucket name gives an empty album string, not the constructor's "Others" default.
        val album = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            .let { columnIndex ->
                if (cursor.isNull(columnIndex)) {
                    null
                } else {
                    cursor.getString(columnIndex)
                }
            } ?: ""
        val contentUri = ContentUris.withAppendedId(VIDEO_URI, mediaId)
        // When the store gives 0 for either side, the size is read from the file itself; if that
        // fails, both sides keep the cursor values.
        if (width == 0 || height == 0) {
            val retriever = MediaMetadataRetriever()
            // If setDataSource throws, the retriever is released here, with any release error
            // swallowed, and getOrNull yields null, so the use block is skipped. On success, use
            // closes the reader after both sides are read.
            runCatching {
                VideoMetadataReader(retriever.apply {
                    setDataSource(context, contentUri)
                })
            }.onFailure { runCatching { retriever.release() } }.getOrNull()?.use { metadataRetriever ->
                width = metadataRetriever.getWidth()
                height = metadataRetriever.getHeight()
            }
        }
        return VideoGalleryResource(
            durationMs = duration,
            speed = 1f,
            sourceUri = contentUri,
            album = album,
            height = height,
            width = width,
            mimeType = mimeType,
            pipApplied = false,
            validationResult = null,
            containsAudio = true
        )
    }

}
