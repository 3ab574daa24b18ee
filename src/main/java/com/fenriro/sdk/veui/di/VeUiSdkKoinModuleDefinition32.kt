package com.fenriro.sdk.veui.di

import app.media.util.TimeFormatter
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * Builds a TimeFormatter with no dependencies, and every call yields a separate instance.
 */
internal object VeUiSdkKoinModuleDefinition32 : Function2<Scope, a, TimeFormatter> {
    override fun invoke(
        scope: Scope,
        it: a
    ): TimeFormatter = TimeFormatter()
}
