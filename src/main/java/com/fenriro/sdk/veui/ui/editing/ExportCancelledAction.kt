/*
 * Adapts a Boolean callback into a no-argument action that always passes false.
 */
package com.fenriro.sdk.veui.ui.editing

internal class ExportCancelledAction(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(false)
    }
}
