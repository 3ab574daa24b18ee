/*
 * A callable object with no arguments whose invocation does nothing.
 */
package com.selrevel.refactor.selrevel.login

object DoLoginOrSignupAction : () -> Unit {
    override fun invoke() = Unit
}
