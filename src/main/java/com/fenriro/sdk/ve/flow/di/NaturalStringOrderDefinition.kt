/*
 * Returns NaturalStringOrder.INSTANCE rather than constructing a new object, so no scope lookup
 * takes place.
 */
package com.fenriro.sdk.ve.flow.di

import app.util.order.NaturalStringOrder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NaturalStringOrderDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = NaturalStringOrder.INSTANCE
}
