package ly.img.android.pesdk.backend.operator.headless

import app.editor.sdk.core.common.resources.ResourceUtils
import app.video.composition.OperationChain
import app.video.composition.RoxOperation
import com.selrevel.R

/**
 * The render loop of one background export: on the service's GL thread it chains the export
 * operations for the job's own state and renders until the save state reports the export finished
 * (the last operation writes the result and clears it), then hands the job back to the service.
 */
class ExportLoop(private val worker: RenderService.ExportWorker) {

    private val renderer = OperationChain(worker.job.stateHandler, true).apply {
        chainOperations(
            ResourceUtils.recursiveClasses(R.array.imgly_operator_export_stack, RoxOperation::class.java).copyOf(),
            true
        )
    }

    /** Renders until the export ends, then hands the job back to the service. Runs on its GL thread. */
    fun run(service: RenderService) {
        while (renderStep()) {
            // the last operation clears the save state's export flag when the result is written
        }
        worker.callback.onExportDone(worker)
        service.executeFromServiceThread { service.notifyBackgroundExportDone(worker.job) }
    }

    /** Renders one pass; returns true while the export still runs. */
    fun renderStep(): Boolean {
        renderer.render(false)
        worker.onLoop()
        worker.callback.onExportStep(worker)
        return worker.editorSaveState.isExporting
    }
}
