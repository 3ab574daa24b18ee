/*
 * Constructs a new EmptyStringProvider on each call, the same type three other definitions
 * produce, and uses no scope lookups.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import app.camera.ui.EmptyStringProvider
import org.koin.core.scope.Scope

internal object FxEffectsOrderProviderDefinition : Function2<Scope, ParametersHolder, EmptyStringProvider>
{
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EmptyStringProvider
	{
		return EmptyStringProvider()
	}
}
