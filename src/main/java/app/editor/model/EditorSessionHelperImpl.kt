/*
 * Saves and restores an editor session as JSON sections in session.txt inside the storage output
 * folder, and writes side files such as covers, thumbnails, repeated audio and GIF buffers. Every
 * section read or write first goes through getDirectory, which creates the folder and an empty
 * session file when they are missing, so even reads have that side effect. getSession and
 * getSavedSession rebuild VideoRecordRange lists from the trimmer and "editor" sections, always
 * with speed 1. When a stored list is empty they clear state through discard or reset.
 * isExportEnabled and reset delete data and then write back the pieces they read beforehand, so
 * the read must happen before the delete.
 */
package app.editor.model

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelUuid
import android.os.StatFs
import android.system.ErrnoException
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import androidx.core.net.toUri
import app.editor.drafts.AudioMixer
import app.editor.drafts.SerializableVideoParams
import app.editor.export.BitmapFileSaver
import app.effects.transition.TransitionData
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.audio.RecordingParams
import app.media.effects.AspectRatioProvider
import app.media.effects.ImageLoader
import app.media.effects.RecordingsParser
import app.media.effects.SoundDataSource
import app.media.util.DraftRepository
import app.media.util.FeatureToggle
import app.media.util.StorageFactory
import app.media.util.TrackSource2
import app.media.util.UriHelper
import app.playback.audio.EffectInfo2
import app.ui.ext.deleteChildren
import app.ui.ext.describeFile
import com.fenriro.sdk.core.Rotation
import com.fenriro.sdk.core.data.Session
import com.fenriro.sdk.core.data.SessionInitializationException
import com.fenriro.sdk.core.data.SessionType
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.core.media.MediaFileNameHelper
import com.fenriro.sdk.ve.data.aspect.AspectSettings
import com.fenriro.sdk.ve.domain.EntryPoint
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.captions.CaptionsLanguage
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.domain.effects.MusicEffectType
import gl.render.FadeEffect
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import kotlin.math.min

/**
 * Each storage accessor below calls storageProvider.createStorage(null) again instead of caching
 * the result, and audioTrackHolder is only read when a Session is actually built.
 */
