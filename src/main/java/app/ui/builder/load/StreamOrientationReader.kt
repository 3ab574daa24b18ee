package app.ui.builder.load

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.InputStream

/**
 * Reads the orientation from a marked stream and rewinds it afterwards, so the next parser starts
 * from the same position.
 */
class StreamOrientationReader(
    private val stream: InputStream,
    private val byteArrayPool: ArrayPool
) : OrientationReader {
    override fun getOrientation(parser: ImageHeaderParser): Int {
        try {
            return parser.getOrientation(stream, byteArrayPool)
        } finally {
            stream.reset()
        }
    }
}
