/*
 * Pairs an export Result with the VideoInfo it belongs to.
 */
package app.export

import app.editor.export.VideoInfo

data class ExportResultData(
    val result: Result<Any>,
    val info: VideoInfo
)
