/*
 * Maps a cursor row straight to a video resource by delegating to the loader's video reader, with
 * no media-type check.
 */
package com.fenriro.sdk.gallery.domain

import android.database.Cursor
import app.gallery.model.VideoGalleryResource
import app.sdk.kit.gallery.picker.GalleryMediaContentLoader

class VideoMapper(private val loader: GalleryMediaContentLoader) : (Cursor) -> VideoGalleryResource? {

    override fun invoke(cursor: Cursor): VideoGalleryResource? {
        return loader.readVideo(cursor)
    }
}
