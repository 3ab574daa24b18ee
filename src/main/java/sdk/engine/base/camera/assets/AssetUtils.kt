package sdk.engine.base.camera.assets

import android.content.res.AssetManager
import java.nio.ByteBuffer
import java.nio.ByteOrder

object AssetUtils {

    /**
     * Reads a whole asset into a direct buffer in native byte order, positioned at its start,
     * ready to upload to GL.
     */
    fun readAssetToBuffer(assets: AssetManager, path: String): ByteBuffer {
        val bytes = assets.open(path).use { it.readBytes() }
        return ByteBuffer.allocateDirect(bytes.size).order(ByteOrder.nativeOrder()).apply {
            put(bytes)
            rewind()
        }
    }
}
