/*
 * Supplies a new ThrottledClickHandler instance on every invocation.
 */
package com.fenriro.sdk.ve.flow

import app.media.effects.ThrottledClickHandler

internal object ActionHandlerFactory : () -> ThrottledClickHandler {
    override fun invoke() = ThrottledClickHandler()
}
