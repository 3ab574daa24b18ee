/*
 * Produces a new SessionStore with no arguments each time it is invoked, without reading the scope
 * or parameters.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.SessionStore

internal object SessionStoreDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SessionStore()
    }
}
