/*
 * Supplies the color filter manager by reusing the AnalyticsInitializer instance from the scope
 * instead of creating a new object.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.AnalyticsInitializer
import unnamed.ColorFilterManager

private object ColorFilterManagerDefinition : (Scope, ParametersHolder) -> ColorFilterManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ColorFilterManager {
        // The registered AnalyticsInitializer must also implement ColorFilterManager, or the as
        // cast throws ClassCastException.
        return scope.get<AnalyticsInitializer>() as ColorFilterManager
    }
}
