/*
 * Refreshes the LUT intensity controls for the current colour effect selection. It first scrolls
 * the effect list to the selected item without animation. It then sets the seek bar to its maximum
 * and enables or disables the bar and its value label, depending on whether the selected effect
 * has a non-empty uri.
 */
package com.fenriro.sdk.veui.ui.widget

import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.selrevel.R
import kotlin.jvm.internal.Lambda

class EditorOverlayViewSetColorEffectsLambda( private val owner : EditorOverlayView) : Lambda<Unit>(0), () -> Unit
{

    override fun invoke()
    {
        owner.scrollToSelectedColorEffect(animated = false)
        val selectedEffect = owner.colorEffectsAdapter.selectedItem()?.arEffect
        // No selection, a selection without an arEffect, or a null or empty uri all count as
        // having no LUT.
        val hasNoLut = selectedEffect == null || selectedEffect.uri.isNullOrEmpty()
        when
        {
            hasNoLut ->
            {
                // Both branches end with progress at max, so intensity resets to full either way.
                // Only the enabled state of the bar and label differs.
                owner.findViewById<AppCompatSeekBar>(R.id.lutIntensitySeekBar).progress = owner.findViewById<AppCompatSeekBar>(R.id.lutIntensitySeekBar).max
                owner.findViewById<TextView>(R.id.lutIntensityValue).isEnabled = false
                owner.findViewById<AppCompatSeekBar>(R.id.lutIntensitySeekBar).isEnabled = false
            }

            else ->
            {
                owner.findViewById<TextView>(R.id.lutIntensityValue).isEnabled = true
                owner.findViewById<AppCompatSeekBar>(R.id.lutIntensitySeekBar).isEnabled = true
                owner.findViewById<AppCompatSeekBar>(R.id.lutIntensitySeekBar).progress = owner.findViewById<AppCompatSeekBar>(R.id.lutIntensitySeekBar).max
            }
        }
    }
}
