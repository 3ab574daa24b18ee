/*
 * Stores and restores the video editor's session state in a JSON file, session.txt, inside the
 * session media directory, and manages the media files kept beside it. Every read and write goes
 * through getSessionFile. That method creates the directory and the file on demand, and refuses
 * when the parent folder already holds a matching stray file. The save methods turn
 * VideoRecordRange lists into SessionSnapshot records under the editor or trimmer sections. The
 * restore methods reverse this, and they clear that section when it holds no ranges. The clear
 * methods first back up the sections that must survive, then delete the file and write those
 * sections back. Other helpers copy media into session storage, prepare a camera audio track and
 * estimate whether the free space allows a recording.
 */
package com.fenriro.sdk.veui.data

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelUuid
import android.os.StatFs
import android.util.Log
import android.webkit.MimeTypeMap
import com.fenriro.sdk.core.ResolutionProvider
import com.fenriro.sdk.core.SdkConfig
import com.fenriro.sdk.core.data.Session
import com.fenriro.sdk.core.data.SessionInitializationException
import com.fenriro.sdk.core.data.SessionType
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.domain.ImageLoader
import com.fenriro.sdk.core.media.CodecType
import com.fenriro.sdk.core.media.MediaFileNameHelper
import com.fenriro.sdk.ve.data.aspect.AspectSettings
import com.fenriro.sdk.ve.domain.EntryPoint
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.captions.CaptionsLanguage
import com.fenriro.sdk.veui.domain.SessionSnapshot
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.domain.effects.MusicEffectType
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.min
import org.json.JSONObject
import unnamed.AnalyticsInitializer
import unnamed.AppLogHolder
import unnamed.AudioSettings
import unnamed.AudioTrackProcessor
import unnamed.BitmapSaver
import unnamed.BitrateCalculator
import unnamed.CameraRecordingsJson
import unnamed.ColorFilterManager
import unnamed.ColorPalette
import unnamed.DefaultEffectParams
import unnamed.DirUtils
import unnamed.FileUriHelper
import unnamed.FileUtils
import unnamed.FontRepository
import unnamed.SessionData
import unnamed.SessionResources
import unnamed.SessionSnapshotJson
import unnamed.TimelineTransition
import unnamed.TrackDataSource

/**
 * Every directory lookup passes null to getDirs on sessionDirectories or tempDirectories, so all
 * paths come from that one directory set. trackDataState is read only when a session is restored.
 */
