/*
 * Forwards touch callbacks to an optional SDK InputManager, converting each map of TouchParams
 * into a map of SDK Touch objects under the same keys.
 */
package app.effect.listeners

import app.media.TouchListener
import app.ui.overlay.TouchParams
import com.fenriro.sdk.effect_player.InputManager
import com.fenriro.sdk.types.Touch

/**
 * Class that provides implementation of [TouchListener] that forwards touches to passed [InputManager]
 */
class TouchInputAdapter(
    // Fenriro's InputManager
    private val inputManager: InputManager?
) : TouchListener {

    /**
     * Builds a new map on every call, copying x, y and id from each entry; an empty map yields an
     * empty map.
     */
    fun HashMap<Long, TouchParams>.toTouches(): HashMap<Long, Touch> {
        val touches = HashMap<Long, Touch>()
        entries.forEach { entry ->
            touches[entry.key] = Touch(entry.value.x, entry.value.y, entry.value.id)
        }
        return touches
    }

    override fun onTouchesBegan(
        touches: HashMap<Long, TouchParams>
    ) {
        // With a null inputManager, the safe call skips both the conversion and the forward, so
        // every callback does nothing.
        inputManager?.onTouchesBegan(touches.toTouches())
    }

    override fun onTouchesCancelled(
        touches: HashMap<Long, TouchParams>
    ) {
        inputManager?.onTouchesCancelled(touches.toTouches())
    }

    override fun onTouchesEnded(
        touches: HashMap<Long, TouchParams>
    ) {
        inputManager?.onTouchesEnded(touches.toTouches())
    }

    override fun onTouchesMoved(
        touches: HashMap<Long, TouchParams>
    ) {
        inputManager?.onTouchesMoved(touches.toTouches())
    }
}
