/*
 * Turns the selected URIs into video record ranges and reports the outcome through
 * processingState. Each URI is typed once by its MIME type, and pictures add slideshow duration
 * that is checked against the session's time allowance before any work starts. Each URI is then
 * validated and converted in its own async task on the default dispatcher. A shared atomic counter
 * drives percent progress when pictures are present. Results are awaited in selection order, nulls
 * are dropped, and one Success or Failure event ends the flow; the job is kept in currentJob so
 * cancelProcessing can cancel it.
 */
package com.fenriro.sdk.ve.flow

import androidx.lifecycle.viewModelScope
import app.editor.util.isTimeEffectAllowedOrDefault
import app.media.Dispatchers
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.core.SupportedMediaResourceType
import com.fenriro.sdk.core.data.MediaValidationResultType
import com.fenriro.sdk.core.ext.getMimeType
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.ext.VideoEditorUtils
import com.fenriro.sdk.veui.data.NoSpaceLeftException
import com.fenriro.sdk.veui.ui.loading.VideoImportException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

fun VideoCreationViewModel.processSelectedResources() {
    // currentJob is overwritten on each call, so cancelProcessing reaches only the most recent
    // launch.
    currentJob = viewModelScope.launch {
        // Duplicate URIs collapse to one map key but are still processed once per occurrence
        // below; a missing MIME type is passed on as an empty string.
        val selectedResourcesTypes = selectedResources.map {
            it to SupportedMediaResourceType.fromMimeType(it.getMimeType(context) ?: "")
        }.toMap()

        val isStaticImageWithoutDurationSelected =
            selectedResourcesTypes.values.contains(
                SupportedMediaResourceType.PICTURE
            )

        // Progress is reported only when a picture is among the selection; selections without
        // pictures go straight to the final event.
        if (isStaticImageWithoutDurationSelected) {
            processingState.postValue(
                ConsumableEvent(VideoCreationViewModel.ProcessingState.InProgress())
            )
        }

        // Yields the per-URI results, or null when the space check fails; the elvis after the
        // block turns that null into an early exit, since the failure was already posted.
        val processedResources = coroutineScope {
            var durationToProcess = 0L
            selectedResources.forEach {
                // Example: two pictures and one video give 2 × slideShowSourceVideoDurationMs,
                // because every type other than PICTURE adds 0.
                durationToProcess += when (selectedResourcesTypes.getValue(it)) {
                    SupportedMediaResourceType.PICTURE -> editorConfig.slideShowSourceVideoDurationMs
                    else -> 0L
                }
            }

            // Makes no sense to launch the tasks for processing if there is no space left for media files
            if (!isTimeEffectAllowedOrDefault(sessionHelper, durationToProcess)) {
                // Checked before any task starts; the failure state is posted here and this launch
                // ends.
                processingState.postValue(
                    ConsumableEvent(
                        VideoCreationViewModel.ProcessingState.Failure(
                            cause = NoSpaceLeftException(),
                            isCancelled = false
                        )
                    )
                )
                return@coroutineScope null
            }

            // Shared by all tasks, which may finish on different threads, so the count must be
            // atomic for progress to reach the total.
            val processingEntriesCounter = AtomicInteger(0)
            val tasks = selectedResources.map {
                // Each task runs on the default dispatcher, which is why processingState is
                // written with postValue below.
                viewModelScope.async(Dispatchers.defaultDispatcher()) {
                    // Unsupported types and files that fail validation yield null instead of
                    // throwing, so one bad URI does not fail the whole batch.
                    val processedResource: VideoRecordRange? = when (selectedResourcesTypes.getValue(it)) {
                        SupportedMediaResourceType.VIDEO -> {
                            if (videoValidator.validate(it) ==
                                MediaValidationResultType.VALID_FILE
                            ) {
                                VideoEditorUtils.createRecordRange(
                                    uri = it,
                                    context = context,
                                    isImageSource = false,
                                    extractMetadata = true
                                )
                            } else null
                        }

                        SupportedMediaResourceType.PICTURE -> {
                            if (imageValidator.validate(it) ==
                                MediaValidationResultType.VALID_FILE
                            ) {
                                // The picture's URI is kept as imageSourceUri; the other fields come
                                // from the resolved result.
                                imageToVideoMaker.resolveUri(
                                    uri = it
                                )?.let { st ->
                                    VideoRecordRange(
                                        durationMs = st.durationMs,
                                        speed = st.speed,
                                        sourceUri = st.sourceUri,
                                        mimeType = st.mimeType,
                                        playFromMs = st.playFromMs,
                                        playToMs = st.playToMs,
                                        rotation = st.rotation,
                                        type = st.type,
                                        imageSourceUri = it,
                                        containsAudio = st.containsAudio,
                                        pipApplied = st.pipApplied
                                    )
                                }
                            } else null
                        }

                        else -> null
                    }

                    // Counted whether or not the resource converted, so progress still reaches 100
                    // when some files are rejected.
                    val processedCount = processingEntriesCounter.incrementAndGet()
                    if (isStaticImageWithoutDurationSelected) {
                        // Example: with three resources, the second to finish posts 2 / 3 × 100 =
                        // 66.67, rounded to 67; postValue can merge quick successive updates, so
                        // observers may skip values.
                        processingState.postValue(
                            ConsumableEvent(
                                VideoCreationViewModel.ProcessingState.InProgress(
                                    (
                                        processedCount /
                                            selectedResources.size.toFloat() *
                                            100F
                                        )
                                        .roundToInt()
                                )
                            )
                        )
                    }

                    // selectedResources.size in the progress formula is read when each task
                    // finishes, so replacing the list mid-run changes the denominator.
                    return@async processedResource
                }
            }
            // awaitAll keeps the order of selectedResources whatever order the tasks finish in; an
            // empty selection yields an empty list.
            tasks.awaitAll()
        } ?: return@launch

        // Drops the nulls left by rejected or unsupported resources.
        val successResults = processedResources.filterIsInstance<VideoRecordRange>()
        // Failure is chosen only when not a single resource converted, so partial success still
        // reports Success with the survivors; an empty selection also ends here.
        val newState = if (successResults.isEmpty()) {
            VideoCreationViewModel.ProcessingState.Failure(
                cause = VideoImportException(),
                isCancelled = false
            )
        } else {
            VideoCreationViewModel.ProcessingState.Success(
                VideoRangeList(
                    data = successResults
                )
            )
        }
        processingState.postValue(
            ConsumableEvent(
                newState
            )
        )
    }
}
