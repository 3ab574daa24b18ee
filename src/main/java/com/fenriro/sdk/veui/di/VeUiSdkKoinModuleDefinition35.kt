package com.fenriro.sdk.veui.di

import app.editor.model.SimpleNameComparator
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * The comparator has no dependencies, so each resolution simply returns a new instance.
 */
internal object VeUiSdkKoinModuleDefinition35 : Function2<Scope, a, SimpleNameComparator> {
    override fun invoke(
        scope: Scope,
        it: a
    ): SimpleNameComparator = SimpleNameComparator()
}
