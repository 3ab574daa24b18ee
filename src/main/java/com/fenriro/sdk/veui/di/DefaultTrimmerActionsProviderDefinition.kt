package com.fenriro.sdk.veui.di

import e0.e.c.h.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import app.editor.observers.DefaultTrimmerActionsProvider

object DefaultTrimmerActionsProviderDefinition : Function2<Scope, a, DefaultTrimmerActionsProvider> {
    /**
     * Takes nothing from the scope; each call constructs a separate trimmer actions provider.
     */
    override fun invoke(p1: Scope, p2: a): DefaultTrimmerActionsProvider {
        return DefaultTrimmerActionsProvider()
    }
}
