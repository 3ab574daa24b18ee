/*
 * Holds one shared cancel action that does nothing when invoked.
 */
package com.selrevel.refactor.profile

object NoOpCancelAction : () -> Unit {
    override fun invoke() {}
}
