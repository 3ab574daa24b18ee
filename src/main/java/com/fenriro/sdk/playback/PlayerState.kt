/*
 * Names four player states in order: IDLE, LOADING, PLAYING and FINISHED.
 */
package com.fenriro.sdk.playback

enum class PlayerState {
    IDLE,
    LOADING,
    PLAYING,
    FINISHED
}
