/*
 * Loads a list of PiP layouts for a screen orientation and maximum size.
 */
package app.camera.control2

import android.util.Size
import app.camera.controls.PipLayout

interface EffectListProvider {
    fun loadEffects(screenOrientation: Int, maxSize: Size): List<PipLayout>
}
