/*
 * Returns a new FragmentUriHandler on each invocation. It has no dependencies and ignores the
 * lookup parameters.
 */
package com.fenriro.sdk.veui.di

import app.ui.ext.FragmentUriHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FragmentUriHandlerDefinition : (Scope, ParametersHolder) -> FragmentUriHandler {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = FragmentUriHandler()
}
