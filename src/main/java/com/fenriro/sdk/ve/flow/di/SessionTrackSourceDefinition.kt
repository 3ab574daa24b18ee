/*
 * Creates a SessionTrackSource whose single constructor dependency is resolved from the scope by
 * the type that constructor declares.
 */
package com.fenriro.sdk.ve.flow.di

import app.media.util.SessionTrackSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionTrackSourceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = SessionTrackSource(scope.get())
}
