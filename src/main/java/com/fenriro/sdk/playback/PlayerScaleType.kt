/*
 * Names two scale modes a player can use: CENTER_INSIDE and FIT_SCREEN_HEIGHT.
 */
package com.fenriro.sdk.playback

enum class PlayerScaleType {
    CENTER_INSIDE,
    FIT_SCREEN_HEIGHT
}
