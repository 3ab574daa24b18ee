package com.fenriro.sdk.ve.flow.di

import e0.e.c.h.a
import lib.ve.sdk.flow.ui.provider.DefaultFeatureProvider
import org.koin.core.scope.Scope

internal object DefaultFeatureProviderDefinition : Function2<Scope, a, DefaultFeatureProvider>
{
	override fun invoke(scope: Scope, parametersHolder: a): DefaultFeatureProvider
	{
		// Has no dependencies; each call returns a new provider and ignores the parameters.
		return DefaultFeatureProvider()
	}
}
