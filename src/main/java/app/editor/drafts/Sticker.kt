/*
 * Sticker entry holding an id, a title, and preview and original image URLs.
 */
package app.editor.drafts

data class Sticker(
    val id: String,
    val previewUrl: String,
    val originalUrl: String,
    val title: String,
)
