/*
 * Shows a speed seek bar in a bottom sheet and turns its progress into a multiplier label. Each
 * progress change goes through updateSpeedLabel, as does the initial progress when the view is
 * created. That method maps progress to a multiplier, logs it, and paints the label white at
 * exactly 1x or in the active colour otherwise.
 */
package com.fenriro.sdk.veui.ui.editor.v2

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenriro.sdk.veui.databinding.SpeedV2BottomSheetBinding
import com.selrevel.R

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.math.max
import kotlin.math.min

import unnamed.AppLogHolder
import unnamed.ColorResolver
import unnamed.EditorEffect
import unnamed.SoundEffectItem
import unnamed.SpeedEffect

class SpeedV2BottomSheet : BaseEditorV2BottomSheet(R.layout.speed_v2_bottom_sheet) {

    companion object {
        private const val TAG = "SpeedV2BottomSheet"
    }

    override val logTag = "EffectsV2BottomSheet"

    var doneCallback: (effect: EditorEffect) -> Unit = {}
    var items: List<SoundEffectItem<SpeedEffect>> = emptyList()

    private val binding by viewBinding(SpeedV2BottomSheetBinding::bind)

    override fun onClose() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            with(bottomActionsView) {
                titleView.text = getString(R.string.menu_item_speed)
                with(cancelBtn) {
                    setOnClickListener {
                        onClose()
                    }
                }
                doneBtn.setOnClickListener {
                }
            }

            speedSeekBar.setOnSeekBarChangeListener(seekBarListener)
            // Called once up front so the label matches the bar before the user moves it.
            updateSpeedLabel(binding.speedSeekBar.progress)
        }
    }

    /**
     * RoundingMode.DOWN truncates to one decimal, so 2.98 shows as 2.9 rather than 3, and "#.#"
     * drops a trailing zero, so 1.0 shows as 1.
     */
    private val decimalFormat = DecimalFormat("#.#").apply {
        roundingMode = RoundingMode.DOWN
    }

    private fun updateSpeedLabel(progress: Int) {
        val multiplier: Float
        val colorRes: Int
        when {
            // Below 0.1 the floor applies: progress 3 gives 0.06, which is raised to 0.1, while
            // progress 25 gives 0.5.
            progress < 50 -> {
                // 0.1 - 1.0 (linear, step 0.02)
                multiplier = max(progress * 0.02f, 0.1f)
                colorRes = R.color.speed_active
            }
            // Progress 60 gives 10 * 0.198 + 1 = 2.98, shown as 2.9x; from progress 96 up the
            // result passes 10 and is capped at 10.
            progress > 50 -> {
                // 1.0 - 10.0 (linear)
                multiplier = min((progress - 50) * 0.198f + 1f, 10f)
                colorRes = R.color.speed_active
            }
            else -> {
                // also 1.0
                multiplier = 1f
                // The exact midpoint is the only case drawn in white.
                colorRes = android.R.color.white
            }
        }

        val msg = "invalidateState progress = $progress, speed = $multiplier"
        Log.d(TAG, msg)
        // The external logger is optional, and when it is null only logcat gets the line.
        AppLogHolder.logger?.debug(TAG, msg)

        with(binding) {
            valueView.text = buildString {
                append(decimalFormat.format(multiplier))
                append("x")
            }
            valueView.setTextColor(ColorResolver.getColor(requireContext(), colorRes))
        }
    }

    /**
     * Updates the label on every change, whether it comes from the user or from code.
     */
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            updateSpeedLabel(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

        override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
    }
}
