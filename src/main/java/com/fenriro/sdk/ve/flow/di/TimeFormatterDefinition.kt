package com.fenriro.sdk.ve.flow.di

import e0.e.c.h.a
import lib.ve.sdk.core.util.TimeFormatterImpl
import org.koin.core.scope.Scope

internal object TimeFormatterDefinition : Function2<Scope, a, TimeFormatterImpl>
{
	override fun invoke(scope: Scope, parametersHolder: a): TimeFormatterImpl
	{
		// Has no dependencies; each call returns a new formatter and ignores the parameters.
		return TimeFormatterImpl()
	}
}
