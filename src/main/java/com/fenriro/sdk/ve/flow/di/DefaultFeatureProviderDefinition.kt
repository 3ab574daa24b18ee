/*
 * Each invocation returns a fresh DefaultFeatureProvider built with no arguments, so it depends on
 * no other Koin binding or parameter.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import lib.ve.sdk.flow.ui.provider.DefaultFeatureProvider
import org.koin.core.scope.Scope

internal object DefaultFeatureProviderDefinition : Function2<Scope, ParametersHolder, DefaultFeatureProvider>
{
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DefaultFeatureProvider
	{
		return DefaultFeatureProvider()
	}
}
