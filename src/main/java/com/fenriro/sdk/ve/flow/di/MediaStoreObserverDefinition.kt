package com.fenriro.sdk.ve.flow.di

import e0.e.c.h.a
import app.media.observer.MediaStoreObserver
import org.koin.core.scope.Scope

internal object MediaStoreObserverDefinition : Function2<Scope, a, MediaStoreObserver>
{
	override fun invoke(scope: Scope, parametersHolder: a): MediaStoreObserver
	{
		// Both dependencies are resolved by the constructor's parameter types; a missing binding
		// throws.
		return MediaStoreObserver(scope.get(), scope.get())
	}
}
