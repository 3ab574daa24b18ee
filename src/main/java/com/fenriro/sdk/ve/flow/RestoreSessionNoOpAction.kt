package com.fenriro.sdk.ve.flow

/**
 * Stateless singleton action that does nothing when invoked.
 */
internal object RestoreSessionNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
