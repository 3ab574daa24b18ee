package com.fenriro.sdk.ve.media

interface MediaDecoder {
    // Enum of different results of play.
    enum class PlayResult {
        FINISHED,
        FAILED,
        PAUSED,
    }

    fun seekTo(frameUs: Long)
    fun play(): PlayResult
    fun interrupt()
    fun clear()
    fun releaseBuffer(idx: Int)
}
