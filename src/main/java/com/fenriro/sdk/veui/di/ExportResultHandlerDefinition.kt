/*
 * Supplies a Koin definition that constructs an ExportResultHandler with no dependencies,
 * returning a new instance on each invocation.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import app.export.share.ExportResultHandler

object ExportResultHandlerDefinition : Function2<Scope, ParametersHolder, ExportResultHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExportResultHandler =
        ExportResultHandler()
}
