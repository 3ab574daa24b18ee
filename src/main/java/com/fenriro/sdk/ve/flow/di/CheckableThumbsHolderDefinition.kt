/*
 * Builds a CheckableThumbsHolder from the unqualified media data provider binding and the
 * dispatcher registered under the "ioDispatcher" qualifier. Named arguments keep both values
 * independent of constructor order.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.cameraui.data.CheckableThumbsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CheckableThumbsHolderDefinition : Function2<Scope, ParametersHolder, CheckableThumbsHolder>
{
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CheckableThumbsHolder
	{
		return CheckableThumbsHolder(simpleMediaDataProvider = scope.get(), dispatcher = scope.get(named("ioDispatcher")))
	}
}
