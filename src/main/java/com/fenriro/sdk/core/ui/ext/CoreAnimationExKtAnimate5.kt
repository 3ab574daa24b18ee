/*
 * Singleton no-argument function object whose call does nothing at all.
 */
package com.fenriro.sdk.core.ui.ext

object CoreAnimationExKtAnimate5 : () -> Unit {
    override fun invoke() {}
}
