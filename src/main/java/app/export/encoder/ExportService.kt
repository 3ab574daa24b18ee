/*
 * Declares the asynchronous export operations: a cover preview that yields a Result, a frame
 * export that reports progress to a listener, and cancellation.
 */
package app.export.encoder

import app.export.ExportListener
import app.export.ExportResultData
import app.export.ExportTaskParams
import app.export.ExportedPreview
import kotlinx.coroutines.Deferred

interface ExportService {

    fun exportPreview(params: ExportTaskParams): Deferred<Result<ExportedPreview>>

    fun exportFrames(
        params: ExportTaskParams,
        progressListener: ExportListener
    ): Deferred<List<ExportResultData>>

    fun cancel()
}
