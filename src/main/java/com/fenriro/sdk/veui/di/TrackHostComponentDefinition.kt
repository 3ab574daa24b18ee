/*
 * Returns a new TrackHostComponent on each invocation. It has no dependencies and ignores the
 * lookup parameters.
 */
package com.fenriro.sdk.veui.di

import app.ui.ext.TrackHostComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrackHostComponentDefinition : (Scope, ParametersHolder) -> TrackHostComponent {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = TrackHostComponent()
}
