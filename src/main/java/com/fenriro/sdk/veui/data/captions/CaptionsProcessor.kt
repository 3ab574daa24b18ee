/*
 * Turns a list of video record ranges into one m4a audio file for captioning, and turns polled
 * caption results into split caption lines. getValidationType decides whether captions apply to a
 * clip list. prepareAudioFile reuses a cached "caption_…m4a" file when the ranges equal those of
 * the previous call; otherwise it extracts audio from a single range directly, or from each range
 * in turn and concatenates the pieces. The audioFile and recordRanges fields carry that state
 * between calls. transcribe polls the loader for a path and parses a success response with
 * DEFAULT_PARAMS.
 */
package com.fenriro.sdk.veui.data.captions

import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.camera.control2.getDisplayTitle
import app.camera.control2.getFilePathFromUri
import app.editor.captions.CaptionSplitter
import app.editor.captions.CaptionsResult
import app.editor.captions.CaptionsSource
import app.shared.features.export.hasEnabledRanges
import app.editor.state.ExtractAudioProcessor
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.core.ext.waitAccessOrNull
import com.fenriro.sdk.ve.domain.VideoRecordRange
import java.io.File
import java.util.UUID

internal class CaptionsProcessor(
    private val context: Context,
    private val audioProcessor: ExtractAudioProcessor,
    val loader: CaptionsSource,
    private val parser: CaptionSplitter
) {

    /**
     * Holds the last audio file found in the cache or produced; it is null when none was found or
     * preparation failed.
     */
    var audioFile: File? = null
        private set

    private val audioParams = ExtractAudioProcessor.Params(bitrateKbs = 64)

    /**
     * Holds the ranges of the last preparation; prepareAudioFile compares them with new clips to
     * decide reuse. It starts empty, so an empty clip list matches it.
     */
    private val recordRanges = mutableListOf<VideoRecordRange>()

    /**
     * Ranges from more than one source URI, or a first clip of either slideshow type, give
     * NOT_AVAILABLE. Otherwise hasEnabledRanges decides between NO_SPEECH and AVAILABLE. For
     * example, two ranges from the same plain video fall through to that check.
     */
    fun getValidationType(list: List<VideoRecordRange>): CaptionProcessingValidationType {
        if (list.isEmpty()) {
            return CaptionProcessingValidationType.NOT_AVAILABLE
        }

        val distinctByUris = list.distinctBy { it.sourceUri }
        // Only the first clip's type is checked, since the clips share one source once they reach
        // the slideshow test.
        val clip = list.first()

        val containsAudioVideos = distinctByUris.size > 1
                || clip.type == VideoSourceType.SLIDESHOW
                || clip.type == VideoSourceType.CAMERA_SLIDESHOW

        if (containsAudioVideos) {
            return CaptionProcessingValidationType.NOT_AVAILABLE
        }

        if (list.hasEnabledRanges()) {
            return CaptionProcessingValidationType.NO_SPEECH
        }

        return CaptionProcessingValidationType.AVAILABLE
    }

    suspend fun prepareAudioFile(cacheDir: File, clips: List<VideoRecordRange>): Boolean {
        val time = SystemClock.elapsedRealtime()

        // Takes the first cached file with the caption prefix and m4a suffix in listFiles order; a
        // null listing leaves audioFile null.
        audioFile = cacheDir.listFiles()?.find { f ->
            f.name.run {
                startsWith(prefix = "caption_") && endsWith(suffix = "m4a")
            }
        }

        Log.d("CaptionsProcessor", "Prepare audio. Previous = ${audioFile?.absolutePath}")

        audioFile?.let {
            // Reuse needs the file to still exist and the new list to equal the stored one element
            // by element.
            if (it.exists() && recordRanges == clips) {
                Log.d("CaptionsProcessor", "Audio exists")
                return true
            }
        }

        // The ranges are replaced before extraction, so a failed extraction still updates them.
        recordRanges.clear()
        recordRanges.addAll(clips)

        // Any count other than one takes the multi-source path. Zero ranges therefore yield null
        // there, while a single range that yields no audio throws NoAudioException.
        audioFile = if (recordRanges.size != 1) {
            prepareAudioMultipleSources(cacheDir)
        } else {
            prepareAudioSingleSource(cacheDir)
                ?: throw NoAudioException()
        }

        Log.d(
            "CaptionsProcessor",
            "Prepared audio file = ${audioFile?.absolutePath}, time = ${SystemClock.elapsedRealtime() - time}"
        )

        // True only when a file was produced or reused.
        return audioFile != null
    }

    private suspend fun prepareAudioMultipleSources(cacheDir: File): File? {
        Log.d("CaptionsProcessor", "Prepare audio file by sources = ${recordRanges.map { it.sourceUri }}")
        val audioFiles = mutableListOf<String>()

        // extract audio data from each source one by one
        for (range in recordRanges) {
            // The random UUID keeps names distinct when several ranges share one source and so one
            // display title.
            val clipAudioFileName =
                "${range.sourceUri.getDisplayTitle(context)}_${UUID.randomUUID()}" + ".m4a"

            val audioTempFile = File(cacheDir, clipAudioFileName)

            val clipPath = range.sourceUri.getFilePathFromUri(context)
            // When the URI resolves to no file path, silence built from the same trim params
            // stands in for the range.
            val clipAbsolutePath = if (clipPath != null) {
                if (audioProcessor.extractAudio(
                        audioTempFile,
                        clipPath,
                        createTrimParams(range),
                        audioParams
                    )
                ) {
                    // the extracted audio never became accessible, so silence takes its place
                    if (audioTempFile.waitAccessOrNull(5000L) == null) {
                        Log.w("CaptionsProcessor", "Could not extract audio : create silent audio")
                        audioProcessor.extractSilence(
                            audioTempFile,
                            createTrimParams(range),
                            audioParams
                        )
                    }
                    // The file is waited on again after silence may have been written; if it is
                    // still unavailable, the range is dropped.
                    audioTempFile.waitAccessOrNull(5000L)?.absolutePath
                } else {
                    Log.w("CaptionsProcessor", "Cannot start extracting audio from video = $clipPath")
                    null
                }
            } else {
                Log.d("CaptionsProcessor", "Create silent audio from = ${range.sourceUri}")
                if (audioProcessor.extractSilence(
                        audioTempFile,
                        createTrimParams(range),
                        audioParams
                    )
                ) {
                    audioTempFile.waitAccessOrNull(5000L)?.absolutePath
                } else {
                    Log.w("CaptionsProcessor", "Cannot create silent audio file for = ${range.sourceUri}")
                    null
                }
            }

            // Ranges without a file are skipped, so the later ranges move earlier in the
            // concatenated audio.
            clipAbsolutePath?.let {
                audioFiles.add(it)
            }
        }

        if (audioFiles.isEmpty()) {
            Log.w("CaptionsProcessor", "Cannot generate audio file from ${recordRanges.size} videos")
            return null
        }

        // The caption prefix lets the next prepareAudioFile call find this file in its cache scan.
        val captionFile = File(cacheDir, createCaptionFileName())
        val result =
            audioProcessor.concat(
                captionFile,
                audioFiles,
                audioParams
            )

        if (!result) {
            Log.w("CaptionsProcessor", "Cannot generate caption audio file!")
        }

        val resultFile = if (result) {
            captionFile.waitAccessOrNull(5000L)
        } else {
            null
        }

        // Temporary per-range files are deleted whether or not the concat succeeded.
        for (audioSource in audioFiles) {
            Log.d("CaptionsProcessor", "Delete temporary audio file = $audioSource")
            File(audioSource).delete()
        }

        return resultFile
    }

    /**
     * Extracts straight into a caption-named file with no concat. It returns null if the path is
     * unresolved, if extraction fails to start, or if the file is not accessible within 5000 ms.
     */
    private suspend fun prepareAudioSingleSource(cacheDir: File): File? {
        val audioFile = File(cacheDir, createCaptionFileName())
        val range = recordRanges.first()
        val videoAbsolutePath = range.sourceUri.getFilePathFromUri(context) ?: run {
            Log.w("CaptionsProcessor", "Cannot extract audio : video file path is not resolved")
            return null
        }

        val sourceFile = File(videoAbsolutePath)
        Log.d(
            "CaptionsProcessor",
            "Video source file = ${sourceFile.absolutePath}, " +
                    "exists = ${sourceFile.exists()}, len = ${sourceFile.length()}"
        )
        return if (audioProcessor.extractAudio(
                audioFile, sourceFile.absolutePath, createTrimParams(range), audioParams
            )
        ) {
            audioFile.waitAccessOrNull(5000L) ?: run {
                Log.w("CaptionsProcessor", "Cannot extract audio from video = $videoAbsolutePath: video has no audio")
                null
            }
        } else {
            Log.w("CaptionsProcessor", "Cannot start extracting audio from video = $videoAbsolutePath")
            null
        }
    }

    /**
     * Builds millisecond strings from the range; for example, playFromMs 1500 and playToMs 4000
     * give start "1500ms" and duration "2500ms".
     */
    private fun createTrimParams(
        range: VideoRecordRange
    ) = ExtractAudioProcessor.Range(
        start = "${range.playFromMs}ms",
        duration = "${range.playToMs - range.playFromMs}ms"
    )

    /**
     * Maps the loader state: Idle becomes NotFound, Loading becomes NoContent, Failure keeps its
     * error, and Success is split into caption results.
     */
    suspend fun transcribe(path: String): TranscribeResult {
        val result = when (val r = loader.pollResult(path)) {
            is CaptionsResult.Failure -> {
                Log.w("CaptionsProcessor", "Error while loading captions!", r.error)
                TranscribeResult.Failure(r.error)
            }
            CaptionsResult.Idle -> {
                TranscribeResult.NotFound
            }
            CaptionsResult.Loading -> {
                TranscribeResult.NoContent
            }
            is CaptionsResult.Success -> {
                TranscribeResult.Success(parser.parse(r.response, DEFAULT_PARAMS))
            }
        }

        Log.d("CaptionsProcessor", "Transcribed results = $result")

        return result
    }

    private fun createCaptionFileName(): String {
        return "caption_${UUID.randomUUID()}.m4a"
    }

    sealed class TranscribeResult {
        data class Success(
            val resultList: List<CaptionSplitter.Result>
        ) : TranscribeResult()

        /**
         * The explicit toString keeps the log line in transcribe readable for these objects.
         */
        object NotFound : TranscribeResult() {
            override fun toString(): String {
                return "TranscribeResult.NotFound"
            }
        }

        object NoContent : TranscribeResult() {
            override fun toString(): String {
                return "TranscribeResult.NoContent"
            }
        }

        data class Failure(
            val throwable: Throwable
        ) : TranscribeResult()
    }

    /**
     * Thrown by prepareAudioFile when the single-range path returns no file.
     */
    class NoAudioException :
        IllegalStateException()

    companion object {
        /**
         * Parser settings used for every successful transcription: a 3000 ms target and 1000 ms
         * minimum duration, and at most 32 characters per line.
         */
        val DEFAULT_PARAMS = CaptionSplitter.Params(
            targetDurationMs = 3000L,
            minDurationMs = 1000L,
            maxLineCharacters = 32,
        )
    }
}
