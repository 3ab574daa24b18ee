/*
 * Names the two audio output backends, AUDIO_TRACK and OBOE.
 */
package com.fenriro.sdk.playback.internal.avplayer.audio

enum class AVPlayerAudioOutputType {
    AUDIO_TRACK, OBOE
}
