/*
 * Backs the camera editor controller with recordings kept on disk. Position and duration calls
 * read and write SessionStore. exportVideo and setOverlay add clips to that store or remove them,
 * and setOverlay also deletes the clip's files. buildSession rebuilds the Session on each call
 * from the mp4 files in the draft output folder, matching each file to metadata parsed from
 * session.txt and falling back to defaults where nothing matches. getSessionStack places that
 * rebuilt session under the saved and current sessions, clearAllRecordings empties both the store
 * and the folder, and trySetSpeed checks a wanted duration against free disk space.
 */
package app.camera.control2

import android.content.Context
import android.net.Uri
import android.os.StatFs
import android.util.Log
import androidx.core.net.toFile
import androidx.core.net.toUri
import app.camera.listeners.CameraVideoDetails
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.audio.DurationProbe
import app.media.audio.MediaSourceInfo
import app.media.audio.RecordingParams
import app.media.audio.UriDateComparator
import app.media.effects.AspectRatioProvider
import app.media.effects.RecordingsParser
import app.media.util.DraftRepository
import app.media.util.SessionManager2
import app.media.util.SessionStore
import app.media.util.TrackSource2
import app.ui.ext.deleteChildren
import app.ui.ext.deleteInvalidFiles
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.core.data.Session
import com.fenriro.sdk.core.data.SessionType
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.core.ext.readJsonObject
import com.fenriro.sdk.core.media.MediaFileNameHelper
import java.io.File
import java.io.IOException
import java.util.Stack
import java.util.concurrent.TimeUnit
import kotlin.math.floor

