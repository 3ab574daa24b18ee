package app.media.effects

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

/**
 * The resources of one alert: its message, description, icon (a theme attribute), and the texts
 * of its positive and negative buttons.
 */
interface LayoutMetrics {
    @get:StringRes val messageResId: Int
    @get:StringRes val descriptionResId: Int
    @get:AttrRes val iconResId: Int
    @get:StringRes val positiveTextResId: Int
    @get:StringRes val negativeTextResId: Int
}
