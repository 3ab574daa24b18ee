/*
 * Tracks one export of the editor result: it picks the output format and output URI, reports
 * whether any setting forces a re-render, and starts the render. prepareOutputUri fills outputUri
 * and exportFormat, and saveResult then either lets the live GroundView from EditorShowState
 * render, keeping the callback for notifyExportDone, or renders offscreen on a worker thread until
 * isExporting turns false. Both paths deliver the result on the main thread through
 * SaveResultRunnable. That result carries whatever outputUri holds at delivery time, so the URI
 * should be prepared before the render finishes.
 */
package ly.img.android.pesdk.backend.model.state

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.selrevel.R
import java.io.File
import java.io.IOException
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageFileFormat
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.ThreadUtils
import app.video.composition.OperationChain
import app.video.composition.RoxOperation
import app.editor.sdk.core.common.resources.ResourceUtils
import sdk.imaging.android.editor.utils.exportTo

class EditorSaveState : ImglyState() {
    /**
     * Target of the export; it stays null when temp-file creation fails or the export target has
     * not yet answered.
     */
    var outputUri: Uri? = null
    /**
     * A null value makes resolveExportFormat fall back to SaveSettings; once resolved, it holds
     * the concrete format.
     */
    var exportFormat: ExportFormat? = ExportFormat.AUTO

    /**
     * Set only while a live-view render is pending, so that notifyExportDone can deliver the
     * result once.
     */
    private var resultCallback: SaveResultCallback? = null

    /**
     * Volatile because the worker's render loop polls it while another thread clears it to end the
     * export.
     */
    @Volatile
    var isExporting: Boolean = false

    /**
     * Returns the concrete format and caches it in exportFormat, so later calls skip SaveSettings
     * until prepareOutputUri nulls the field again.
     */
    fun resolveExportFormat(): ExportFormat {
        val defaultFormat: ExportFormat = exportFormat ?: getStateByKClass(SaveSettings::class).exportFormat

        val resolved = if (defaultFormat == ExportFormat.AUTO) {
            val loadState = getState(LoadState::class.java)

            if (loadState.sourceType == LoadState.SourceType.IMAGE) {
                // A missing image source counts as UNSUPPORTED, whose ordinal is not in the PNG
                // list, so it ends as JPEG.
                val imageFormat = loadState.imageSource?.imageFormat
                    ?: ImageFileFormat.UNSUPPORTED
                // Image formats at these enum positions are exported as PNG
                when (imageFormat.ordinal) {
                    1, 6 -> ExportFormat.IMAGE_PNG
                    else -> ExportFormat.IMAGE_JPEG
                }
            } else {
                // Any source that is not an image is exported as MP4.
                ExportFormat.VIDEO_MP4
            }
        } else {
            defaultFormat
        }
        exportFormat = resolved
        return resolved
    }

    /**
     * Uses the non-short-circuit or, so every listed setting is queried even after one is found
     * enabled.
     */
    fun needsRendering(excludeTrim: Boolean): Boolean {

        // Settings are looked up by their class name
        var needsRendering =
            isSettingEnabled("ly.img.android.pesdk.backend.model.state.TransformSettings") or
                    isSettingEnabled("ly.img.android.pesdk.backend.model.state.FilterSettings") or
                    isSettingEnabled("ly.img.android.pesdk.backend.model.state.FocusSettings") or
                    isSettingEnabled("ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings") or
                    isSettingEnabled("ly.img.android.pesdk.backend.model.state.AudioOverlaySettings")

        // For this one product value, the video composition setting also counts.
        if (product == IMGLYProduct.VESDK) {
            needsRendering = needsRendering or
                    isSettingEnabled("ly.img.android.pesdk.backend.model.state.VideoCompositionSettings")
        }

        // Callers that handle trimming themselves pass true to leave TrimSettings out of the
        // decision.
        if (!excludeTrim) {
            needsRendering = needsRendering or isSettingEnabled("ly.img.android.pesdk.backend.model.state.TrimSettings")
        }

        // Layers count only when the handler is a StateHandler that already holds a
        // LayerListSettings model reporting isValid(); any other case gives false.
        val settingsHolder = getHandler()
        val layersChanged = settingsHolder is StateHandler &&
                (settingsHolder.stateModels[StateHandler.resolveStateKey(LayerListSettings::class.java)] as Settings<*>?)
                    ?.isValid() == true

        return needsRendering or layersChanged
    }

