package com.fenriro.sdk.ve.flow.di

import app.util.order.ScopedRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Passes the resolving Koin scope itself rather than a resolved dependency, so the repository is
 * tied to whichever scope creates it.
 */
val ScopedRepositoryDefinition: Scope.(DefinitionParameters) -> Any = {
    ScopedRepository(this)
}
