/*
 * Closed set of five data-free tool modes, so a when over them can be exhaustive.
 */
package app.camera.listeners

sealed class ToolMode {
    object Effects2 : ToolMode()
    object Filter2 : ToolMode()
    object Beauty : ToolMode()
    object Timer2 : ToolMode()
    object Speed2 : ToolMode()
}