internal class InternalEditorSessionHelper(
    private val sessionDirectories: ColorFilterManager,
    private val mediaFileNameHelper: MediaFileNameHelper,
    private val bitmapSaver: BitmapSaver,
    private val imageLoader: ImageLoader,
    private val sizeCalculator: SdkConfig,
    private val resolutionProvider: ResolutionProvider,
    private val trackDataState: Lazy<out TrackDataSource>,
    fileUriHelper: FileUriHelper,
    private val appContext: Context,
    private val audioDurationReader: ColorPalette,
    private val unusedProvider: SessionResources,
    private val sessionFileCopier: AudioTrackProcessor,
    private val tempDirectories: AnalyticsInitializer,
    private val aspectRatioProvider: FontRepository
) : AudioSettings {

    /**
     * The entry point defaults to EDITOR. It changes only when entryPoint.name matches the
     * toString of an EntryPoint value, so a missing, unreadable or unknown name keeps EDITOR. The
     * editor snapshot is null when the file has no "editor" object.
     */
    override fun readSession(): SessionData {
        val file = getSessionFile()
        Log.d("SessionSerializer", "deserializeEditorSessionV2")
        AppLogHolder.logger?.log("SessionSerializer", "deserializeEditorSessionV2")

        val json = SessionJsonSerializer.readJson(file)
        var entryPoint = EntryPoint.EDITOR
        json.optJSONObject("entryPoint")?.let { entryPointJson ->
            val name = runCatching { entryPointJson.getString("name") }.getOrNull()
            EntryPoint.values().firstOrNull { it.toString() == name }?.let { entryPoint = it }
        }
        val editorSession = json.optJSONObject("editor")?.let { SessionSnapshotJson.fromJson(it) }
        val extras = SessionJsonSerializer.readExtras(json)
        return SessionData(editorSession, extras, entryPoint)
    }

    /**
     * copy with ALPHA_8 makes a new mutable bitmap that keeps only the alpha channel of the loaded
     * image.
     */
    override fun loadAlphaBitmap(uri: Uri) = imageLoader.getImageBitmap(
        imagePath = uri,
        canZoom = true
    ).copy(Bitmap.Config.ALPHA_8, true)

    override fun loadBitmap(uri: Uri): Bitmap = imageLoader.getImageBitmap(
        imagePath = uri,
        canZoom = true
    )

    /**
     * This writes the ranges under the "editor" key with no photo transitions. Only that key is
     * written, which leaves the trimmer section and the other sections of the file as they were.
     */
    override fun saveEditorSession(videoRanges: List<VideoRecordRange>) {
        val message = "Save editor session. Count video = ${videoRanges.size}"
        Log.d("SessionEditor", message)
        AppLogHolder.logger?.log("SessionEditor", message)

        // Each range is copied field by field into a RecordRangeInfo. Speed is not carried over,
        // and both restore methods rebuild it as 1f.
        val copiedRecordRanges = videoRanges.map {
            SessionSnapshot.RecordRangeInfo(it.sourceUri, it.playFromMs, it.playToMs, it.durationMs, it.rotation, it.type, it.pipApplied, it.additionalAudioSourceUri, it.containsAudio)
        }

        val session = SessionSnapshot(
            videoRanges = copiedRecordRanges,
            photoTransitions = emptyList()
        )
        val file = getSessionFile()
        SessionJsonSerializer.log("serializeEditorVideo")
        SessionJsonSerializer.writeObject(file, "editor", SessionSnapshotJson.toJson(session))
    }

    /**
     * Unlike saveEditorSession, this goes through writeTrimmerSession and keeps the transitions,
     * which restoreEditorSession does not read.
     */
    override fun saveTrimmerSession(
        videoRanges: List<VideoRecordRange>,
        transitions: List<TimelineTransition>
    ) {
        val message = "Save trimmer session"
        Log.d("SessionEditor", message)
        AppLogHolder.logger?.log("SessionEditor", message)

        val copiedRecordRanges = videoRanges.map {
            SessionSnapshot.RecordRangeInfo(it.sourceUri, it.playFromMs, it.playToMs, it.durationMs, it.rotation, it.type, it.pipApplied, it.additionalAudioSourceUri, it.containsAudio)
        }
        // Only the simple class name of each transition's effect type is stored, so two
        // transitions of the same class give equal entries.
        val copiedTransition = transitions.map {
            it.effectType.clazz.simpleName
        }

        val session = SessionSnapshot(
            videoRanges = copiedRecordRanges,
            photoTransitions = copiedTransition
        )
        val file = getSessionFile()
        SessionJsonSerializer.writeTrimmerSession(file, session)
    }

    /**
     * Only the trimmer snapshot and the stored volumes are removed. The editor section, camera
     * track, aspect settings and entry point stay in the file.
     */
    override fun clearTrimmerSession() {
        val message = "Clear trimmer session"
        Log.d("SessionEditor", message)
        AppLogHolder.logger?.log("SessionEditor", message)

        val file = getSessionFile()
        SessionJsonSerializer.clearTrimmerSession(getSessionFile())
        SessionJsonSerializer.clearVolumes(file)
    }

    /**
     * Each call to verify decides whether a top-level entry of the session media directory is
     * deleted. The result of delete is ignored, so a directory with contents stays in place. A
     * null listFiles, such as for a missing directory, deletes nothing.
     */
    override fun clearFiles(verify: (File) -> Boolean) {
        val message = "Clear files"
        Log.d("SessionEditor", message)
        AppLogHolder.logger?.log("SessionEditor", message)

        getSessionMediaDir().listFiles()?.forEach { file ->
            if (verify(file)) {
                file.delete()
            }
        }
    }

    /**
     * Returns the result of DirUtils.deleteRecursively for the slideshow directory. The session
     * file, which sits in a different directory from getSessionMediaDir, is not touched.
     */
    override fun clearSlideshow(): Boolean {
        val message = "Clear slideshow"
        Log.d("SessionEditor", message)
        AppLogHolder.logger?.log("SessionEditor", message)

        return DirUtils.deleteRecursively(getSlideshowDir())
    }

    override fun clearMovies(): Boolean {
        val message = "Clear movies"
        Log.d("SessionEditor", message)
        AppLogHolder.logger?.log("SessionEditor", message)

        // Backup camera track
        val cameraTrack = SessionJsonSerializer.readCameraTrack(getSessionFile())

        // Removing the media directory also removes session.txt. The next getSessionFile call
        // therefore recreates the directory and an empty file, and that file is then deleted
        // again.
        val result = DirUtils.deleteRecursively(getSessionMediaDir())

        val message2 = "Clear session params"
        Log.d("SessionEditor", message2)
        AppLogHolder.logger?.log("SessionEditor", message2)
        val session = getSessionFile()
        session.delete()

        // Apply camera track
        SessionJsonSerializer.serializeCameraTrack(getSessionFile(), cameraTrack)

        return result
    }

    /**
     * Resets the session file while keeping everything except the editor section. The camera
     * track, aspect settings, entry point, trimmer snapshot and camera recordings are each read
     * before the file is deleted and written back afterwards. Their order matters because every
     * one of them lives in that same file.
     */
    override fun clearEditorSession() {
        val message = "Clear editor session"
        Log.d("SessionEditor", message)
        AppLogHolder.logger?.log("SessionEditor", message)

        // Backup camera track
        val cameraTrack = SessionJsonSerializer.readCameraTrack(getSessionFile())

        // Backup aspect settings
        val aspectSettings = getAspectSettings()

        // Backup entry point
        val entryPoint = EntryPoint.fromName(SessionJsonSerializer.readEntryPoint(getSessionFile()))
        val entryPointMessage = "Get entry point = $entryPoint"
        Log.d("SessionEditor", entryPointMessage)
        AppLogHolder.logger?.log("SessionEditor", entryPointMessage)

        // Backup trimmer session and camera recordings
        val sessionFile = getSessionFile()
        // sessionFile is kept as a File for this path and reused after the delete, so the restored
        // sections go back to the same location.
        val trimmerSession = SessionJsonSerializer.readTrimmerSession(sessionFile)
        SessionJsonSerializer.log("deserializeTrimmerSession")
        val recordings = CameraRecordingsJson.parse(SessionJsonSerializer.readJson(sessionFile))

        val message2 = "Clear session params"
        Log.d("SessionEditor", message2)
        AppLogHolder.logger?.log("SessionEditor", message2)
        val session = getSessionFile()
        session.delete()

        // Apply trimmer session
        trimmerSession?.let {
            SessionJsonSerializer.writeTrimmerSession(sessionFile, it)
        }
        // Each recording is written one at a time. With no recordings nothing is written, not even
        // an empty entry.
        if (recordings.isNotEmpty()) {
            SessionJsonSerializer.log("serializeCameraRecordings")
            recordings.forEach {
                SessionJsonSerializer.serializeCameraRecording(sessionFile, it)
            }
        }

        // Apply camera track
        cameraTrack?.let {
            SessionJsonSerializer.serializeCameraTrack(getSessionFile(), it)
        }

        // Apply aspect settings
        setAspectSettings(aspectSettings)

        // Apply entry point
        val setMessage = "Set entry point = $entryPoint"
        Log.d("SessionEditor", setMessage)
        AppLogHolder.logger?.log("SessionEditor", setMessage)
        SessionJsonSerializer.writeEntryPoint(getSessionFile(), entryPoint.toString())
    }

    /**
     * Returns the stored track Uri unless the position computed below passes the end of the track.
     * In that case the track is run through sessionFileCopier into a new .wav file in the temp
     * root, and the effect then points at that file.
     */
    override fun createCameraTrackEffect(trackData: TrackData, bitmapDurationMs: Long, offsetMs: Long, start: Long, end: Long): EditorMusicEffect {
        val originalDuration = audioDurationReader.getDurationMs(trackData.uri)
        // The position is taken as a fraction of the track length. For example, with a 10000 ms
        // track, end 28000 and start 5000: 28000 % 10000 is 8000, plus 5000 gives 13000, and 13000
        // / 10000 gives 1.3. Because 1.3 is above 1.0, the track is processed.
        val reqStartPosRelativeToPhotoDuration = (end % originalDuration + start).toDouble() / originalDuration.toDouble()

        val audioTrackFile = if (reqStartPosRelativeToPhotoDuration > 1.0) {
            // The MIME type only decides whether processing is tried. Failures to read it become
            // null and are logged, and a null type keeps the stored Uri.
            val mimeType = try {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(appContext, trackData.uri)
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                } finally {
                    retriever.release()
                }
            } catch (e: IllegalArgumentException) {
                Log.w("CoreFileExt", "getMimeTypeByMetadataRetriever: ", e)
                AppLogHolder.logger?.log("CoreFileExt", "getMimeTypeByMetadataRetriever: ")
                null
            } catch (e: RuntimeException) {
                Log.w("CoreFileExt", "getMimeTypeByMetadataRetriever: ", e)
                AppLogHolder.logger?.log("CoreFileExt", "getMimeTypeByMetadataRetriever: ")
                null
            }
            when {
                mimeType.isNullOrEmpty() -> trackData.uri
                else -> {
                    val muxedFile = File(tempDirectories.getDirs(null).rootDir(), "${mediaFileNameHelper.generateFileName()}.wav")
                    val sourceFile = FileUtils.toFile(trackData.uri)
                    // When process returns null, the stored track Uri is used as a fallback.
                    sessionFileCopier.process(sourceFile, muxedFile, reqStartPosRelativeToPhotoDuration)
                        ?.let { Uri.fromFile(it) } ?: trackData.uri
                }
            }
        } else {
            trackData.uri
        }
        // The duration is measured again only for a newly produced file. The stored Uri reuses the
        // length already read.
        val maxEndPos = if (audioTrackFile == trackData.uri) originalDuration else audioDurationReader.getDurationMs(audioTrackFile)

        // start is capped at the track duration, so the start position and minEnd never pass
        // maxEndPos.
        return EditorMusicEffect(
            ParcelUuid(trackData.id),
            audioTrackFile,
            min(start, maxEndPos),
            offsetMs,
            bitmapDurationMs,
            speedTime = 1f,
            playOrder = 0,
            videoSrc = audioTrackFile,
            minEnd = min(start, maxEndPos),
            trackId = null,
            effectParams = DefaultEffectParams,
            title = trackData.title,
            duration = maxEndPos,
            contentLabel = null,
            type = MusicEffectType.CAMERA_TRACK,
            artistName = trackData.artist,
            localUri = trackData.uri
        )
    }

    /**
     * A missing captionsMetadata object, a missing key or an unknown language name all fall back
     * to ENGLISH.
     */
    override fun getCaptionsLanguage(): CaptionsLanguage {
        val file = getSessionFile()
        SessionJsonSerializer.log("deserializeCaptionsLanguage")

        return SessionJsonSerializer.readJson(file).optJSONObject("captionsMetadata")
            ?.let {
                runCatching {
                    CaptionsLanguage.valueOf(it.getString("captions_language"))
                }.getOrNull()
            }
            ?: CaptionsLanguage.ENGLISH
    }

    /**
     * The whole captionsMetadata object is replaced, holding only the language name.
     */
    override fun setCaptionsLanguage(language: CaptionsLanguage) {
        val file = getSessionFile()
        SessionJsonSerializer.log("serializeCaptions")
        SessionJsonSerializer.writeObject(
            file,
            "captionsMetadata",
            JSONObject(mapOf("captions_language" to language.toString()))
        )
    }

    override fun getAspectSettings(): AspectSettings {
        return SessionJsonSerializer.readAspectSettings(getSessionFile())
    }

    override fun setAspectSettings(settings: AspectSettings) {
        val message = "Set aspect settings = $settings"
        Log.d("SessionEditor", message)
        AppLogHolder.logger?.log("SessionEditor", message)

        SessionJsonSerializer.writeAspectSettings(getSessionFile(), settings)
    }

    /**
     * The given data is passed to serializeSessionV2 as a lambda that returns it unchanged.
     */
    override fun writeSession(aa: SessionData) {
        val message = "writeSession = $aa"
        Log.d("SessionEditor", message)
        AppLogHolder.logger?.log("SessionEditor", message)

        SessionJsonSerializer.serializeSessionV2(getSessionFile()) { aa }
    }

    override fun getSlideshowDir(): File = sessionDirectories.getDirs(null).slideshowDir()

    override fun getSessionParamsFile(): File = getSessionFile()

    /**
     * A content Uri takes its extension from the resolver's MIME type, while other schemes take it
     * from the Uri text. A null or empty extension leaves the name without a dot. When the
     * resolver returns no stream, nothing is copied, but the Uri of outputFile is returned all the
     * same.
     */
    override fun saveExternalFile(uri: Uri, outputDir: File, contentResolver: ContentResolver): Uri {
        val message = "Save external file = $uri"
        Log.d("SessionEditor", message)
        AppLogHolder.logger?.log("SessionEditor", message)

        val ext = (if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
        } else {
            MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        })?.let {
            if (it.isNotEmpty()) ".$it" else ""
        } ?: ""
        val outputFile = File(outputDir, "${mediaFileNameHelper.generateFileName()}$ext")
        contentResolver.openInputStream(uri)?.use { input ->
            outputFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        return Uri.fromFile(outputFile)
    }

    /**
     * The source file is copied, not moved, into the session media directory under a newly
     * generated .mp4 name, and any file with that name is overwritten. The returned range differs
     * from the input only in sourceUri.
     */
    override fun saveVideo(videoRange: VideoRecordRange): VideoRecordRange {
        val message = "Save video = ${videoRange.sourceUri}"
        Log.d("SessionEditor", message)
        AppLogHolder.logger?.log("SessionEditor", message)
        val message2 = "Copy to movies = ${videoRange.sourceUri}"
        Log.d("SessionEditor", message2)
        AppLogHolder.logger?.log("SessionEditor", message2)

        val dst = getSessionMediaDir()
        val newVideoUri = FileUriHelper.getUri(dst).buildUpon().appendPath(
            getVideoFileName()
        ).build()

        val src = FileUtils.toFile(videoRange.sourceUri)
        src.copyTo(FileUtils.toFile(newVideoUri), overwrite = true)
        val message3 = "Session structure\n ${DirUtils.describe(sessionDirectories.getDirs(null).rootDir())}"
        Log.d("SessionEditor", message3)
        AppLogHolder.logger?.log("SessionEditor", message3)
        return videoRange.copy(sourceUri = newVideoUri)
    }

    override fun saveCover(bitmap: Bitmap): Uri {
        val message = "Save cover"
        Log.d("SessionEditor", message)
        AppLogHolder.logger?.log("SessionEditor", message)

        // A fixed file name with shouldNumerate false gives each save the same name.
        return bitmapSaver.saveBitmap(
            fileName = "cover_picture_bitmap",
            bitmap = bitmap,
            format = Bitmap.CompressFormat.PNG,
            shouldNumerate = false
        )
    }

    override fun getSessionMediaDir(): File = sessionDirectories.getDirs(null).sessionDir()

    /**
     * Free space in the session media directory is converted to bits and halved. That amount is
     * divided by the estimated video bitrate plus 131072 bits per second for audio. The resulting
     * whole seconds are turned into milliseconds and compared with duration, which is therefore in
     * milliseconds.
     */
    override fun hasEnoughSpace(
        duration: Long,
        effectsEstimateBitrate: Float
    ): Boolean {
        val availableBytes = StatFs(getSessionMediaDir().path).availableBytes
        var availableBits = availableBytes * 8.0f
        val resolution = resolutionProvider.getExactResolution()
        val videoSize = sizeCalculator.getVideoSize(
            resolution,
            aspectRatioProvider.provide()
        )
        val videoBitrate = BitrateCalculator.calculateBitrate(
            videoSize.width,
            videoSize.height,
            CodecType.H264_BASELINE,
            effectsEstimateBitrate,
            false
        )
        val estimateBitsPerSecond = videoBitrate + (128 * 1024)

        // Only half of the free space is counted
        availableBits *= 0.5f

        // For example, 1,000,000,000 free bytes gives 8e9 bits, halved to 4e9. With a video
        // bitrate of 4,000,000, the estimate is 4,131,072 bits per second. Dividing gives about
        // 968 seconds, which is 968000 ms.
        val estimateTimeCaptureSeconds = (availableBits / estimateBitsPerSecond).toLong()
        val estimateDurationMillis = TimeUnit.MILLISECONDS.convert(
            estimateTimeCaptureSeconds,
            TimeUnit.SECONDS
        )
        return duration <= estimateDurationMillis
    }

    override fun getExtraDir(): File = sessionDirectories.getDirs(null).extraDir()

    /**
     * Every session read or write calls this, so a missing media directory is recreated on first
     * use.
     */
    override fun getSessionFile(): File {
        if (!getSessionMediaDir().exists()) {

            // Only plain files count here. A file blocks creation when its name is a substring of
            // SESSION_FILE_NAME. A null listing, such as for a missing parent, counts as empty.
            val emptyParent = sessionDirectories.getDirs(null).parentDir().listFiles()?.none {
                if (it.isDirectory) {
                    return@none false
                }
                SESSION_FILE_NAME.contains(it.name)
            } ?: true

            if (!emptyParent) {
                // This throws when the media directory is gone but such a file remains in the
                // parent.
                throw SessionInitializationException("Cannot initialize session. Folder is not created.")
            }

            getSessionMediaDir().mkdirs()
        }
        // A missing session file is created empty. Readers therefore always get an existing file,
        // even on a first run.
        return File(getSessionMediaDir(), SESSION_FILE_NAME).let { file ->
            if (!file.exists()) {
                file.createNewFile()
            }
            file
        }
    }

    /**
     * Returns null when no trimmer snapshot is stored. A snapshot with no ranges is cleared from
     * the file, and null is returned as well.
     */
    override fun restoreTrimmerSession(): Session? {
        return SessionJsonSerializer.readTrimmerSession(getSessionFile())?.let { session: SessionSnapshot ->
            val videoRanges = session.videoRanges.map {
                VideoRecordRange(
                    sourceUri = it.sourceUri,
                    playFromMs = it.playFromMs,
                    playToMs = it.playToMs,
                    durationMs = it.durationMs,
                    rotation = it.rotation,
                    speed = 1f,
                    type = it.type,
                    pipApplied = it.pipApplied,
                    additionalAudioSourceUri = it.additionalAudioSourceUri,
                    containsAudio = it.containsAudio
                )
            }
            val result = videoRanges.takeIf { it.isNotEmpty() }?.let { v ->
                Session(
                    type = SessionType.TRIMMER,
                    videoRecordings = v,
                    trackData = trackDataState.value.getTrackData()
                )
            }
            result ?: run {
                clearTrimmerSession()
                null
            }
        }
    }

    /**
     * Reads the "editor" section written by saveEditorSession and rebuilds the ranges with speed
     * 1f. An empty result triggers clearEditorSession, which removes only the editor section and
     * keeps the other sections.
     */
    override fun restoreEditorSession(): Session? {
        val file = getSessionFile()
        SessionJsonSerializer.log("deserializeEditorSession")
        return SessionJsonSerializer.readJson(file).optJSONObject("editor")
            ?.let { SessionSnapshotJson.fromJson(it) }
            ?.let { session: SessionSnapshot ->
                val videoRanges = session.videoRanges.map {
                    VideoRecordRange(
                        sourceUri = it.sourceUri,
                        playFromMs = it.playFromMs,
                        playToMs = it.playToMs,
                        durationMs = it.durationMs,
                        rotation = it.rotation,
                        speed = 1f,
                        type = it.type,
                        pipApplied = it.pipApplied,
                        additionalAudioSourceUri = it.additionalAudioSourceUri,
                        containsAudio = it.containsAudio
                    )
                }
                val result = videoRanges.takeIf { it.isNotEmpty() }?.let { v ->
                    Session(
                        type = SessionType.EDITOR,
                        videoRecordings = v,
                        trackData = trackDataState.value.getTrackData()
                    )
                }
                val restoreMessage = "Last editor session = $result"
                Log.d("SessionEditor", restoreMessage)
                AppLogHolder.logger?.log("SessionEditor", restoreMessage)
                if (result == null) {
                    clearEditorSession()
                    null
                } else {
                    result
                }
            }
    }

    /**
     * Each call generates a new name, so two calls never promise the same file.
     */
    override fun getVideoFileName(): String = "${mediaFileNameHelper.generateFileName()}.mp4"

    /**
     * Equal hash codes give the same file name, so the name depends only on hashCode.
     */
    override fun getVideoFileNameFor(hashCodeProducer: Any): String = "${hashCodeProducer.hashCode()}.mp4"

    private companion object {
        /**
         * getSessionFile also matches stray files in the parent directory against this name.
         */
        const val SESSION_FILE_NAME = "session.txt"
    }
}
