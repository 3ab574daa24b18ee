package app.editor.drafts

import android.content.Context
import androidx.core.net.toUri
import app.ve.flow.observers.MediaHelpers
import com.fenriro.sdk.ve.media.AudioDecodeWork
import java.io.File
import kotlin.math.roundToInt

/**
 * Stretches an audio file to [tempo] times its length by repeating the decoded samples
 * and writes the result as WAV.
 */
class TempoAudioProcessor(
    private val context: Context
) : AudioMixer {

    override fun mixAudio(
        source: File,
        dest: File,
        tempo: Double
    ): File? {
        // A tempo up to 1.0 returns source itself and never writes dest, so use the returned file.
        if (tempo <= 1.0) {
            return source
        }

        // Undecodable audio yields null, with nothing written.
        val decodedAudio = AudioDecodeWork.decode(
            context,
            source.toUri(),
            AudioDecodeWork.Mode.AS_IS
        ) ?: return null

        val srcBuffer = decodedAudio.byteBuffer
        val targetBuffer = ByteArray(srcBuffer.limit()).apply { srcBuffer.get(this) }
        // 1000 decoded bytes at tempo 1.5 make 1500: one full copy, then the first 500.
        val newBuffer = ByteArray((targetBuffer.size * tempo).roundToInt())

        var destPos = 0
        var destSize = targetBuffer.size

        do {
            targetBuffer.copyInto(
                destination = newBuffer,
                destinationOffset = destPos,
                startIndex = 0,
                endIndex = destSize
            )

            destPos += destSize

            // the last fragment is cut to fit the rest of the new buffer
            destSize = if (newBuffer.size - destPos < targetBuffer.size) {
                // destPos is a multiple of the source size here, so this remainder is exactly the
                // space left.
                newBuffer.size % targetBuffer.size
            } else {
                targetBuffer.size
            }
        } while (destPos < newBuffer.size)

        MediaHelpers.writeWav(
            dest,
            newBuffer,
            decodedAudio.channels,
            decodedAudio.sampleRate
        )

        return dest
    }
}