class CameraSessionHelper(
    private val draftManager: DraftRepository,
    private val mediaFileNameHelper: MediaFileNameHelper,
    private val lastSessionProvider: SessionManager2,
    private val audioTrackHolder: TrackSource2,
    private val mediaSizeResolver: ResolutionCalculator,
    private val mediaResolutionProvider: ResolutionProvider,
    private val sessionSerializer: SessionStore,
    private val context: Context,
    private val videoDurationExtractor: DurationProbe,
    private val aspectRatioProvider: AspectRatioProvider,
) : EditorController {
    /**
     * Returns the duration held in SessionStore as the position, which may be null.
     */
    override fun getCurrentPosition(): Long? {
        return sessionSerializer.getDurationMs()
    }

    /**
     * Writes the position into SessionStore as its duration, the same value getCurrentPosition
     * reads.
     */
    override fun seekTo(position: Long) {
        sessionSerializer.setDurationMs(position)
    }

    override fun exportVideo(
        uri: Uri,
        effects: List<String>,
        containsAudio: Boolean,
        type: VideoSourceType,
        pipApplied: Boolean,
        additionalAudioSourceUri: Uri,
    ) {
        // This only records the clip and its settings in SessionStore; no file is written or moved
        // here.
        sessionSerializer.addVideo(
            uri,
            effects,
            containsAudio,
            type,
            pipApplied,
            additionalAudioSourceUri,
        )
    }

    override fun getSession(): Session {
        return buildSession()
    }

    override fun getOutputFile(): File {
        // A storage is created with a null argument on every call, and its output folder holds the
        // mp4 clips that buildSession lists.
        return draftManager.createStorage(null).getOutputFile()
    }

    override fun clearAllRecordings(): Boolean {
        Log.d(TAG, "Clear all recordings")
        // The store is cleared before the folder, so the returned value reflects only whether
        // deleting the folder's children succeeded.
        sessionSerializer.clearSession()
        return draftManager.createStorage(null).getOutputFile().deleteChildren()
    }

    override fun setOverlay(videoDetails: MediaSourceInfo) {
        // Only file URIs are deleted. A failed delete is just logged, and the clip is still
        // removed from the store below.
        if ((videoDetails.sourceUri.isFileUri()) && videoDetails.sourceUri.toFile().delete()
                .not()) Log.w(TAG, "File is not deleted")
        // The clip is removed from the store whether or not a file existed or was deleted.
        sessionSerializer.removeVideo(videoDetails.sourceUri)
        val imageSourceUri = videoDetails.imageSourceUri
        if (imageSourceUri != null && imageSourceUri.isFileUri() && imageSourceUri.toFile().delete()
                .not()
        ) {
            Log.w(TAG, "File is not deleted")
        }
    }


    /**
     * The rebuilt session is pushed first, then the saved and current sessions when present. So
     * pop() or peek() gives the current session if there is one, otherwise the saved one,
     * otherwise the rebuilt one.
     */
    override fun getSessionStack(): Stack<Session> =
        Stack<Session>().apply {
            push(buildSession())
            lastSessionProvider.getSavedSession()?.let {
                push(it)
            }
            lastSessionProvider.getSession()?.let {
                push(it)
            }
        }

    override fun trySetSpeed(durationMs: Long, speed: Float): Boolean {
        //Dependent on free space
        val outputFile: File = getOutputFile()
        val statFs = StatFs(outputFile.path)
        // Free space is converted from bytes to bits so it can be divided by the bit rate.
        val freeSpaceBits = 8f * statFs.availableBytes
        //Check duration of recording by max speed (use half of free space)
        val sizeConfig: VideoResolution.Exact = mediaResolutionProvider.getHighResolution()
        val resolution = mediaSizeResolver.computeSize(
            sizeConfig, aspectRatioProvider.provide()
        )
        val bitRate = RecordingParams.bitrateWithHeadroom(
            resolution.width,
            resolution.height,
            speed
        )
        // Half of the free bits divided by the bit rate, floored to whole seconds. For example,
        // 1e9 free bytes make 8e9 bits; with a bit rate of 1e7 that gives 800, then 400 seconds,
        // so durations up to 400000 ms return true.
        val maxRecordDurationSec = floor(freeSpaceBits / bitRate * 0.5f).toLong()
        return (durationMs <= TimeUnit.SECONDS.toMillis(maxRecordDurationSec))
    }

    /** A camera session plays nothing. */
    override fun isPlaying(): Boolean = false

    /**
     * Built fresh on each call, so it reflects the folder and session.txt as they are at that
     * moment.
     */
    private fun buildSession(): Session {
        val sessionData = File(lastSessionProvider.getSessionFolder(), "session.txt").readJsonObject()
        val vd = RecordingsParser.parseRecordings(sessionData)
        // A null folder listing becomes an empty array. Only names ending in mp4 are kept; they
        // pass through deleteInvalidFiles with the isUnfinishedRecording check and are then
        // ordered by UriDateComparator.
        val videoFiles: List<Uri> = getOutputFile().listFiles()
            ?.filter { file -> file.path.endsWith("mp4") }
            ?.toTypedArray()
            .let { it ?: emptyArray() }
            .deleteInvalidFiles(com.fenriro.sdk.cameraui.ext.isUnfinishedRecording)
            .map { it.toUri() }
            .sortedWith(UriDateComparator(mediaFileNameHelper))
        val videos = videoFiles.toList()
            .mapNotNull {
                // Metadata matches when the file's last path segment equals the parsed entry's
                // uri; otherwise the defaults below apply.
                val parsed = vd.firstOrNull { i -> it.lastPathSegment == i.uri }
                // Defaults for an unmatched file are a camera source, no PiP, audio present and an
                // empty extra audio URI.
                val type = parsed?.type ?: VideoSourceType.CAMERA
                val pipApplied = parsed?.pipApplied ?: false
                val containsAudio = parsed?.containsAudio ?: true
                val additionalAudioSourceUri = parsed?.additionalAudioSourceUri ?: Uri.EMPTY
                try {
                    CameraVideoDetails(
                        videoDurationExtractor.getDurationMillis(context, it, null),
                        1.0f,
                        it,
                        type = type,
                        imageSourceUri = Uri.parse(
                            it.toString().replace("mp4", "png")
                        ).path.let { path ->
                            val file = File(path ?: "")
                            // A preview image is linked only if the same path with mp4 replaced by
                            // png exists; otherwise imageSourceUri is null.
                            if (file.exists()) Uri.fromFile(file)
                            else null
                        },
                        pipApplied = pipApplied,
                        additionalAudioSourceUri = additionalAudioSourceUri,
                        containsAudio = containsAudio
                    )
                } catch (e: IllegalArgumentException) {
                    // A clip whose duration cannot be read becomes null, and mapNotNull leaves it
                    // out of the session.
                    Log.w("DurationExtractor", "Cannot select track in MediaExtractor: $it")
                    null
                } catch (e: IOException) {
                    Log.w("DurationExtractor", "Cannot extract duration of file: $it")
                    null
                }
            }

        // The session always has the CAMERA type and takes its audio track from TrackSource2.
        return Session(
            SessionType.CAMERA,
            videos,
            audioTrackHolder.getTrack()
        )
    }

    private companion object {
        const val TAG = "CameraSessionHelper"
    }
}
