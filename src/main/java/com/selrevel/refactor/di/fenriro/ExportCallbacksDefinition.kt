/*
 * Creates an ExportCallbacks with no dependencies, bound in the module as the single
 * ExportResultListener, so one instance serves every request.
 */
package com.selrevel.refactor.di.fenriro

import app.video.export.ExportCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExportCallbacksDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder?): ExportCallbacks =
        ExportCallbacks()
}
