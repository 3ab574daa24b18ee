/*
 * Builds a MediaStoreObserver from two unqualified scope lookups. Each get() resolves the binding
 * for the type its constructor position infers.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import app.media.observer.MediaStoreObserver
import org.koin.core.scope.Scope

internal object MediaStoreObserverDefinition : Function2<Scope, ParametersHolder, MediaStoreObserver>
{
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MediaStoreObserver
	{
		return MediaStoreObserver(scope.get(), scope.get())
	}
}
