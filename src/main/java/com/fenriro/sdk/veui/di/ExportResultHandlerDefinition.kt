package com.fenriro.sdk.veui.di

import e0.e.c.h.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import app.export.share.ExportResultHandler

object ExportResultHandlerDefinition : Function2<Scope, a, ExportResultHandler> {
    /**
     * Needs no dependencies, so both scope and parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: a): ExportResultHandler =
        ExportResultHandler()
}
