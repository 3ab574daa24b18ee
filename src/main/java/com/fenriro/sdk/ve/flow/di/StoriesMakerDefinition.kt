package com.fenriro.sdk.ve.flow.di

import app.showcase.core.e
import com.fenriro.sdk.veui.domain.managers.StoriesMaker
import e0.e.c.h.a as ParamsHolder
import org.koin.core.scope.Scope

internal object StoriesMakerDefinition : Function2<Scope, ParamsHolder, Any> {
    override fun invoke(p1: Scope, p2: ParamsHolder): Any {
        // Each get() takes its type from the matching constructor parameter. The last argument
        // comes from e.b on the scope instead.
        return StoriesMaker(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            e.b(p1),
        )
    }
}
