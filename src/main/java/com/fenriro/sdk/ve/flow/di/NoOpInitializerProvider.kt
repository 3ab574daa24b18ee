/*
 * Koin definition returning a new NoOpInitializer on every call, ignoring both the scope and its
 * parameters.
 */
package com.fenriro.sdk.ve.flow.di

import app.media.NoOpInitializer
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object NoOpInitializerProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = NoOpInitializer()
}