    fun prepareOutputUri(activity: Activity, block: () -> Unit) {
        // Clears the previous result so resolveExportFormat reads SaveSettings again instead of
        // reusing an earlier export's format.
        outputUri = null
        exportFormat = null

        val saveSettings = getStateByKClass(SaveSettings::class)
        val exportMode = saveSettings.outputTypeValue
        when (exportMode.ordinal) {
            // Output to the uri given in the save settings
            1 -> {
                outputUri = saveSettings.outputUri
                block()
            }
            // Output to a temporary file
            0 -> {
                try {
                    val suffix = resolveExportFormat().extension
                    outputUri = Uri.fromFile(File.createTempFile("imgly_", suffix))
                } catch (e: IOException) {
                    // On failure, outputUri stays null but block still runs, so callers must
                    // handle a null target.
                    e.printStackTrace()
                }
                block()
            }
            // Output to the export target, the uri is delivered asynchronously
            2 -> {
                val format = resolveExportFormat()
                exportTo(
                    activity,
                    format,
                    saveSettings.outputFolder ?: "",
                    SaveSettings.convertFileName(saveSettings.outputName ?: System.currentTimeMillis().toString()),
                    { uri ->
                        outputUri = uri
                        block()
                    }
                )
            }
            else -> Unit
        }
    }

    fun saveResult(
        autoSaveContext: Context?,
        callback: SaveResultCallback,
        onResultSaveProgress: ProgressState.ProgressListener?
    ) {
        // isExporting is set before EXPORT_START so that listeners already see the export as
        // running.
        isExporting = true
        notifyChanged("EditorSaveState.EXPORT_START")

        // A live GroundView does the rendering; its export's last operation later calls
        // notifyExportDone, which uses the callback kept here.
        val reusedRenderer = getState(EditorShowState::class.java)
            .overlayDrawer?.also {
                this.resultCallback = callback

                it.allowBackgroundRender = true
            }

        if (reusedRenderer == null) {
            this.resultCallback = null
            // The offscreen path requires a non-UI caller, even though the work itself is queued
            // on the worker.
            check(!ThreadUtils.thisIsUiThread())
            ThreadUtils.getWorker().addTask(object : ThreadUtils.WorkerThreadRunnable("EditorSaveState.saveResult") { override fun run() {
                val stateHandler: StateHandler = this@EditorSaveState.stateHandler
                    ?: (getHandler() as SettingsList).let { StateHandler(autoSaveContext, it.product, it) }
                stateHandler[LoadState::class].loadSource()

                stateHandler[EditorShowState::class].apply {
                    // The offscreen render has no view, so a fixed 1000×1000 rect gives
                    // EditorShowState a size to fit the crop into.
                    viewRect.set(0, 0, 1000, 1000)
                    notifyChanged("EditorShowState.CHANGE_SIZE")
                }

                val renderer = OperationChain(stateHandler, true)
                val exportOperations = ResourceUtils.recursiveClasses(
                    R.array.imgly_operator_export_stack,
                    RoxOperation::class.java
                )
                renderer.chainOperations(exportOperations.copyOf(), true)

                onResultSaveProgress?.let {
                    stateHandler[ProgressState::class].progressListener = it
                }

                val progressState: ProgressState = stateHandler[ProgressState::class]

                // compareAndSet sends EXPORT_START only once, even if another path already marked
                // the progress state as exporting.
                if (progressState.exporting.compareAndSet(false, true)) {
                    progressState.notifyChanged("ProgressState.EXPORT_START")
                }

                ResourceUtils.log("Renderer", "start rendering")
                // The do-while renders at least one frame and keeps rendering until isExporting is
                // cleared elsewhere.
                do {
                    ResourceUtils.log("Renderer", "render frame")
                    renderer.render(false)
                    ResourceUtils.log("Renderer", "after render frame")
                } while (isExporting)

                ResourceUtils.log("Renderer", "render done")

                val srcUri = stateHandler[LoadSettings::class].source
                // The output URI is read at this point and passed along, so later changes to the
                // field do not reach the callback.
                val outUri = outputUri

                ThreadUtils.runOnMainThread(SaveResultRunnable(callback, stateHandler, srcUri, outUri))
            } })
        }
    }

    /**
     * The export's last operation has written the result: EXPORT_DONE, and an export rendered by the live view
     * hands its result to the callback that saveResult kept (the offscreen export delivers its own).
     */
    fun notifyExportDone() {
        notifyChanged("EditorSaveState.EXPORT_DONE")
        // The callback is cleared before delivery so that a second call delivers nothing; without
        // a handler, the result is dropped.
        val callback = resultCallback ?: return
        resultCallback = null
        val handler = stateHandler ?: return
        ThreadUtils.runOnMainThread(SaveResultRunnable(callback, handler, handler[LoadSettings::class].source, outputUri))
    }

    /**
     * Carries fixed values from the render thread to the main thread and calls the callback there.
     */
    private class SaveResultRunnable(
        private val callback: SaveResultCallback,
        private val stateHandlerSource: StateHandler,
        private val srcUri: Uri?,
        private val outUri: Uri?
    ) : ThreadUtils.MainThreadRunnable() {

        override fun run() {
            callback.onResult(stateHandlerSource, srcUri, outUri)
        }
    }

    interface SaveResultCallback {
        fun onResult(stateHandlerSource: StateHandler?, srcUri: Uri?, outUri: Uri?)
    }
}
