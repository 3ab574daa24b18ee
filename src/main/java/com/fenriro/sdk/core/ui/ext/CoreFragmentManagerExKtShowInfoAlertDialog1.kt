/*
 * Singleton no-argument function object whose call has no effect.
 */
package com.fenriro.sdk.core.ui.ext

object CoreFragmentManagerExKtShowInfoAlertDialog1 : () -> Unit {
    override fun invoke() {}
}
