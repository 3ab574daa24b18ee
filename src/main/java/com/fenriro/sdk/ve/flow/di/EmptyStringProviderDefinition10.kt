package com.fenriro.sdk.ve.flow.di

import e0.e.c.h.a
import app.camera.ui.EmptyStringProvider
import org.koin.core.scope.Scope

internal object EmptyStringProviderDefinition10 : Function2<Scope, a, EmptyStringProvider>
{
	override fun invoke(scope: Scope, parametersHolder: a): EmptyStringProvider
	{
		// Has no dependencies; the parameters holder is ignored and a new instance returned.
		return EmptyStringProvider()
	}
}
