/*
 * Immutable value pairing an integer top offset with a render Size, compared by value.
 */
package app.camera.listeners

import android.util.Size

data class ScreenSizeParams(val topOffset: Int, val renderSize: Size)
