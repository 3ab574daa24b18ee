/*
 * Maps each gradient to a start and an end color resource. ORANGE and BLACK run from dark to light
 * while BLUE, PURPLE and PINK run from light to dark, and WHITE uses the same color at both ends,
 * so it has no color change.
 */
package com.fenriro.sdk.veui.domain

import androidx.annotation.ColorRes
import com.selrevel.R

enum class Gradient(@param:ColorRes val startColorRes: Int, @param:ColorRes val endColorRes: Int) {
    ORANGE(
        startColorRes = R.color.interaction_on_video_orange_dark,
        endColorRes = R.color.interaction_on_video_orange_light
    ),
    BLACK(
        startColorRes = R.color.interaction_on_video_black_dark,
        endColorRes = R.color.interaction_on_video_black_light
    ),
    BLUE(
        startColorRes = R.color.interaction_on_video_blue_light,
        endColorRes = R.color.interaction_on_video_blue_dark
    ),
    PURPLE(
        startColorRes = R.color.interaction_on_video_purple_light,
        endColorRes = R.color.interaction_on_video_purple_dark
    ),
    PINK(
        startColorRes = R.color.interaction_on_video_pink_light,
        endColorRes = R.color.interaction_on_video_pink_dark
    ),
    WHITE(
        startColorRes = R.color.white,
        endColorRes = R.color.white
    );
}
