/*
 * Sealed set of five decoder event kinds: a CPU buffer output, a texture output with its surface
 * lock, a data-free finish marker, an error, and a completed seek with its position. A when over
 * DecodeEvent can be exhaustive without an else branch.
 */
package app.editor.state

import android.graphics.SurfaceTexture
import app.media.decode.SurfaceSync
import com.fenriro.sdk.ve.media.DecodeParams
import java.nio.ByteBuffer

sealed class DecodeEvent {

    data class BufferEvent(
        val params: DecodeParams,
        val dataIndex: Int,
        val data: ByteBuffer,
        val presentationTimeUs: Long,
        val flags: Int
    ) : DecodeEvent()

    data class TextureEvent(
        val texName: Int,
        val surface: SurfaceTexture,
        val lock: SurfaceSync.SurfaceLock,
        val presentationTimeUs: Long,
        val params: DecodeParams
    ) : DecodeEvent()

    /**
     * A single shared instance, since it carries no data.
     */
    object FinishedEvent : DecodeEvent()

    data class ErrorEvent(val exception: Exception) : DecodeEvent()

    data class SeekPerformedEvent(val seekPositionUs: Long) : DecodeEvent()
}
