/*
 * Declares a queue of render commands, each carrying DecodeParams and naming either one texture or
 * several textures plus a byte buffer.
 */
package app.playback

import com.fenriro.sdk.ve.media.DecodeParams
import java.nio.ByteBuffer

interface RenderCommandQueue {

    /**
     * Sealed, so a when over Command covers every case with just SingleTexture and TextureBuffer.
     */
    sealed class Command(val params: DecodeParams) {

        class SingleTexture(
            val texture: Int,
            params: DecodeParams
        ) : Command(params)

        class TextureBuffer(
            val textures: IntArray,
            val data: ByteBuffer,
            params: DecodeParams
        ) : Command(params)
    }

    fun prepare()

    /**
     * The parameter is nullable, so implementations have to accept a null command.
     */
    fun enqueue(command: Command?)
}
