/*
 * Turns one MediaStore cursor row into a media resource by checking its media-type column. Image
 * rows are read as pictures; every other media type is read as a video by the shared loader.
 */
package com.fenriro.sdk.gallery.domain

import android.database.Cursor
import android.provider.MediaStore
import app.gallery.model.MediaResource
import app.sdk.kit.gallery.picker.GalleryMediaContentLoader

class MediaDataMapper(private val loader: GalleryMediaContentLoader) : (Cursor) -> MediaResource? {

    override fun invoke(cursor: Cursor): MediaResource? {
        val mediaType = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE))
        return when (mediaType) {
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> {
                loader.readPicture(cursor)
            }
            else -> {
                // Any non-image type lands here, so a row that is neither image nor video is still
                // handed to readVideo.
                loader.readVideo(cursor)
            }
        }
    }
}
