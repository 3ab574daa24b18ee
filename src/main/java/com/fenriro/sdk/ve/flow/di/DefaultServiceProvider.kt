package com.fenriro.sdk.ve.flow.di

import app.audio.render.AudioRendererFactory
import e0.e.c.h.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object DefaultServiceProvider : Function2<Scope, a, Any> {

    /**
     * Returns a new AudioRendererFactory on every call; both arguments are ignored.
     */
    override fun invoke(scope: Scope, p1: a) = AudioRendererFactory()

}
