/*
 * Does the same as SelectAllToggleAction: toggles select-all, then refreshes visibility and alpha,
 * in that order.
 */
package com.selrevel.chat.request

class SelectAllToggleAltAction(private val fragment: ChatRequestFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.toggleSelectAll()
        fragment.updateVisibility()
        fragment.updateAlpha()
    }
}
