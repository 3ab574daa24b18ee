/*
 * Holds one shared action that does nothing when invoked.
 */
package com.selrevel.refactor.profile

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
