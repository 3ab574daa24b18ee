package com.fenriro.sdk.ve.flow.di

import e0.e.c.h.a
import lib.ve.sdk.flow.ui.order.OrderManagerImpl
import org.koin.core.scope.Scope

internal object OrderManagerDefinition : Function2<Scope, a, OrderManagerImpl>
{
	/**
	 * Has no dependencies and ignores the parameters holder; each call builds a new instance.
	 */
	override fun invoke(scope: Scope, parametersHolder: a): OrderManagerImpl
	{
		return OrderManagerImpl()
	}
}
