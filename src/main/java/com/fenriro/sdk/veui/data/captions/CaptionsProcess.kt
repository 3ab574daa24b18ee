/*
 * Runs a two-stage captions job: it prepares and uploads audio to get a location, then asks for
 * transcription by that location until results arrive. Two private state flows, one for upload and
 * one for transcription, are combined into statusFlow. Its lambda maps the pair to a CaptionsState
 * and also drives the work: it sends the transcribe request, retries after empty results and
 * restarts the upload when the location is not found. upload must run before transcribe or stop,
 * because both use the coroutine scope it stores. progressFlow separately emits an animated
 * percentage while transcription runs.
 */
package com.fenriro.sdk.veui.data.captions

import android.os.SystemClock
import android.util.Log
import app.captions.CaptionsData
import app.captions.CaptionsState
import app.editor.model.EditorSessionHelper
import app.editor.captions.CaptionSplitter
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.captions.CaptionsLanguage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import java.util.UUID

/**
 * pollIntervalMs is the base step of the progress animation; timeoutMs is the pause before a
 * transcribe request is repeated after a NoContent response.
 */
internal class CaptionsProcess(
    private val sessionHelper: EditorSessionHelper,
    private val captionsProcessor: CaptionsProcessor,
    private val pollIntervalMs: Long = 200,
    private val timeoutMs: Long = 3000,
) {

    /**
     * Starts at 0 and is fed only by startProgressAsync with 1 through 99, so it keeps its last
     * value after the animation stops.
     */
    val progressFlow = MutableStateFlow(0)

    /**
     * Only UploadSuccessState carries data: the location that later transcribe requests are sent
     * to.
     */
    private sealed class UploadState {
        object UploadDefaultState: UploadState(){
            override fun toString() = "UploadState.Default"
        }
        object UploadCanceledState: UploadState(){
            override fun toString() = "UploadState.Canceled"
        }
        object UploadInProgressState: UploadState(){
            override fun toString() = "UploadState.InProgress"
        }
        object UploadFailureState: UploadState(){
            override fun toString() = "UploadState.Failure"
        }
        data class UploadSuccessState(val location: String): UploadState(){
            override fun toString() = "UploadState.Success($location)"
        }
    }

    private sealed class TranscribeState {
        object TranscribeDefaultState: TranscribeState(){
            override fun toString() = "TranscribeState.Default"
        }
        object TranscribeNotFoundState: TranscribeState(){
            override fun toString() = "TranscribeState.NotFound"
        }
        /**
         * noContent is true only for the automatic retry after a NoContent response, which
         * statusFlow reports as InProgress(1_000) instead of InProgress(null); toString leaves the
         * flag out.
         */
        data class TranscribeRequestedState(val noContent: Boolean = false): TranscribeState(){
            override fun toString() = "TranscribeState.Requested"
        }
        object TranscribeInProgressState: TranscribeState(){
            override fun toString() = "TranscribeState.InProgress"
        }
        object TranscribeFailureState: TranscribeState(){
            override fun toString() = "TranscribeState.Failure"
        }
        data class TranscribeSuccessState(val resultList: List<CaptionSplitter.Result>): TranscribeState(){
            override fun toString() = "TranscribeState.Success"
        }
    }

    /**
     * These are StateFlows, so setting a value equal to the current one notifies nobody; the
     * data-class states compare by content.
     */
    private val uploadStateFlow = MutableStateFlow<UploadState>(UploadState.UploadDefaultState)
    private val transcribeStateFlow = MutableStateFlow<TranscribeState>(TranscribeState.TranscribeDefaultState)

    /**
     * Stored by upload and reused by transcribe, stop and the NotFound restart, so calling those
     * first throws for an uninitialized lateinit property.
     */
    private lateinit var prepareCoroutineScope: CoroutineScope
    private lateinit var selectedLanguage: CaptionsLanguage
    private lateinit var selectedVideoRanges: List<VideoRecordRange>
    /**
     * Used only to log total processing time; stop resets it to -1.
     */
    private var startTimeMs = -1L
    private var uploadJob: Job? = null
    private var progressJob: Job? = null
    /**
     * Counts transcribe requests since the last upload call and is only logged.
     */
    private var attemptCount: Int = 0
    // Incremented by stop(), so a transcribe request started before it can tell its result is stale.
    @Volatile
    private var stopCount: Int = 0

    // Initialize the cache for location
    private val cachedLocations = mutableMapOf<CaptionsLanguage, String>()

    /**
     * The lambda runs again whenever either flow changes, including the changes it makes itself.
     * Because the flow is cold, each collector runs its own copy of these side effects.
     */
    val statusFlow: Flow<CaptionsState> = combine(uploadStateFlow, transcribeStateFlow) { upload, transcribe ->
        logD(
            """---> States received 
                    upload = $upload,
                    transcribe = $transcribe
        """.trimMargin()
        )

        // Upload states other than success decide the result alone; success yields null here so
        // the elvis branch below looks at the transcribe state.
        val result: CaptionsState? = when (upload) {
            UploadState.UploadDefaultState -> CaptionsState.Idle
            // Dropping the cached location makes the next upload send the audio again instead of
            // reusing a failed location.
            UploadState.UploadFailureState -> {
                removeCachedLocation()
                stopProgressAnimation()
                CaptionsState.Error
            }
            UploadState.UploadInProgressState -> CaptionsState.InProgress()
            UploadState.UploadCanceledState -> CaptionsState.Empty
            else -> null
        }?.also {
            logD("Send state --> $it")
        } ?: when (upload) {
            is UploadState.UploadSuccessState -> {
                when (transcribe) {
                    is TranscribeState.TranscribeRequestedState -> {
                        val transcribeLocation = upload.location
                        // The lambda waits here until the request finishes, so the InProgress
                        // value below is produced only after the response has been handled.
                        withContext(Dispatchers.IO) {
                            attemptCount += 1
                            // Snapshot taken before the network call; a different value afterwards
                            // means stop ran meanwhile.
                            val requestStopCount = stopCount
                            logD("Transcribe by location = $transcribeLocation")
                            transcribeStateFlow.emit(TranscribeState.TranscribeInProgressState)
                            val response = captionsProcessor.transcribe(transcribeLocation)
                            // A stale response is dropped without changing state, and this run
                            // still returns InProgress below.
                            if (requestStopCount != stopCount) return@withContext
                            when (response) {
                                is CaptionsProcessor.TranscribeResult.Failure -> {
                                    transcribeStateFlow.emit(TranscribeState.TranscribeFailureState)
                                }
                                CaptionsProcessor.TranscribeResult.NotFound -> {
                                    logW("Server could not find transcribed result by location. Restart!")
                                    transcribeStateFlow.emit(TranscribeState.TranscribeNotFoundState)
                                }
                                CaptionsProcessor.TranscribeResult.NoContent -> {
                                    logD("No transcribed results by location = $transcribeLocation, attempt = $attemptCount!")
                                    // With the default timeoutMs, the retry is requested 3000 ms
                                    // later, and only if stop has not run and the progress
                                    // animation is still active; a null progressJob also blocks
                                    // the retry.
                                    delay(timeoutMs)
                                    if (requestStopCount == stopCount && progressJob?.isCancelled == false) {
                                        transcribeStateFlow.emit(TranscribeState.TranscribeRequestedState(true))
                                    }
                                }
                                is CaptionsProcessor.TranscribeResult.Success -> {
                                    transcribeStateFlow.emit(TranscribeState.TranscribeSuccessState(response.resultList))
                                }
                            }
                        }
                        // The first request yields InProgress(null) and each NoContent retry
                        // yields InProgress(1_000).
                        CaptionsState.InProgress(if (transcribe.noContent) 1_000 else null)
                    }
                    TranscribeState.TranscribeFailureState -> {
                        removeCachedLocation()
                        stopProgressAnimation()
                        CaptionsState.Error
                    }
                    is TranscribeState.TranscribeSuccessState -> {
                        stopProgressAnimation()

                        logD(
                            """Captions processing finished:
                        | total time = ${SystemClock.elapsedRealtime() - startTimeMs} ms""".trimMargin()
                        )

                        val responseList = transcribe.resultList
                        // An empty result list is reported as Error, not as an empty Success.
                        if (responseList.isNotEmpty()) {
                            CaptionsState.Success(
                                responseList.map {
                                    // Every run of this branch creates new random ids, so the same
                                    // results get different ids each time they are emitted.
                                    CaptionsData(
                                        UUID.randomUUID(),
                                        it.startMs,
                                        it.endMs,
                                        it.text
                                    )
                                }
                            )
                        } else {
                            CaptionsState.Error
                        }
                    }
                    // The server lost the location, so the cache entry is dropped and the same
                    // language and ranges are uploaded again. Transcribe is set to Requested in
                    // advance, so a transcribe request goes out as soon as the new upload
                    // succeeds; the progress animation keeps running meanwhile.
                    TranscribeState.TranscribeNotFoundState -> {
                        logD("Restart caption processing")
                        removeCachedLocation()
                        uploadStateFlow.value = UploadState.UploadInProgressState
                        transcribeStateFlow.value = TranscribeState.TranscribeRequestedState()
                        this@CaptionsProcess.upload(prepareCoroutineScope, selectedLanguage, selectedVideoRanges)

                        CaptionsState.InProgress(2_000)
                    }
                    else -> CaptionsState.InProgress()
                }
            }
            else -> {
                null
            }
        }?.also {
            logD("Send state1 --> $it")
        }
        result
    }.filterNotNull()

    /**
     * Marked suspend but contains no suspension point; cancelling the job also ends the NoContent
     * retry loop through the isCancelled check.
     */
    private suspend fun stopProgressAnimation() {
        logD("Stop animated progress")
        progressJob?.cancel()
        progressJob = null
    }

    /**
     * The guard avoids reading the lateinit language before the first upload.
     */
    private fun removeCachedLocation() {
        if (::selectedLanguage.isInitialized) {
            cachedLocations.remove(selectedLanguage)
        }
    }

    /**
     * stop maps a finished job to Idle (upload Default), leaves a job that never started alone,
     * and maps any other state to Empty (upload Canceled). The stopCount increment makes any
     * transcribe response still in flight be discarded.
     */
    fun stop()
    {
        startTimeMs = -1L
        stopCount += 1
        when(transcribeStateFlow.value){
            is TranscribeState.TranscribeSuccessState -> {
                logD("Stop processing: processing was completed -> reset")
                uploadStateFlow.value = UploadState.UploadDefaultState
            }
            TranscribeState.TranscribeDefaultState -> {
                logD("Stop processing: not started")
            }
            else -> {
                logD("Stop processing: cancel")
                uploadStateFlow.value = UploadState.UploadCanceledState
            }
        }
        // After this, a new upload does not transcribe by itself; transcribe must be called again.
        transcribeStateFlow.value = TranscribeState.TranscribeDefaultState
        uploadJob?.cancel()
        prepareCoroutineScope.launch {
            stopProgressAnimation()
        }
    }

    /**
     * Changing the ranges clears every cached location, while changing only the language resets
     * the transcribe state and keeps the cache. For example, upload(A, r1) and then upload(B, r1)
     * keeps A's location, so returning to A with r1 skips the network upload; upload(A, r2) then
     * clears all entries.
     */
    fun upload(coroutineScope: CoroutineScope,
               language: CaptionsLanguage,
               videoRanges: List<VideoRecordRange>) {
        logD("Upload audio by language = $language")

        startTimeMs = SystemClock.elapsedRealtime()
        prepareCoroutineScope = coroutineScope
        if(::selectedVideoRanges.isInitialized && selectedVideoRanges != videoRanges) {
            transcribeStateFlow.value = TranscribeState.TranscribeDefaultState
            cachedLocations.clear()
        }
        selectedVideoRanges = videoRanges
        if(::selectedLanguage.isInitialized && selectedLanguage != language) {
            transcribeStateFlow.value = TranscribeState.TranscribeDefaultState
        }
        selectedLanguage = language
        uploadStateFlow.value = UploadState.UploadInProgressState
        attemptCount = 0
        uploadJob = coroutineScope.launch {

            logD("Handle upload captions by language = $selectedLanguage")

            withContext(Dispatchers.IO) {

                // A NoAudioException is turned into an upload failure, while any other exception
                // is not caught here.
                val isAudioPrepared = try {
                    captionsProcessor.prepareAudioFile(sessionHelper.getWorkingDir(), selectedVideoRanges)
                } catch (ignored: CaptionsProcessor.NoAudioException) {
                    logW("Cannot prepare audio: video has no audio")
                    false
                }
                if (!isAudioPrepared) {
                    logW("Cannot upload captions: audio file is not prepared")
                    uploadStateFlow.emit(UploadState.UploadFailureState)
                    return@withContext
                }

                logD("Start uploading audio file")
                uploadStateFlow.emit(UploadState.UploadInProgressState)

                // The language is read once so that the cache lookup and the cache write use the
                // same key.
                val currentLanguage = selectedLanguage
                var location = cachedLocations[currentLanguage]
                val logEnd: String
                // A blank cached location counts as missing and triggers a fresh upload.
                if (location?.isNotBlank() == true) {
                    logEnd = "Use cached location = "
                } else {
                    val audioFile = captionsProcessor.audioFile
                    location = if (audioFile == null) {
                        logW("Cannot upload: file does not exist!")
                        null
                    } else {
                        // The returned string becomes the location for transcription, and a null
                        // result makes the upload fail.
                        captionsProcessor.loader.transcribe(audioFile, currentLanguage, audioFile.name)
                    }
                    logEnd = "Audio file is uploaded. Received location = "
                }
                logD("$logEnd$location")

                if (location != null) {
                    cachedLocations[currentLanguage] = location
                    uploadStateFlow.emit(UploadState.UploadSuccessState(location))
                } else {
                    uploadStateFlow.emit(UploadState.UploadFailureState)
                }
            }
        }
    }

    /**
     * Requests transcription: the request goes out from statusFlow once the upload state is
     * success, right away if the upload has already finished.
     */
    fun transcribe() {
        transcribeStateFlow.value = TranscribeState.TranscribeRequestedState()
        progressJob = prepareCoroutineScope.launch {
            startProgressAsync()
        }
    }

    /**
     * With the default 200 ms interval, values 1 to 49 come every 200 ms, 50 to 79 every 400 ms,
     * 80 to 89 every 1000 ms and 90 to 99 every 2000 ms. That is 9.8 s + 12 s + 10 s + 20 s = 51.8
     * s in total, ending at 99 and never reaching 100.
     */
    private suspend fun startProgressAsync() {
        // Generate progress indicator value
        withContext(Dispatchers.IO) {

            var progress = 1

            while (progress < 100) {
                logD("Animated progress = $progress")

                when {
                    progress < 50 -> delay(pollIntervalMs)
                    progress < 80 -> delay(pollIntervalMs * 2)
                    progress < 90 -> delay(pollIntervalMs * 5)
                    else -> delay(pollIntervalMs * 10)
                }
                // Each value is emitted after its delay, so the first value, 1, appears one
                // interval after the animation starts.
                if (isActive) {
                    progressFlow.emit(progress)
                }
                progress++
            }
        }
    }

    /**
     * Both log helpers use the tag "CaptionsProcessor" instead of this class's name.
     */
    private fun logD(message: String) {
        Log.d("CaptionsProcessor", message)
    }

    private fun logW(message: String) {
        Log.w("CaptionsProcessor", message)
    }
}
