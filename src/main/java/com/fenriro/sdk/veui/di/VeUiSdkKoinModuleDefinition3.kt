package com.fenriro.sdk.veui.di

import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * Supplies a fixed Long of 500 whenever this definition is resolved.
 */
internal object VeUiSdkKoinModuleDefinition3 : Function2<Scope, a, Long> {
    override fun invoke(
        scope: Scope,
        it: a
    ): Long = 500L
}
