package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.domain.CoverProvider
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * Returns the constant CoverProvider.NONE instead of constructing a provider object.
 */
internal object VeUiSdkKoinModuleDefinition42 : Function2<Scope, a, CoverProvider> {
    override fun invoke(
        scope: Scope,
        it: a
    ): CoverProvider = CoverProvider.NONE
}
