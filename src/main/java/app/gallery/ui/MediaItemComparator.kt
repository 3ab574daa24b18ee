/*
 * Orders albums by item count, largest first, by swapping the compared arguments.
 */
package app.gallery.ui

import app.gallery.model.Album

internal class MediaItemComparator : Comparator<Album> {
    override fun compare(album1: Album, album2: Album): Int {
        return compareValues(album2.itemsCount, album1.itemsCount)
    }
}
