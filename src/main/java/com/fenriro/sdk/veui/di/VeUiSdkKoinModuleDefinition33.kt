package com.fenriro.sdk.veui.di

import app.media.util.TimeFormatter
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * Same construction as the other TimeFormatter definition, and each call returns a distinct new
 * instance.
 */
internal object VeUiSdkKoinModuleDefinition33 : Function2<Scope, a, TimeFormatter> {
    override fun invoke(
        scope: Scope,
        it: a
    ): TimeFormatter = TimeFormatter()
}
