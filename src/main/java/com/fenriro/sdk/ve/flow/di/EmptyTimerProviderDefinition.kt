/*
 * Supplies a fresh EmptyTimerProvider from its no-argument constructor whenever Koin invokes this
 * definition, resolving nothing from the scope.
 */
package com.fenriro.sdk.ve.flow.di

import app.camera.ui.EmptyTimerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyTimerProviderDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return EmptyTimerProvider()
    }
}
