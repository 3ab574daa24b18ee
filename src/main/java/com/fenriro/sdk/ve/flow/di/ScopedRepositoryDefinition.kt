/*
 * Creates a ScopedRepository bound to the Koin scope that runs this definition, which is passed in
 * as this.
 */
package com.fenriro.sdk.ve.flow.di

import app.util.order.ScopedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ScopedRepositoryDefinition: Scope.(ParametersHolder) -> Any = {
    ScopedRepository(this)
}
