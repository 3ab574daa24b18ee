/*
 * Creates a new DraftsStore on each invocation with no constructor arguments and ignores both
 * scope and parameters.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.DraftsStore
import org.koin.core.parameter.ParametersHolder

internal object DraftsStoreDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return DraftsStore()
    }
}
