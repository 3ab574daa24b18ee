/*
 * Koin definition that returns a new CaptionsModule on each call, reading nothing from the scope
 * or the parameters.
 */
package com.fenriro.sdk.ve.flow.di

import app.editor.captions.CaptionsModule
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object DefaultEmptyProvider : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder) = CaptionsModule()

}
