/*
 * Lists what a player reports: idle, one of five error kinds with a code name and optional
 * message, or an effect message keyed by UUID.
 */
package app.player

import java.util.UUID

sealed class PlayerEvent {
    object IdleEvent : PlayerEvent()

    sealed class PlayerError : PlayerEvent() {
        data class Remote(val codeName: String, val msg: String?) : PlayerError()
        data class Renderer(val codeName: String, val msg: String?) : PlayerError()
        data class Source(val codeName: String, val msg: String?) : PlayerError()
        data class Other(val codeName: String, val msg: String?) : PlayerError()
        data class Unexpected(val codeName: String, val msg: String?) : PlayerError()
    }

    data class Effects(val effectId: UUID, val msg: String?) : PlayerEvent()
}
