package com.fenriro.sdk.core.data

/** Outcome of checking a gallery or camera media file before it is used. */
enum class MediaValidationResultType {
    VALID,
    VALID_FILE,
    CAMERA,
    BROKEN_FILE,
    NOT_EXISTING_FILE_OR_BROKEN,
    NOT_SUPPORTED_VIDEO,
    UNSUPPORTED_FORMAT
}
