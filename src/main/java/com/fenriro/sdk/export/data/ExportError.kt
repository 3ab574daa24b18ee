/*
 * Lists export failure kinds, each carrying the string resource id of the message shown for it.
 */
package com.fenriro.sdk.export.data

import com.selrevel.R

enum class ExportError(val messageResId: Int) {
    PREVIEW_ERROR(R.string.preview_error),
    EXPORT_RESULT_ERROR(R.string.export_result_error),
    CODEC_ERROR(R.string.export_codec_error),
    UNKNOWN(R.string.export_unknown_error),
    FFMPEG_ERROR(R.string.internal_error),
    INVALID_LICENSE(R.string.error_not_valid_token)
}
