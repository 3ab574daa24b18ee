/*
 * Lists three codec configurations; the empty companion object gives extensions a place to attach.
 */
package com.fenriro.sdk.core.media

enum class CodecConfiguration {
    HEVC,
    AVC_PROFILES,
    BASELINE;

    companion object
}
