/*
 * Creates a fresh AudioHelper on each invocation with no constructor arguments, independent of
 * scope and parameters.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.AudioHelper
import org.koin.core.parameter.ParametersHolder

internal object AudioHelperDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return AudioHelper()
    }
}
