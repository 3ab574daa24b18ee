package com.fenriro.sdk.ve.flow.di

import e0.e.c.h.a
import lib.ve.sdk.flow.ui.order.OrderSorterImpl
import org.koin.core.scope.Scope

internal object OrderSorterDefinition : Function2<Scope, a, OrderSorterImpl>
{
	override fun invoke(scope: Scope, parametersHolder: a): OrderSorterImpl
	{
		// Has no dependencies; each call returns a new sorter and ignores the parameters.
		return OrderSorterImpl()
	}
}
