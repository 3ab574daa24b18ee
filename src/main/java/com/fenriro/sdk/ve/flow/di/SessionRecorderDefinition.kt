/*
 * Creates a session recorder over the scope's SessionDataSource and always passes 1 as its second
 * constructor argument.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.SessionDataSource
import unnamed.SessionRecorder

private object SessionRecorderDefinition : (Scope, ParametersHolder) -> SessionRecorder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionRecorder {
        return SessionRecorder(scope.get<SessionDataSource>(), 1)
    }
}
