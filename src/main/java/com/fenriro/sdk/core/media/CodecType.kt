package com.fenriro.sdk.core.media

import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat

/**
 * Video codec setups an encoder is tried with, best first; profile and level are set on the format
 * only as a pair (the fallback sets neither).
 */
enum class CodecType(
    val mimeType: String,
    val profile: Int?,
    val level: Int?,
) {
    H265_MAIN(MediaFormat.MIMETYPE_VIDEO_HEVC, CodecProfileLevel.HEVCProfileMain, CodecProfileLevel.HEVCMainTierLevel41),
    H264_BASELINE(MediaFormat.MIMETYPE_VIDEO_AVC, CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCLevel41),
    H264_BASELINE_FALLBACK(MediaFormat.MIMETYPE_VIDEO_AVC, null, null),
}
