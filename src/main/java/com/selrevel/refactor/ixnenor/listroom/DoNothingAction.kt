/*
 * A no-argument action that does nothing, returning Unit.
 */
package com.selrevel.refactor.ixnenor.listroom

internal object DoNothingAction : () -> Unit {
    override fun invoke() = Unit
}
