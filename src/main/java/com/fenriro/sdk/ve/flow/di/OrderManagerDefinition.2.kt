package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import vendor.video.kit.flow.handlers.order.OrderManager

/**
 * Has no dependencies. Each run of this definition builds a new instance.
 */
val OrderManagerDefinition: Scope.(DefinitionParameters) -> OrderManager = {
    OrderManager()
}
