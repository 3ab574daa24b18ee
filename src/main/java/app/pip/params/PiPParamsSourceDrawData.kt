/*
 * Pairs a Rect with an optional Shape, which may be null.
 */
package app.pip.params

import android.graphics.Rect
import android.graphics.drawable.shapes.Shape

data class PipParamsDrawData(val rect: Rect, val shape: Shape?)
