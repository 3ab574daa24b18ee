/*
 * Describes a PiP layout by its id, icon, PiP parameters and toggle options; withOption returns a
 * PipLayout for a given option.
 */
package app.camera.controls

import com.fenriro.sdk.core.pip.params.PiPParamsComposition

interface PipLayout {

    val layoutId: Int

    val iconRes: Int
    fun getPiPParams(): PiPParamsComposition
    fun getOptions(): Set<ToggleOption2>
    fun withOption(option: ToggleOption2): PipLayout

}
