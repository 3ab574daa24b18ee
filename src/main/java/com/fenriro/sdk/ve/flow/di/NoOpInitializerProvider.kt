package com.fenriro.sdk.ve.flow.di

import app.media.NoOpInitializer
import e0.e.c.h.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object NoOpInitializerProvider : Function2<Scope, a, Any> {
    /**
     * Constructs a NoOpInitializer per call; scope and parameters go unused.
     */
    override fun invoke(p1: Scope, p2: a): Any = NoOpInitializer()
}
