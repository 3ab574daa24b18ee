/*
 * ExportedVideoHandler that ignores every exported video.
 */
package app.export

import com.fenriro.sdk.export.data.ExportedVideo

class ExportVideoSink : ExportedVideoHandler {
    override suspend fun onExported(video: ExportedVideo) = Unit
}
