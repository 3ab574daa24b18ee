/*
 * Runs a video export in the background and reports each stage through a LiveData of ExportResult.
 * startExport defers to a license check, and launchExport then exports a preview, the frames and
 * the additional export bundle in turn on an IO coroutine scope. Every setValue on resultData
 * switches to the main dispatcher, while stop posts from any thread and cancels both the job and
 * the export service. On success the preview and an analytics-derived meta file are written into
 * exportDir, each video is passed to the publish handler, and the session may be released.
 */
package com.fenriro.sdk.export.data

import android.net.Uri
import android.util.Log
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.editor.ExportEvent
import app.export.encoder.ExportService
import app.export.ExportCompletionCallback
import app.export.ExportController
import app.export.ExportErrorMapper
import app.export.ExportLicenseCallback
import app.export.ExportListener
import app.export.ExportStarter
import app.export.ExportState
import app.export.ExportTaskParams
import app.export.ExportedVideoHandler
import app.media.Dispatchers
import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

class ForegroundExportFlowManager(
    private val exportDataProvider: ExportService,
    private val exportSessionHelper: ExportCompletionCallback,
    private val exportDir: Uri,
    val releaseSessionOnSuccess: Boolean,
    private val publishManager: ExportedVideoHandler,
    private val errorParser: ExportErrorMapper,
    private val exportBundleProvider: ExportStarter,
    private val eventConverter: InternalSdkAnalytics.EventConverter
) : ExportController {

    /**
     * All export steps run on this IO scope; LiveData updates move to the main dispatcher through
     * withContext or launch.
     */
    private val scope = CoroutineScope(Dispatchers.ioDispatcher())
    /**
     * Starts at Idle; set with setValue only on the main dispatcher, and with postValue only from
     * stop.
     */
    @JvmField
    internal val resultData: MutableLiveData<ExportResult> = MutableLiveData(ExportResult.Idle)

    /**
     * Read by the progress listener: progress is forwarded only while this job is active, so
     * nothing is posted while the field is null.
     */
    @JvmField
    internal var exportJob: Job? = null

    override fun start() {
        // setValue here means start has to be called on the main thread.
        resultData.value = ExportResult.Idle

    }

    override fun stop(reason: ExportStopReason) {
        // Both the coroutine and the export service are cancelled, and postValue lets stop be
        // called from any thread.
        exportJob?.cancel()
        exportDataProvider.cancel()
        resultData.postValue(ExportResult.Stopped(reason))
    }

    override val result: LiveData<ExportResult>
        get() = resultData

    override val isRunning: Boolean
        get() = false

    override fun startExport(exportTaskParams: ExportTaskParams) {
        FenriroLicenseManager.getLicenseState(ExportLicenseCallback(this, exportTaskParams))
    }

    /**
     * The export itself, launched by [ExportLicenseCallback] once the license is valid.
     */
    fun launchExport(exportTaskParams: ExportTaskParams): Job {
            return scope.launch {
                // send export started state
                withContext(Dispatchers.mainDispatcher()) {
                    resultData.value = ExportResult.Progress(Uri.EMPTY)
                }

                // run mid start callback, only once
                with(exportTaskParams) {
                    // Clearing doOnStart after invoking it means a later launch with the same
                    // params skips the callback.
                    doOnStart?.invoke()
                    doOnStart = null
                }

                // export preview
                val previewAsync = exportDataProvider.exportPreview(exportTaskParams)
                // Suspends until the preview task completes; its Result decides whether the frame
                // export runs at all.
                val previewTaskData = previewAsync.await()

                if (previewTaskData.isFailure) {
                    withContext(Dispatchers.mainDispatcher()) {
                        resultData.value = ExportResult.Error(ExportError.PREVIEW_ERROR)
                    }

                    // Also cancels whatever job exportJob holds before leaving this coroutine.
                    exportJob?.cancel()
                    return@launch
                }

                val preview = previewTaskData.getOrThrow()
                withContext(Dispatchers.mainDispatcher()) {
                    resultData.value = ExportResult.Progress(preview.imageUri)
                }

                // export frames
                val exportListener = object : ExportListener {
                    private var currentPercentage = 0
                    private var exportedVideoUri: Uri? = null

                    // Each progress or finish event launches its own main-thread update with the
                    // latest values; after onProgress(40) and then onFinished, the second update
                    // carries percentage 40 and the output file's Uri.
                    private fun notifyProgressResult() {
                        if (exportJob?.isActive == true) {
                            scope.launch(Dispatchers.mainDispatcher()) {
                                resultData.value = ExportResult.Progress(
                                    preview = preview.imageUri,
                                    videoUri = exportedVideoUri,
                                    percentage = currentPercentage
                                )
                            }
                        }
                    }

                    override fun onProgress(percentage: Int) {
                        currentPercentage = percentage
                        notifyProgressResult()
                    }

                    override fun onFinished(output: File) {
                        exportedVideoUri = output.toUri()
                        notifyProgressResult()
                    }
                }

                val frameTasks = exportDataProvider.exportFrames(exportTaskParams, exportListener)
                val frags = frameTasks.await()

                // Both lists keep the order of frags, so videos[i] describes the outcome in
                // exportedVideoFile[i].
                val videos = frags.map { it.info }
                val exportedVideoFile = frags.map { it.result }

                // The bundle is requested before the results are checked, so it is awaited even
                // when a video failed.
                val expBundle =
                    exportBundleProvider.startExport(exportTaskParams.additionalExportData, videos)
                        .await()

                val results = exportedVideoFile
                // Three results with one failure give a Failure carrying that failure's exception;
                // an empty list has no exception, so the IllegalStateException fallback is used.
                val exportTaskState = if (
                    results.isNotEmpty() &&
                    results.all { it.isSuccess }
                ) {
                    ExportState.Success(results.map { it.getOrThrow() as ExportedVideo }, expBundle, preview)
                } else {
                    val errors = results.mapNotNull { it.exceptionOrNull() }
                    ExportState.Failure(
                        errors.firstOrNull()
                            ?: IllegalStateException("No exception in export video and preview tasks!")
                    )
                }

                if (exportTaskState is ExportState.Failure) {
                    val e = exportTaskState.exportedTaskException!!
                    Log.e(TAG, "Could not complete export video or preview!", e)
                    // The failure path reports ExportFinished here and returns, so the report near
                    // the end is reached only after the success checks.
                    InternalSdkAnalytics.report(ExportEvent.ExportFinished(videos, false))
                    withContext(Dispatchers.mainDispatcher()) {
                        resultData.value =
                            ExportResult.Error(errorParser.toExportError(e))
                    }
                    return@launch
                }

                // The check narrows exportTaskState to Success so the block below can read its
                // videoList and exportBundle.
                if (exportTaskState !is ExportState.Success) return@launch

                // This event is used only as content for the meta file; the report near the end
                // builds its own event from the final outcome.
                val successEvent = ExportEvent.ExportFinished(videos, true)
                Log.d(TAG, "Export video and preview finished successfully")


                // Any exception while writing files, including toFile on an exportDir that is not
                // a file Uri, becomes Error(EXPORT_RESULT_ERROR) and does not fail the coroutine.
                val exportResult = try {
                    // Collect all resulting data
                    with(exportTaskState) {
                        // save export meta

                        val exportDir = this@ForegroundExportFlowManager.exportDir.toFile()
                        if (!exportDir.exists()) {
                            exportDir.mkdirs()
                        }

                        // Fixed file names mean each export overwrites the previous meta and
                        // preview files in the same directory.
                        val metaFile = File(exportDir, MetaFile)
                        val previewFile = File(exportDir, PreviewFile)
                        // A preview Uri with no path yields Uri.EMPTY and no copy is made.
                        val previewUri = preview.imageUri.path?.let { path ->
                            // copy preview to export dir
                            File(path).copyTo(previewFile, overwrite = true)

                            previewFile.toUri()
                        } ?: Uri.EMPTY

                        // save analytics event as meta
                        val event = eventConverter.toParams(successEvent)
                        // The converted params map is serialized to a JSON string and stored as
                        // plain text.
                        val json = JSONObject(event).toString()
                        metaFile.writeText(json)

                        ExportResult.Success(
                            videoList = videoList,
                            preview = previewUri,
                            metaUri = metaFile.toUri(),
                            additionalExportData = exportBundle
                        )
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Could not complete exporting!", e)
                    ExportResult.Error(ExportError.EXPORT_RESULT_ERROR)
                }.also {
                    // Videos reach the publish handler only after every file step has succeeded.
                    if (it is ExportResult.Success) {
                        it.videoList.forEach { videoInfo ->
                            publishManager.onExported(videoInfo)
                        }
                    }
                }

                val isExportFinishedSuccessfully = exportResult is ExportResult.Success
                // The session is released only after a full success and only when the constructor
                // flag is set; a failure leaves it open.
                if (isExportFinishedSuccessfully && releaseSessionOnSuccess) {
                    // release export session after export results are obtained
                    exportSessionHelper.onComplete()
                }

                InternalSdkAnalytics.report(
                    ExportEvent.ExportFinished(
                        info = videos,
                        exportSuccess = isExportFinishedSuccessfully
                    )
                )

                // The final Success or Error is published last, after publishing, session release
                // and analytics.
                withContext(Dispatchers.mainDispatcher()) {
                    resultData.value = exportResult
                }
            }
    }

    companion object {
        /**
         * Names of the files written into exportDir after a successful export.
         */
        private const val PreviewFile = "exported_preview.png"
        private const val MetaFile = "exported_meta.txt"
        private const val TAG = "ExportFlowManager"
    }
}
