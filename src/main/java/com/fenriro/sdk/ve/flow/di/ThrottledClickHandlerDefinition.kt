/*
 * Each invocation returns a new ThrottledClickHandler built with no arguments, with no dependency
 * on other bindings or passed parameters.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import app.media.effects.ThrottledClickHandler
import org.koin.core.scope.Scope

internal object ThrottledClickHandlerDefinition : Function2<Scope, ParametersHolder, ThrottledClickHandler>
{
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ThrottledClickHandler
	{
		return ThrottledClickHandler()
	}
}
