/*
 * Builds a CameraMuteMicConfig with its no-argument constructor, so nothing is taken from the Koin
 * scope or from the passed parameters.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import app.camera.controls.CameraMuteMicConfig
import org.koin.core.scope.Scope

internal object CameraMuteMicConfigDefinition : Function2<Scope, ParametersHolder, CameraMuteMicConfig>
{
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CameraMuteMicConfig
	{
		return CameraMuteMicConfig()
	}
}
