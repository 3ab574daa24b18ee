/*
 * Defines a fixed set of six pip actions offered as ToggleOption2 entries: swap vertical, swap
 * horizontal, square, round, original and centered.
 */
package app.camera.control2

import app.camera.controls.ToggleOption2
import com.selrevel.R

/**
 * Each action pairs one drawable with one string resource.
 */
sealed class PipAction(override val iconRes: Int, override val titleRes : Int) : ToggleOption2 {

    /**
     * Each action is a singleton object, so a when over PipAction needs no else branch, and that
     * when must gain a branch whenever an action is added.
     */
    object SwapVerticalAction : PipAction(R.drawable.ic_pip_action_swap_vertical, R.string.pip_action_swap_vertical)
    object SwapHorizontalAction : PipAction(R.drawable.ic_pip_action_swap_horizontal, R.string.pip_action_swap_horizontal)
    object SquareAction : PipAction(R.drawable.ic_pip_action_square, R.string.pip_action_square)
    object RoundAction : PipAction(R.drawable.ic_pip_action_round, R.string.pip_action_round)
    object OriginalAction : PipAction(R.drawable.ic_pip_action_original, R.string.pip_action_original)
    object CenteredAction : PipAction(R.drawable.ic_pip_action_centered, R.string.pip_action_centered)
}
