package com.fenriro.sdk.ve.flow.di

import app.media.util.SessionTrackSource
import e0.e.c.h.a as ParamsHolder
import org.koin.core.scope.Scope

object SessionTrackSourceDefinition : Function2<Scope, ParamsHolder, Any> {
    /**
     * The single dependency is resolved from the scope, with its type inferred from the
     * constructor.
     */
    override fun invoke(p1: Scope, p2: ParamsHolder): Any = SessionTrackSource(p1.get())
}
