/*
 * Extends MediaDecoder with a callback interface through which a decoder reports seeks, ready
 * frame ranges and decode parameters, and pulls draw parameters paired with a size.
 */
package app.media.decode

import android.util.Size
import com.fenriro.sdk.ve.data.VideoDrawParams
import com.fenriro.sdk.ve.media.DecodeParams
import com.fenriro.sdk.ve.media.MediaDecoder

interface VideoDecoder: MediaDecoder {
    interface DecoderCallback {

        fun onSeekPerformed(ptsUs: Long)
        fun onFrameRangeReady(latestRange: LongRange, groupIndex: Int)
        fun onDecodeParams(params: DecodeParams)
        fun getDrawParams(): FormatDrawParams

        data class FormatDrawParams(
            val drawParams: VideoDrawParams,
            val drawSize: Size
        )
    }
}
