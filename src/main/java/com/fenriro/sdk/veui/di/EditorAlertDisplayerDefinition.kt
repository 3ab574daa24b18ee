/*
 * Koin definition that constructs an EditorAlertDisplayer with no arguments, ignoring both the
 * scope and the parameters.
 */
package com.fenriro.sdk.veui.di

import app.player.config.EditorAlertDisplayer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditorAlertDisplayerDefinition : Function2<Scope, ParametersHolder, EditorAlertDisplayer> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): EditorAlertDisplayer = EditorAlertDisplayer()
}
