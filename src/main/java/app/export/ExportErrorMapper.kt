/*
 * Maps a thrown exception to an ExportError category.
 */
package app.export

import com.fenriro.sdk.export.data.ExportError

interface ExportErrorMapper {
    fun toExportError(throwable: Throwable): ExportError
}
