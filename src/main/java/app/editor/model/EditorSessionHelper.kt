/*
 * Interface for an editor session, combining SessionManager2 and SessionDirectoryProvider with
 * file, bitmap, thumbnail and buffer storage, record-range handling, and aspect and captions
 * settings. CameraRecordingsStore gets its session directory through this type by calling
 * getDirectory.
 */
package app.editor.model

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelUuid
import app.effects.transition.TransitionData
import app.media.util.SessionDirectoryProvider
import app.media.util.SessionManager2
import app.playback.audio.EffectInfo2
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.ve.data.aspect.AspectSettings
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.captions.CaptionsLanguage
import java.io.File
import java.nio.ByteBuffer

interface EditorSessionHelper : SessionManager2, SessionDirectoryProvider {
    fun getSessionId(): String

    /**
     * The result is a nullable Uri, so callers must handle the case where no Uri comes back.
     */
    fun saveBitmap(bitmap: Bitmap): Uri?

    /**
     * Adjusts the given [VideoRecordRange] before it is applied.
     */
    fun adjustRecordRange(recordRange: VideoRecordRange): VideoRecordRange
    /**
     * The start offset, record duration and target player range are all in milliseconds, as their
     * names state. Volume is passed as a Long.
     */
    fun createAudioTrack(
        trackData: TrackData,
        startOffsetMs: Long,
        volume: Long,
        recordDurationMs: Long,
        targetPlayerTimeRangeMs: Long,
    ): EffectInfo2
    fun getDraftsDir(): File
    /**
     * uid defaults to true, and the same default applies to saveThumbnailImage.
     */
    fun saveCoverImage(id: ParcelUuid, coverImage: Bitmap, uid: Boolean = true): Uri?
    fun isTimeEffectAllowed(timeMs: Long, effectDuration: Float): Boolean
    fun saveBuffer(fileName: String, byteBuffer: ByteBuffer): Uri?
    fun clearRecordRanges(ranges: List<VideoRecordRange>)
    fun loadThumbnail(uri: Uri): Bitmap?
    fun loadBitmap(uri: Uri): Bitmap?
    fun getWorkingDir(): File
    fun removeFilesIf(predicate: (File) -> Boolean)
    /**
     * Unlike the save methods, this returns a non-null Uri.
     */
    fun copyUriToFile(data: Uri, destFile: File, resolver: ContentResolver): Uri
    fun saveThumbnailImage(id: ParcelUuid, coverImage: Bitmap, uid: Boolean = true): Uri?
    fun getSessionFile(): File?
    fun getAspectSettings(): AspectSettings?

    fun getCaptionsLanguage(): CaptionsLanguage?

    fun isExportEnabled(): Boolean
    fun isPreviewEnabled(): Boolean

    /**
     * Its getter counterpart getAspectSettings returns a nullable value, as does
     * getCaptionsLanguage for setCaptionsLanguage.
     */
    fun setAspectSettings(aspectSettings: AspectSettings)
    fun setCaptionsLanguage(captionsLanguage: CaptionsLanguage)
    fun reset()
    fun toJsonString(info: Any): String
    fun saveCameraRecordings(
        recordRanges: List<VideoRecordRange>,
        transitionDataList: List<TransitionData>,
    )
}
