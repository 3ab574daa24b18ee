/*
 * Each invocation returns a new OrderManagerImpl built with no arguments, and both the scope and
 * the parameters go unused.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import lib.ve.sdk.flow.ui.order.OrderManagerImpl
import org.koin.core.scope.Scope

internal object OrderManagerDefinition : Function2<Scope, ParametersHolder, OrderManagerImpl>
{
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OrderManagerImpl
	{
		return OrderManagerImpl()
	}
}
