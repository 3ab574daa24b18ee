package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.ui.editor.EditorBackDialogProvider
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * EditorBackDialogProvider is built with no arguments, and each call returns a new one.
 */
internal object VeUiSdkKoinModuleDefinition41 : Function2<Scope, a, EditorBackDialogProvider> {
    override fun invoke(
        scope: Scope,
        it: a
    ): EditorBackDialogProvider = EditorBackDialogProvider()
}
