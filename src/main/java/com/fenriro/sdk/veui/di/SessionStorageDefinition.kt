/*
 * Creates a SessionStorage2 with no arguments and ignores the scope and parameters; the module
 * registers the result with single.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.SessionStorage2

/** Bindings for SessionStorage2 **/
internal object SessionStorageDefinition : Function2<Scope, ParametersHolder, SessionStorage2> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SessionStorage2()
}
