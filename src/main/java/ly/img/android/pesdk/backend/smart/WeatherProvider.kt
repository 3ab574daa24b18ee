package ly.img.android.pesdk.backend.smart

import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/**
 * Supplies the weather that smart stickers show. This base supplies none; an app sets its own
 * subclass in SmartStickerConfig. The editor starts the provider while it is in front and stops
 * it when it pauses.
 */
open class WeatherProvider {
    /** The state of the editor this provider works for, set when SmartStickerConfig creates it. */
    var uiDependencies: StateHandler? = null

    open fun onStart() {}

    open fun onStop() {}
}
