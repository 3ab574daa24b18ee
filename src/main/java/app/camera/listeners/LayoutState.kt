/*
 * Two-state layout value, either expanded or collapsed, carrying no data.
 */
package app.camera.listeners

sealed class LayoutState {
    object Expanded : LayoutState()
    object Collapsed : LayoutState()
}
