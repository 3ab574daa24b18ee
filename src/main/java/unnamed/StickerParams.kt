package unnamed

/** A sticker picked for the object effect editor: its image bytes, size, name and type (the full-size GIF's URL, which the hi-res load reads). */
data class StickerParams(
    val data: ByteArray,
    val width: Int,
    val height: Int,
    val name: String,
    val type: String
)
