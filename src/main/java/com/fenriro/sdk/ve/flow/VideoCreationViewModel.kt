/*
 * Holds the collaborators of the video creation flow and the state that outlives activity
 * recreation, while flow steps live as extension functions on it. Media observation starts on
 * creation and stops in onCleared. Resource processing posts ConsumableEvent-wrapped
 * ProcessingState values to processingState, tracked through currentJob so cancelProcessing can
 * stop it. Export results are forwarded from the export controller, and session clearing wipes
 * draft storage, resets the audio track and releases caches and players before restarting from the
 * camera entry point.
 */
package com.fenriro.sdk.ve.flow

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.external.ExternalAnalyticsDispatcher
import app.editor.drafts.EditorStateHolder
import app.editor.drafts.ThumbCollectorPool
import app.editor.loading.sheet.LoadingScreenController
import app.editor.model.EditorConfig
import app.editor.model.EditorSessionHelper
import app.editor.model.EditorSessionHolder
import app.editor.model.RangeActivityListener
import app.export.ExportController
import app.export.ExportVideoSink
import app.export.ExportedVideoHandler
import app.media.SupportChecker
import app.media.effects.MediaResolver
import app.media.observer.MediaObserverController
import app.media.util.DraftRepository
import app.media.util.StateRestorable
import app.media.util.TrackSource2
import app.media.util.UriValidator
import app.player.PlayerPool
import app.player.config.AlertDisplayer
import app.ui.ext.ConsumableEvent
import app.ui.ext.UiRequestHandler
import app.ui.ext.deleteChildren
import app.ui.ext.deleteInvalidFiles
import app.ui.ext.nonNull
import app.ve.flow.observers.ExternalDraftInterceptor
import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.export.data.ExportResult
import com.fenriro.sdk.ve.domain.EntryPoint
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.ext.VideoEditorUtils
import com.fenriro.sdk.ve.flow.session.SessionManager
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.CoverProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
    This ViewModel maintains a flow of events between Activities and performs supporting actions.
    By virtue of the lifecycle, it is able to survive Activity recreations and save the state.
*/

