/*
 * Contract for running exports: start, stop with a reason, submit a task, observe results as
 * LiveData, and check whether an export is running.
 */
package app.export

import androidx.lifecycle.LiveData
import com.fenriro.sdk.export.data.ExportResult
import com.fenriro.sdk.export.data.ExportStopReason

interface ExportController {

    fun start()

    fun stop(reason: ExportStopReason)

    fun startExport(exportTaskParams: ExportTaskParams)

    val result: LiveData<ExportResult>

    val isRunning: Boolean
}
