package com.fenriro.sdk.ve.flow.di

import app.media.util.DraftRepository
import app.media.util.StorageFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The cast throws ClassCastException if the bound DraftRepository does not implement
 * StorageFactory.
 */
object StorageFactoryDefinition : Function2<Scope, ParametersHolder, Any> {
    // The draft repository also serves as the storage factory.
    override fun invoke(scope: Scope, params: ParametersHolder): Any = scope.get<DraftRepository>() as StorageFactory
}
