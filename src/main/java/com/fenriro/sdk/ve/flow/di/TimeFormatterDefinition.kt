/*
 * Each invocation returns a new TimeFormatterImpl from its no-argument constructor, and it ignores
 * both the scope and the parameters.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import lib.ve.sdk.core.util.TimeFormatterImpl
import org.koin.core.scope.Scope

internal object TimeFormatterDefinition : Function2<Scope, ParametersHolder, TimeFormatterImpl>
{
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TimeFormatterImpl
	{
		return TimeFormatterImpl()
	}
}
