package com.fenriro.sdk.veui.di

import app.player.config.EditorAlertDisplayer
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * Each invocation constructs a new EditorAlertDisplayer and reads nothing from scope.
 */
internal object VeUiSdkKoinModuleDefinition30 : Function2<Scope, a, EditorAlertDisplayer> {
    override fun invoke(
        scope: Scope,
        it: a
    ): EditorAlertDisplayer = EditorAlertDisplayer()
}
