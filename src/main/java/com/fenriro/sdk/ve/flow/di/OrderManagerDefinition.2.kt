/*
 * Supplies a new OrderManager, which needs no dependencies, whenever Koin invokes this definition.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vendor.video.kit.flow.handlers.order.OrderManager

val OrderManagerDefinition: Scope.(ParametersHolder) -> OrderManager = {
    OrderManager()
}
