package com.fenriro.sdk.veui.di

import e0.e.c.h.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import sdk.video.core.editor.drafts.AspectRatioProvider

object AspectRatioProviderDefinition : Function2<Scope, a, AspectRatioProvider> {
    /**
     * Ignores both arguments; every call returns a new provider instance.
     */
    override fun invoke(p1: Scope, p2: a): AspectRatioProvider = AspectRatioProvider()
}
