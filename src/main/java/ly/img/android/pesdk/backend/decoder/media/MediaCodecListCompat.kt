/*
 * Lists the device's codecs once and serves them by index.
 */
package ly.img.android.pesdk.backend.decoder.media

import android.media.MediaCodecInfo
import android.media.MediaCodecList

/** The codecs of the device, by index. */
object MediaCodecListCompat {
    /**
     * Built on first access and reused by every later call.
     */
    private val codecInfos: Array<MediaCodecInfo> by lazy { MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos }

    @JvmStatic
    fun getCodecCount(): Int = codecInfos.size

    @JvmStatic
    fun get(index: Int): MediaCodecInfo = codecInfos[index]
}
