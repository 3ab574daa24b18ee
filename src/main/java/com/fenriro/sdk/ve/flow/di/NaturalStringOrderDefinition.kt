package com.fenriro.sdk.ve.flow.di

import app.util.order.NaturalStringOrder
import e0.e.c.h.a as ParamsHolder
import org.koin.core.scope.Scope

object NaturalStringOrderDefinition : Function2<Scope, ParamsHolder, Any> {
    /**
     * Returns the object itself rather than constructing one, so every resolution yields the same
     * instance.
     */
    override fun invoke(p1: Scope, p2: ParamsHolder): Any = NaturalStringOrder
}
