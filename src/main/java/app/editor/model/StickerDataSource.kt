package app.editor.model

import app.editor.drafts.StickerBundle
import com.fenriro.sdk.veui.data.StickerLoadingException
import java.io.File

interface StickerDataSource {
    @Throws(
        StickerLoadingException.DataSourceUnavailable::class,
        StickerLoadingException.NoDataSourceConnection::class,
        StickerLoadingException.NotFound::class
    )
    /**
     * Failure is reported only by throwing one of the listed exception subtypes.
     */
    suspend fun loadSticker(file: File, id: String)

    /**
     * One page of stickers for the query (trending for an empty one) from the given offset.
     */
    @Throws(StickerLoadingException::class)
    suspend fun loadStickerData(query: String, offset: Int): StickerBundle
}
