package com.fenriro.sdk.ve.flow.di

import app.util.order.ScopeBoundHelper
import e0.e.c.h.a as ParamsHolder
import org.koin.core.scope.Scope

object ScopeBoundHelperDefinition : Function2<Scope, ParamsHolder, Any> {
    /**
     * Hands over the resolving scope itself, not a dependency resolved from it.
     */
    override fun invoke(p1: Scope, p2: ParamsHolder): Any = ScopeBoundHelper(p1)
}
