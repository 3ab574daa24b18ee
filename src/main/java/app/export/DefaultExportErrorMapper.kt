/*
 * Classifies a throwable from export into an ExportError: codec failures, file and IO problems,
 * FFmpeg failures, and everything else as UNKNOWN.
 */
package app.export

import android.media.MediaCodec
import com.fenriro.sdk.export.data.ExportError
import com.fenriro.sdk.ve.processing.FFmpegException
import java.io.IOException
import kotlin.KotlinNullPointerException
import kotlin.io.FileAlreadyExistsException
import kotlin.io.NoSuchFileException

class DefaultExportErrorMapper : ExportErrorMapper {

    override fun toExportError(throwable: Throwable): ExportError {
        // Branches are tried top to bottom, so an FFmpegException that is also one of the earlier
        // types gets that earlier error. The kotlin.io file exceptions are IOException subclasses,
        // so they would land here anyway.
        return when (throwable) {
            is MediaCodec.CodecException -> {
                ExportError.CODEC_ERROR
            }
            is SecurityException,
            is KotlinNullPointerException,
            is NoSuchFileException,
            is FileAlreadyExistsException,
            is IOException -> {
                ExportError.EXPORT_RESULT_ERROR
            }

            is FFmpegException -> {
                ExportError.FFMPEG_ERROR
            }
            else -> {
                ExportError.UNKNOWN
            }
        }
    }
}