class VideoCreationViewModel(
    val context: Context,
    private val mediaContentObserver: MediaObserverController,

    val editorConfig: EditorConfig,

    val coverProvider: CoverProvider,
    val exportParamsHolder: EditorSessionHolder,
    val musicEditorLauncher: RangeActivityListener,
    val exportFlowManager: ExportController,
    val effectsRepository: EditorStateHolder,
    val sessionHelper: EditorSessionHelper,
    val sdkCompatibilityDetector: SupportChecker,

    val cameraAudioTrackHolder: TrackSource2,
    val videoValidator: UriValidator,
    val imageValidator: UriValidator,
    publishManager: ExportedVideoHandler,

    // Providers:
    val confirmationDialogProvider: AlertDisplayer,
    val loadingDialogProvider: LoadingScreenController,
    val draftManager: DraftRepository,
    val draftsContentProvider: UiRequestHandler<Draft, FragmentActivity>,
    val sessionManager: SessionManager,
    val imageToVideoMaker: MediaResolver,
    val thumbCollectorsCache: ThumbCollectorPool,
    val videoPlayerProvider: PlayerPool,
    val externalDraftInterceptor: ExternalDraftInterceptor,
    val captionsApiServiceInitializer: StateRestorable,
    // Global analytics dispatcher that should should be used for collecting analytics event from the SDK module
    val externalSdkAnalyticsDispatcher: ExternalAnalyticsDispatcher
) : ViewModel() {

    /**
     * startObserving here pairs with stopObserving in onCleared. System.getProperty returns null
     * for an unset property, so the bundle then holds null for that key.
     */
    init {
        mediaContentObserver.startObserving()
        // the captions service's addresses and key are settings (the captions stand-in sets them); unset, no captions are made
        captionsApiServiceInitializer.restoreState(androidx.core.os.bundleOf(
            "ARG_API_KEY" to System.getProperty("captions.apiKey"),
            "ARG_CAPTIONS_UPLOAD_URL" to System.getProperty("captions.uploadUrl"),
            "ARG_CAPTIONS_TRANSCRIBE_URL" to System.getProperty("captions.transcribeUrl")))
    }

    /**
     * Forwards each result from the export controller into LiveData held by this ViewModel.
     */
    val exportResult: LiveData<ExportResult> =
        MediatorLiveData<ExportResult>().nonNull().apply {
            addSource(exportFlowManager.result) { result ->
                value = result
            }
        }

    val isExporting = exportFlowManager.isRunning
    /**
     * True when the publish handler is anything other than an ExportVideoSink; computed once, as
     * the constructor argument is not kept as a field.
     */
    val usesExternalPublish: Boolean = publishManager !is ExportVideoSink

    /**
     * Assigned by processSelectedResources; null until the first processing run.
     */
    var currentJob: Job? = null

    /**
     * Written with postValue from processing tasks and with setValue from cancelProcessing.
     */
    val processingState = MutableLiveData<ConsumableEvent<ProcessingState>>()

    /**
     * Must be set before processSelectedResources runs, since that function reads it both at
     * launch and as each task finishes.
     */
    var selectedResources: List<Uri> = emptyList()

    /**
     * Cancels the running processing job if there is one, clears the image resolver and posts a
     * terminal Failure with no cause; withError is passed on as isCancelled.
     */
    fun cancelProcessing(withError: Boolean) {
        currentJob?.cancel()
        imageToVideoMaker.clear()
        // setValue, so this must run on the main thread; the Failure replaces whatever progress
        // event was last set.
        processingState.value = ConsumableEvent(
            ProcessingState.Failure(cause = null, isCancelled = withError)
        )
    }

    /**
     * With null trackData every mask file path differs from it, so the predicate below holds for
     * all mask files.
     */
    fun clearCurrentSession(trackData: TrackData?) {
        val storage = draftManager.createStorage(null)
        storage.getThumbnailFile().deleteChildren()
        // Keep only the audio file of the given track
        storage.getMaskFile().listFiles()?.let { files ->
            files.deleteInvalidFiles { it.path != trackData?.localUri?.path }
        }
        storage.getDraftFile().deleteChildren()
        storage.getTempFile().deleteChildren()
        cameraAudioTrackHolder.setTrack(null)
        val currentDraft = draftManager.observeDraft().value
        // The draft is written back only when there is a stored session to drop: its preview and
        // duration describe the records just wiped.
        if (currentDraft != null && currentDraft.durationMs > 0L) {
            draftManager.addDraft(currentDraft.copy(preview = Draft.Preview.EMPTY, durationMs = 0L))
        }
        // Same release steps as discardLastSessionAndCreateNew, but run synchronously on the
        // caller's thread.
        thumbCollectorsCache.releaseAll()
        videoPlayerProvider.releaseAll(false)
        sessionManager.saveEntryPoint(entryPoint = EntryPoint.CAMERA)
    }

    /**
     * Builds the records before the session is cleared; URIs that createRecordRange cannot turn
     * into a record are dropped, so the result may be shorter than videos or empty.
     */
    fun importVideos(videos: Array<Uri>, entryPoint: EntryPoint): List<VideoRecordRange> {
        val records = videos.mapNotNull {
            VideoEditorUtils.createRecordRange(
                uri = it,
                context = context,
                isImageSource = false,
                extractMetadata = true
            )
        }
        clearCurrentSession(null)
        draftManager.saveDraft(draftManager.getCurrentDraft(), true, true)
        // Overrides the CAMERA entry point that clearCurrentSession has just saved.
        sessionManager.saveEntryPoint(entryPoint = entryPoint)
        return records
    }

    /**
     * Events carried by processingState: InProgress holds a percent from 0 to 100, Success the
     * converted ranges, and Failure a cause that is null when cancelProcessing posts it.
     */
    sealed class ProcessingState {

        data class InProgress(
            val progress: Int = 0
        ) : ProcessingState()

        data class Success(
            val videoRangeList: VideoRangeList
        ) : ProcessingState()

        data class Failure(
            val cause: Throwable?,
            val isCancelled: Boolean
        ) : ProcessingState()

    }

    override fun onCleared() {
        super.onCleared()
        mediaContentObserver.stopObserving()
    }

}
