package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.ve.flow.provider.SimpleExposureAnimationProvider
import e0.e.c.h.a as ParamsHolder
import org.koin.core.scope.Scope

object SimpleExposureAnimationProviderDefinition : Function2<Scope, ParamsHolder, Any> {
    /**
     * Has no dependencies and ignores the parameters. Each invocation returns a new provider.
     */
    override fun invoke(p1: Scope, p2: ParamsHolder): Any {
        return SimpleExposureAnimationProvider()
    }
}
