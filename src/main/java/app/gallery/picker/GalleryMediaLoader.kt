/*
 * Declares how gallery media is fetched: resources filtered by media types, image resources from
 * getAlbums, video resources from getFolders, and albums matching a search query.
 */
package app.gallery.picker

import app.gallery.model.Album
import app.gallery.model.ImageGalleryResource
import app.gallery.model.MediaResource
import app.gallery.model.VideoGalleryResource
import com.fenriro.sdk.core.media.MediaType

interface GalleryMediaLoader {

    fun loadMedia(mediaTypes: Collection<MediaType>): List<MediaResource>

    fun getAlbums(): List<ImageGalleryResource>

    fun getFolders(): List<VideoGalleryResource>

    fun searchMedia(query: String, mediaTypes: Collection<MediaType>): List<Album>
}