class EditorSessionHelperImpl constructor(
    private val storageProvider: StorageFactory,
    private val mediaFileNameHelper: MediaFileNameHelper,
    private val objectToFileManager: BitmapFileSaver,
    private val imageLoader: ImageLoader,
    private val mediaSizeResolver: ResolutionCalculator,
    private val mediaResolutionProvider: ResolutionProvider,
    private val audioTrackHolder: Lazy<TrackSource2>,
    private val uriHelper: UriHelper,
    private val context: Context,
    private val musicDataExtractor: SoundDataSource,
    private val musicPlaybackParams: FeatureToggle,
    private val repeatedAudioMaker: AudioMixer,
    private val draftManager: DraftRepository,
    private val aspectRatioProvider: AspectRatioProvider
) : EditorSessionHelper {

    override fun getSession(): Session? {
        // A missing trimmer section returns null straight away, without discarding anything.
        val trimmerParams = SessionJsonSerializer.readTrimmer(getDirectory()) ?: return null
        val savedSession = trimmerParams.sources
            .map { it ->
                VideoRecordRange(
                    durationMs = it.durationMs,
                    speed = 1f,
                    sourceUri = it.sourceUri,
                    playFromMs = it.fromPositionMs,
                    playToMs = it.toPositionMs,
                    rotation = it.rotation,
                    type = it.type,
                    pipApplied = it.pipApplied,
                    additionalAudioSourceUri = it.additionalAudioSourceUri,
                    containsAudio = it.containsAudio
                )
            }
            .takeIf { it.isNotEmpty() }
            ?.let { sources ->
                Session(
                    SessionType.TRIMMER,
                    sources,
                    audioTrackHolder.value.getTrack()
                )
            }

        // A trimmer section that exists but has no sources triggers discard, which clears the
        // trimmer data and volumes, and the method then returns null.
        return savedSession ?: run {
            discard()
            null
        }
    }

    override fun getSavedSession(): Session? {
        // Reads the "editor" object that clearRecordRanges writes, using the same key constants.
        val editorJson = SessionJsonSerializer.readRootJson(getDirectory()).optJSONObject(RECORDER_SESSION)
        val savedParams = editorJson?.let { json ->
            runCatching {
                val sourcesJson = json.getJSONArray(RECORDER_RANGES_KEY)
                val sources = ArrayList<SerializableVideoParams.SerializableVideoSourceParams>()
                for (index in 0 until sourcesJson.length()) {
                    // Every backslash is removed from the stored URI strings before Uri.parse.
                    val sourceJson = sourcesJson.getJSONObject(index)
                    sources.add(
                        SerializableVideoParams.SerializableVideoSourceParams(
                            Uri.parse(sourceJson.getString(SOURCE_KEY).replace("\\", "")),
                            sourceJson.getLong(FROM_KEY),
                            sourceJson.getLong(TO_KEY),
                            sourceJson.getLong(DURATION_KEY),
                            Rotation.valueOf(sourceJson.getString(ROTATION_KEY)),
                            VideoSourceType.valueOf(sourceJson.getString(TYPE_KEY)),
                            sourceJson.optBoolean(PIP_APPLIED_KEY, false),
                            Uri.parse(sourceJson.optString(AUDIO_SOURCE_KEY).replace("\\", "")),
                            sourceJson.optBoolean(CONTAINS_AUDIO_KEY)
                        )
                    )
                }
                // The recorder section stores no transitions, so an empty transition list is used.
                SerializableVideoParams(sources, emptyList())
            }.getOrNull()
        } ?: return null

        return savedParams.sources
            .map { it ->
                VideoRecordRange(
                    durationMs = it.durationMs,
                    speed = 1f,
                    sourceUri = it.sourceUri,
                    playFromMs = it.fromPositionMs,
                    playToMs = it.toPositionMs,
                    rotation = it.rotation,
                    type = it.type,
                    pipApplied = it.pipApplied,
                    additionalAudioSourceUri = it.additionalAudioSourceUri,
                    containsAudio = it.containsAudio
                )
            }
            .takeIf { it.isNotEmpty() }
            ?.let { sources -> Session(SessionType.EDITOR, sources, audioTrackHolder.value.getTrack()) }
            ?: run {
                // An empty recorder list rebuilds the session file through reset and yields no
                // session.
                reset()
                null
            }
    }

    /**
     * Returns the result of deleting every child of the drafts directory, so each call has that
     * side effect.
     */
    override fun isPreviewEnabled() = getDraftsDir().deleteChildren()

    override fun getCaptionsLanguage(): CaptionsLanguage {
        return SessionJsonSerializer.readRootJson(getDirectory()).optJSONObject(CAPTIONS_METADATA_KEY)
            ?.let {
                // Falls back to ENGLISH when the section or key is missing or the stored name is
                // not a CaptionsLanguage constant, because runCatching and the elvis cover all
                // three cases.
                runCatching { CaptionsLanguage.valueOf(it.getString("captions_language")) }.getOrNull()
            } ?: CaptionsLanguage.ENGLISH
    }

    override fun saveCameraRecordings(
        videoRanges: List<VideoRecordRange>,
        transitions: List<TransitionData>
    ) {
        // Speed is not stored, which is why both readers rebuild ranges with speed 1f.
        val sources = videoRanges.map { it ->
            SerializableVideoParams.SerializableVideoSourceParams(
                it.sourceUri,
                it.playFromMs,
                it.playToMs,
                it.durationMs,
                it.rotation,
                it.type,
                it.pipApplied,
                it.additionalAudioSourceUri,
                it.containsAudio
            )
        }
        // Transitions are stored only as the simple class name of their effect provider.
        val transitionNames = transitions.map { it.effectProvider.clazz.simpleName }

        SessionJsonSerializer.writeTrimmer(getDirectory(), SerializableVideoParams(sources, transitionNames))
    }

    override fun saveBitmap(bitmap: Bitmap): Uri? {
        // The cover always uses the same fixed name, PNG format and quality 100. saveCoverImage
        // passes !replaceExisting in the position where false is passed here.
        return objectToFileManager.saveBitmap(
            COVER_BITMAP,
            bitmap,
            Bitmap.CompressFormat.PNG,
            100,
            false
        )
    }

    override fun saveCoverImage(
        uuid: ParcelUuid,
        bitmap: Bitmap,
        replaceExisting: Boolean
    ): Uri? {
        return objectToFileManager.saveBitmap(
            uuid.toString(),
            bitmap,
            Bitmap.CompressFormat.WEBP,
            100,
            !replaceExisting
        )
    }

    override fun createAudioTrack(
        trackData: TrackData,
        start: Long,
        end: Long,
        startPosMs: Long,
        endPosMs: Long
    ): EffectInfo2 {
        // The remainder below divides by this duration, so a duration of zero makes the Long
        // remainder throw ArithmeticException.
        val audioDurationMs = musicDataExtractor.getDurationMs(trackData.localUri)
        // Example: a duration of 10000 ms, endPosMs 25000 and startPosMs 8000 give (5000 + 8000) /
        // 10000 = 1.3, which is above 1 and so asks for a repeated file when the toggle is on.
        val trackPlaybackRate = ((endPosMs % audioDurationMs) + startPosMs).toDouble() / audioDurationMs

        val repeatedAudioUri = if (musicPlaybackParams.isEnabled && trackPlaybackRate > 1.0) {
            val retriever = MediaMetadataRetriever()
            // A RuntimeException from the retriever is logged and treated as a missing mime type,
            // and the retriever is released in finally on both paths.
            val mimeType = try {
                retriever.setDataSource(context, trackData.localUri)
                val type = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                type
            } catch (e: RuntimeException) {
                Log.w("CoreFileExt", "getMimeTypeByMetadataRetriever: ", e)
                null
            } finally {
                retriever.release()
            }
            // Only tracks with a readable mime type are repeated into a new file
            if (!mimeType.isNullOrEmpty()) {
                // The new WAV file goes into the draft storage's audio folder and is named after
                // the current date. A null result from mixAudio falls back to the original URI.
                val repeatedAudioFile = File(draftManager.createStorage(null).getAudioFile(), "${mediaFileNameHelper.formatCurrentDate()}.wav")
                repeatedAudioMaker.mixAudio(
                    trackData.localUri.toFile(),
                    repeatedAudioFile,
                    trackPlaybackRate
                )?.toUri() ?: trackData.localUri
            } else {
                trackData.localUri
            }
        } else {
            trackData.localUri
        }

        // The start is always startPosMs. The duration is measured again only when a new repeated
        // file replaced the original URI.
        val (effectStartMs, trackDurationMs) = if (repeatedAudioUri == trackData.localUri) {
            startPosMs to audioDurationMs
        } else {
            startPosMs to musicDataExtractor.getDurationMs(repeatedAudioUri)
        }

        // The start is clamped to the track length. For example, startPosMs 12000 with a 10000 ms
        // track gives 10000. The last argument keeps the original local URI even when a repeated
        // file is used.
        return EditorMusicEffect(
            ParcelUuid(trackData.id),
            repeatedAudioUri,
            min(effectStartMs, trackDurationMs),
            end,
            start,
            1f,
            0,
            repeatedAudioUri,
            min(effectStartMs, trackDurationMs),
            null,
            FadeEffect.NONE,
            trackData.title,
            trackDurationMs,
            null,
            MusicEffectType.CAMERA_TRACK,
            trackData.artist,
            trackData.localUri
        )
    }

    override fun loadBitmap(uri: Uri): Bitmap? =
        imageLoader.loadBitmap(uri, true)

    override fun getWorkingDir(): File =
        storageProvider.createStorage(null).getTempFile()

    /**
     * The session video name is the current-date string plus ".mp4", so two calls within the same
     * formatted time unit can produce the same name.
     */
    override fun getSessionId(): String =
        mediaFileNameHelper.formatCurrentDate() + MEDIA_FILE_MP4_EXT

    override fun getSessionFolder(): File =
        storageProvider.createStorage(null).getOutputFile()

    override fun getDraftsDir(): File =
        storageProvider.createStorage(null).getDraftFile()

    // Clears the session folder and keeps only the camera track
    override fun isExportEnabled(): Boolean {
            // The camera track is read before the folder is wiped so it can be written back
            // afterwards. The returned value is the result of deleting the folder's children, not
            // of the rewrite.
            val cameraTrack = SessionJsonSerializer.readCameraTrack(getDirectory())

            val res = getSessionFolder().deleteChildren()

            // getDirectory() has recreated the folder and an empty file after the wipe, and that file
            // is deleted here before the camera track is written back.
            getDirectory().delete()
            SessionJsonSerializer.serialize(getDirectory(), cameraTrack)

            return res
        }

    /**
     * The ALPHA_8 copy keeps only the alpha channel of the loaded image, and the copy is mutable.
     */
    override fun loadThumbnail(uri: Uri): Bitmap? =
        imageLoader
            .loadBitmap(uri, true)
            ?.copy(Bitmap.Config.ALPHA_8, true)

    override fun toJsonString(hashCodeProducer: Any): String {
        // Equal objects produce the same name, and a negative hash code gives a leading minus sign
        // in the name.
        return "${hashCodeProducer.hashCode()}.mp4"
    }

    override fun getDirectory(): File {
        // Creating the folder is refused only when the audio folder already holds a regular file
        // whose name is a substring of SESSION_FILE_NAME. contains is called on the constant, so a
        // shorter name can also match. A null listing counts as no match.
        if (!getSessionFolder().exists()) {
            val hasSessionFile = storageProvider.createStorage(null).getAudioFile().listFiles()
                ?.any { !it.isDirectory && SESSION_FILE_NAME.contains(it.name) } == true

            if (hasSessionFile) {
                throw SessionInitializationException("Cannot initialize session. Folder is not created.")
            }

            getSessionFolder().mkdirs()
        }

        val file = File(getSessionFolder(), SESSION_FILE_NAME)
        // The file is created empty. The serializer readers are given this fresh file whenever no
        // session existed before.
        if (!file.exists()) {
            file.createNewFile()
        }

        return file
    }

    override fun clearRecordRanges(videoRanges: List<VideoRecordRange>) {
        // Writes the given ranges, not an empty list, as the "editor" section. This is the inverse
        // of getSavedSession.
        val sources = videoRanges.map { it ->
            SerializableVideoParams.SerializableVideoSourceParams(
                it.sourceUri,
                it.playFromMs,
                it.playToMs,
                it.durationMs,
                it.rotation,
                it.type,
                it.pipApplied,
                it.additionalAudioSourceUri,
                it.containsAudio
            )
        }

        val json = JSONObject(
            mapOf(
                RECORDER_RANGES_KEY to sources.map {
                    buildMap<String, Any> {
                        put(SOURCE_KEY, it.sourceUri.toString())
                        put(FROM_KEY, it.fromPositionMs)
                        put(TO_KEY, it.toPositionMs)
                        put(DURATION_KEY, it.durationMs)
                        // Rotation and type are stored by enum name, so Rotation.valueOf and
                        // VideoSourceType.valueOf can read them back.
                        put(ROTATION_KEY, it.rotation.name)
                        put(TYPE_KEY, it.type.name)
                        put(PIP_APPLIED_KEY, it.pipApplied)
                        put(AUDIO_SOURCE_KEY, it.additionalAudioSourceUri.toString())
                        put(CONTAINS_AUDIO_KEY, it.containsAudio)
                    }
                }.toTypedArray()
            )
        )
        SessionJsonSerializer.syncSerialize(getDirectory(), RECORDER_SESSION, json)
    }

    // Recreates the session file, keeping trimmer data, recordings, camera track, aspect settings and entry point
    override fun reset() {
        // Every value that must survive is read before the file is deleted. The entry point
        // defaults to CAMERA when its stored string matches no EntryPoint constant.
        val serializedTrack = SessionJsonSerializer.readCameraTrack(getDirectory())
        val aspectSettings = getAspectSettings()
        val savedEntryPoint = SessionJsonSerializer.readEntryPoint(getDirectory())
        val entryPoint = EntryPoint.values()
            .firstOrNull { it.toString() == savedEntryPoint }
            ?: EntryPoint.CAMERA

        val file = getDirectory()
        val trimmerSettings = SessionJsonSerializer.readTrimmer(file)
        val models = RecordingsParser.parseRecordings(SessionJsonSerializer.readRootJson(file))
        // After the delete, file still points at the same path, and each later getDirectory call
        // recreates an empty session file there before the sections are written back.
        getDirectory().delete()
        trimmerSettings?.let { SessionJsonSerializer.writeTrimmer(file, it) }

        // Recordings are written back one item at a time in their parsed order.
        models
            .takeIf { it.isNotEmpty() }
            ?.forEach { item ->
                SessionJsonSerializer.serialize(file, item)
            }

        serializedTrack?.let { SessionJsonSerializer.serialize(getDirectory(), it) }
        // Aspect settings go through setAspectSettings, which uses getDirectory as well.
        aspectSettings?.let { setAspectSettings(it) }
        SessionJsonSerializer.writeEntryPoint(getDirectory(), entryPoint.toString())
    }

    override fun removeFilesIf(verify: (File) -> Boolean) {
        // Only direct children of the session folder are checked. Directories are passed to the
        // predicate too, and File.delete only reports false when it cannot remove a non-empty
        // directory.
        getSessionFolder().listFiles()?.forEach { file ->
            if (verify(file)) {
                file.delete()
            }
        }
    }

    override fun isTimeEffectAllowed(trimmerDurationMs: Long, currentPlaybackSpeed: Float): Boolean {
        val stat = StatFs(getSessionFolder().path)
        // Free bytes are multiplied by 8 to get bits.
        val availableBytes = stat.availableBytes * 8f
        val resolution = mediaResolutionProvider.getLowestResolution()
        val size = mediaSizeResolver.computeSize(resolution, aspectRatioProvider.provide())
        val speedUpMultiplier = currentPlaybackSpeed
        val shownVideoRateUserExperience = 0.5f

        // The quotient is treated as seconds and halved. Example: 1,000,000,000 free bytes give
        // 8e9 bits; with a bitrate value of 8,000,000 that is 1000, halved to 500 s, so 500000 ms
        // is the limit and a 600000 ms trimmer returns false.
        val currentAvailableLength = floor(
            availableBytes /
                    RecordingParams
                        .bitrateWithHeadroom(size.width, size.height, speedUpMultiplier) *
                    shownVideoRateUserExperience
        ).toLong()

        return trimmerDurationMs <= TimeUnit.MILLISECONDS.convert(
            currentAvailableLength,
            TimeUnit.SECONDS
        )
    }

    override fun saveThumbnailImage(
        uuid: ParcelUuid,
        bitmap: Bitmap,
        replaceExisting: Boolean
    ): Uri? {
        return objectToFileManager.saveBitmap(
            uuid.toString(),
            bitmap.copy(Bitmap.Config.ARGB_8888, false),
            Bitmap.CompressFormat.PNG,
            100,
            !replaceExisting
        )
    }

    override fun adjustRecordRange(videoRange: VideoRecordRange): VideoRecordRange {
        Log.d(TAG, "Save video = $videoRange")
        // The target is the session folder plus a freshly generated date-based .mp4 name. toFile
        // accepts only file-scheme URIs, for both the source and the target.
        val uri = uriHelper
            .toUri(getSessionFolder())
            .buildUpon()
            .appendPath(getSessionId())
            .build()

        // The copy overwrites an existing target. The returned range differs from the input only
        // in sourceUri.
        videoRange.sourceUri.toFile().copyTo(uri.toFile(), true)
        Log.d(TAG, "Editor session file structure\n " + storageProvider.createStorage(null).getAudioFile().describeFile)
        return videoRange.copy(sourceUri = uri)
    }

    override fun setAspectSettings(settings: AspectSettings) {
        SessionJsonSerializer.writeAspect(getDirectory(), settings)
    }

    override fun discard() {
        // Both calls act on the same session file path. The trimmer section and stored volumes are
        // cleared, and other sections are left as they are.
        val file = getDirectory()
        SessionJsonSerializer.clearTrimmerSession(getDirectory())
        SessionJsonSerializer.clearVolumes(file)
    }

    override fun getAspectSettings(): AspectSettings? {
        return SessionJsonSerializer.readAspectSettings(getDirectory())
    }

    override fun setCaptionsLanguage(captionsLanguage: CaptionsLanguage) {
        // Stored as {"captions_language": name} under captionsMetadata, which is exactly what
        // getCaptionsLanguage reads.
        val json = JSONObject(mapOf("captions_language" to captionsLanguage.toString()))

        SessionJsonSerializer.syncSerialize(getDirectory(), CAPTIONS_METADATA_KEY, json)
    }

    override fun copyUriToFile(uri: Uri, targetDir: File, contentResolver: ContentResolver): Uri {
        // For content URIs the extension comes from the resolver's mime type. For any other scheme
        // it is taken from the URI string. When no extension is found, the file gets only the date
        // name.
        val extension = when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT ->
                MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
            else -> MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        }
        val fileName = mediaFileNameHelper.formatCurrentDate() + if (extension.isNullOrEmpty()) "" else ".$extension"
        val file = File(targetDir, fileName)

        // When openInputStream returns null nothing is written, but the target URI is still
        // returned.
        contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file.toUri()
    }

    override fun saveBuffer(id: String, buffer: ByteBuffer): Uri? {
        val file = objectToFileManager.fileFor(id, "gif")
        // An existing GIF file for this id is returned as is, and the buffer is not written.
        return file
            .takeIf { it.exists() }
            ?.toUri()
            ?: run {
                // clear() sets the position to 0 and the limit to capacity, so all capacity bytes
                // are copied whatever the buffer's previous position and limit were.
                val bytes = ByteArray(buffer.capacity())
                (buffer.clear() as ByteBuffer).get(bytes)
                val writtenFile = try {
                    file.writeBytes(bytes)
                    file
                } catch (e: IOException) {
                    Log.e("FileExt", "Can not write to file", e)
                    null
                } catch (e: ErrnoException) {
                    Log.e("FileExt", "Can not write to file", e)
                    null
                }
                // When the write fails, the failure is logged, any partial file is deleted and
                // null is returned.
                writtenFile?.toUri() ?: run {
                    file.delete()
                    null
                }
            }
    }

    /**
     * Never returns null itself; it returns the file that getDirectory creates when needed.
     */
    override fun getSessionFile(): File? = getDirectory()

    private companion object {
        const val TAG = "EditorSessionHelper"
        const val COVER_BITMAP = "cover_picture_bitmap"
        const val MEDIA_FILE_MP4_EXT = ".mp4"
        const val SESSION_FILE_NAME = "session.txt"
        const val CAPTIONS_METADATA_KEY = "captionsMetadata"
        const val RECORDER_SESSION = "editor"
        // These range keys are shared by clearRecordRanges, which writes them, and
        // getSavedSession, which reads them, so renaming one breaks reading back previously saved
        // sessions.
        const val RECORDER_RANGES_KEY = "sources"
        const val SOURCE_KEY = "uri"
        const val FROM_KEY = "from"
        const val TO_KEY = "to"
        const val DURATION_KEY = "duration"
        const val ROTATION_KEY = "rotation"
        const val TYPE_KEY = "type"
        const val PIP_APPLIED_KEY = "pipApplied"
        const val AUDIO_SOURCE_KEY = "additional_audio_source_uri"
        const val CONTAINS_AUDIO_KEY = "containsAudio"
    }
}
