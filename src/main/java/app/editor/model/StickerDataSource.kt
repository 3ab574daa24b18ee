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
     * It can both throw and return null, so callers must handle both.
     */
    @Throws(StickerLoadingException::class)
    suspend fun loadStickerData(id: String, type: Int): StickerBundle?
}
