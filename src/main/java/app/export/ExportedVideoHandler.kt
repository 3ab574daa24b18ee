/*
 * Contract for receiving a finished exported video; being suspend, a handler may do asynchronous
 * work.
 */
package app.export

import com.fenriro.sdk.export.data.ExportedVideo

interface ExportedVideoHandler {
    suspend fun onExported(export: ExportedVideo)
}
