/*
 * Koin definition that returns a new CaptionSplitter on each call, taking nothing from the scope
 * or the parameters.
 */
package com.fenriro.sdk.ve.flow.di

import app.editor.captions.CaptionSplitter
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object DefaultComponentProvider : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder) = CaptionSplitter()

}
