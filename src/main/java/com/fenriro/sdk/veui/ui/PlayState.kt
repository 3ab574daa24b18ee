/*
 * Playback states with the theme attribute of each trimmer button icon; USER_TRACKING_TIMELINE
 * holds null.
 */
package com.fenriro.sdk.veui.ui

import androidx.annotation.AttrRes
import com.selrevel.R

enum class PlayState(@AttrRes val iconAttrResId: Int?) {
    PAUSED(R.attr.trimmer_icon_play),
    PLAYING(R.attr.trimmer_icon_pause),
    PLAYING_ALONG_WITH_EFFECT(R.attr.trimmer_icon_pause_with_effect),
    USER_TRACKING_TIMELINE(null)
}
