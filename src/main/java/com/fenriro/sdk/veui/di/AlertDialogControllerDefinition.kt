/*
 * Returns a new AlertDialogController on every invocation; it takes no dependencies, so neither
 * scope nor parameters are consulted.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.core.ui.alert.AlertDialogController
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object AlertDialogControllerDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return AlertDialogController()
    }
}
