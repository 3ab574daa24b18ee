/*
 * Closed set of three screen states: portrait, landscape and fullscreen, with no data.
 */
package app.camera.listeners

sealed class ScreenState {
    object Portrait : ScreenState()
    object Landscape : ScreenState()
    object Fullscreen : ScreenState()
}
