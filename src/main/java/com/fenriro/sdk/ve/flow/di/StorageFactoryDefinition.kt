package com.fenriro.sdk.ve.flow.di

import app.media.util.DraftRepository
import app.media.util.StorageFactory
import e0.e.c.h.a as ParamsHolder
import org.koin.core.scope.Scope

/**
 * The cast throws ClassCastException if the bound DraftRepository does not implement
 * StorageFactory.
 */
object StorageFactoryDefinition : Function2<Scope, ParamsHolder, Any> {
    // The draft repository also serves as the storage factory.
    override fun invoke(p1: Scope, p2: ParamsHolder): Any = p1.get<DraftRepository>() as StorageFactory
}
