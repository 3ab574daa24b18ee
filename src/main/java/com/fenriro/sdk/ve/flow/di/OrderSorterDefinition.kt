/*
 * Each invocation returns a new OrderSorterImpl from its no-argument constructor and takes nothing
 * from the scope or parameters.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import lib.ve.sdk.flow.ui.order.OrderSorterImpl
import org.koin.core.scope.Scope

internal object OrderSorterDefinition : Function2<Scope, ParametersHolder, OrderSorterImpl>
{
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrderSorterImpl
	{
		return OrderSorterImpl()
	}
}
