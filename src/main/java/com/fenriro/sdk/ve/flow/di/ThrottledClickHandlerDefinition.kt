package com.fenriro.sdk.ve.flow.di

import e0.e.c.h.a
import app.media.effects.ThrottledClickHandler
import org.koin.core.scope.Scope

internal object ThrottledClickHandlerDefinition : Function2<Scope, a, ThrottledClickHandler>
{
	override fun invoke(scope: Scope, parametersHolder: a): ThrottledClickHandler
	{
		// Has no dependencies; each call returns a new handler and ignores the parameters.
		return ThrottledClickHandler()
	}
}
