package com.fenriro.sdk.ve.flow.di

import e0.e.c.h.a
import app.camera.controls.CameraMuteMicConfig
import org.koin.core.scope.Scope

internal object CameraMuteMicConfigDefinition : Function2<Scope, a, CameraMuteMicConfig>
{
	override fun invoke(scope: Scope, parametersHolder: a): CameraMuteMicConfig
	{
		// Has no dependencies; each call returns a new config and ignores the parameters.
		return CameraMuteMicConfig()
	}
}
