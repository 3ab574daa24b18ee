/*
 * Koin definition that returns a new AudioRendererFactory on each call; it uses neither the scope
 * nor the parameters.
 */
package com.fenriro.sdk.ve.flow.di

import app.audio.render.AudioRendererFactory
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object DefaultServiceProvider : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, p1: ParametersHolder) = AudioRendererFactory()

}
