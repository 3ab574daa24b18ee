/*
 * Maps a cursor row straight to an image resource by delegating to the loader's picture reader,
 * with no media-type check.
 */
package com.fenriro.sdk.gallery.domain

import android.database.Cursor
import app.gallery.model.ImageGalleryResource
import app.sdk.kit.gallery.picker.GalleryMediaContentLoader

class PictureMapper(private val loader: GalleryMediaContentLoader) : (Cursor) -> ImageGalleryResource? {

    override fun invoke(cursor: Cursor): ImageGalleryResource? {
        return loader.readPicture(cursor)
    }
}
