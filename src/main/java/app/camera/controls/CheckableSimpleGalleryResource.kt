/*
 * Pairs a gallery media item with its checked and uncheckable flags.
 */
package app.camera.controls

import app.media.io.item.MediaItem

data class CheckableSimpleGalleryResource(val data: MediaItem, val checked: Boolean, val uncheckable: Boolean)
