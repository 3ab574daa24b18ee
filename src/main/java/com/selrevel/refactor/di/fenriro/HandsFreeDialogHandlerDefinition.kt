/*
 * Creates a HandsFreeDialogHandler with no dependencies; the module registers it as the single
 * FilterBinder, so every lookup gets this instance.
 */
package com.selrevel.refactor.di.fenriro

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.camera.controls.HandsFreeDialogHandler

object HandsFreeDialogHandlerDefinition : Function2<Scope, ParametersHolder?, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder?
    ): HandsFreeDialogHandler = HandsFreeDialogHandler()
}
