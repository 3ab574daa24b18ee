/*
 * A single shared no-argument action whose invoke has no effect.
 */
package com.selrevel.refactor.stream.dialogs

internal object UnsubscribeAlertCancelAction : () -> Unit {
    override fun invoke() {

    }
}
