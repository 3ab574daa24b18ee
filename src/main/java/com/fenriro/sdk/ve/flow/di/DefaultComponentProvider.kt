package com.fenriro.sdk.ve.flow.di

import app.editor.captions.CaptionSplitter
import e0.e.c.h.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object DefaultComponentProvider : Function2<Scope, a, Any> {

    /**
     * Creates a fresh CaptionSplitter per invocation; scope and parameters are unused.
     */
    override fun invoke(scope: Scope, p1: a) = CaptionSplitter()

}
