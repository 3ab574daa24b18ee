/*
 * Builds a ScopeBoundHelper whose only argument is the Koin scope that is resolving this
 * definition.
 */
package com.fenriro.sdk.ve.flow.di

import app.util.order.ScopeBoundHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScopeBoundHelperDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = ScopeBoundHelper(p1)
}
