/*
 * Data needed to create a sticker effect: image buffer, size, URL and identity.
 */
package app.editor.drafts

import java.nio.ByteBuffer

data class StickerEffectCreationParams(
    val stickerBuffer: ByteBuffer,
    val width: Int,
    val height: Int,
    val hiResUrl: String,
    val title: String,
    val id: String,
)
