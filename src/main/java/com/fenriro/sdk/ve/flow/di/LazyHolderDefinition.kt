/*
 * Provides a LazyHolder from its no-argument constructor and takes nothing from the scope or the
 * parameters.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.LazyHolder

private object LazyHolderDefinition : (Scope, ParametersHolder) -> LazyHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LazyHolder {
        return LazyHolder()
    }
}
