/*
 * Singleton function object that takes a Boolean, ignores it and returns nothing.
 */
package com.fenriro.sdk.core.ui.ext

object CoreAnimationExKtAnimate6 : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {}
}
