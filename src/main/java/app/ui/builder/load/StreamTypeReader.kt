package app.ui.builder.load

import com.bumptech.glide.load.ImageHeaderParser
import java.io.InputStream

/**
 * Reads the image type from a marked stream and rewinds it afterwards, so the next parser starts
 * from the same position.
 */
class StreamTypeReader(private val stream: InputStream) : ImageTypeReader {
    override fun getType(parser: ImageHeaderParser): ImageHeaderParser.ImageType {
        try {
            return parser.getType(stream)
        } finally {
            stream.reset()
        }
    }
}
