package com.fenriro.sdk.veui.di

import app.editor.drafts.DraftNameFormatter
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * DraftNameFormatter is built without arguments, so separate calls never share an instance.
 */
internal object VeUiSdkKoinModuleDefinition46 : Function2<Scope, a, DraftNameFormatter> {
    override fun invoke(
        scope: Scope,
        it: a
    ): DraftNameFormatter = DraftNameFormatter()
}
