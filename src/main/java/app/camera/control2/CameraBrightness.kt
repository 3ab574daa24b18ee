/*
 * Holds one shared brightness float; volatile makes each write visible across threads.
 */
package app.camera.control2

object CameraBrightness {
    @Volatile
    @JvmField
    var brightness: Float = 0F
}
