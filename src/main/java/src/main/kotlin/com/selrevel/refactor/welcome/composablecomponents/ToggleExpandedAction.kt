/*
 * Inverts an expanded flag through one read and one write. It also sets constraintSet.d, which
 * sends the next ConstraintLayoutMeasurePolicy.measure down its full rebuild path.
 */
package com.selrevel.refactor.welcome.composablecomponents

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import unnamed.MutableState

// Flips the boolean state and marks the constraint set dirty.
internal class ToggleExpandedAction(
    private val expandedState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {

    override fun invoke() {
        val current = expandedState.getValue()
        expandedState.setValue(!current)
        // set the "set is dirty" flag so the constraint set re-applies
        constraintSet.d = true
    }
}
