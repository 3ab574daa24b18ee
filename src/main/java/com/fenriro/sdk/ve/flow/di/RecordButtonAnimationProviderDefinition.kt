package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.ve.flow.provider.RecordButtonAnimationProvider
import e0.e.c.h.a as ParamsHolder
import org.koin.core.scope.Scope

object RecordButtonAnimationProviderDefinition : Function2<Scope, ParamsHolder, Any> {

    /**
     * Needs nothing from the scope and ignores the parameters. Each call builds a new provider.
     */
    override fun invoke(p1: Scope, p2: ParamsHolder): Any {
        return RecordButtonAnimationProvider()
    }
}
