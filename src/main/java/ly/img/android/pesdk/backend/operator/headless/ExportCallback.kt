package ly.img.android.pesdk.backend.operator.headless

/**
 * Told about the steps of a background export run by [RenderService]; every step has a default that
 * does nothing, so a caller overrides only what it follows.
 */
interface ExportCallback {
    /** A frame of the export was rendered. */
    fun onExportStep(worker: RenderService.ExportWorker) {}

    /** The export of the worker's job has ended. */
    fun onExportDone(worker: RenderService.ExportWorker) {}
}
