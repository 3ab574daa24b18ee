/*
 * Creates a new SessionStore from its no-argument constructor on every call, taking nothing from
 * the Koin scope.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.SessionStore

internal object SessionStoreDefinition : Function2<Scope, ParametersHolder, SessionStore> {
    override fun invoke(_this: Scope, parameters: ParametersHolder): SessionStore = SessionStore()
}
