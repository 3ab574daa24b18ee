/*
 * Exception raised by the FFmpeg-backed processing code, carrying a message and an optional cause.
 */
package com.fenriro.sdk.ve.processing

class FFmpegException(errorMessage: String, errorCause: Throwable?) :
    Exception(errorMessage, errorCause)
