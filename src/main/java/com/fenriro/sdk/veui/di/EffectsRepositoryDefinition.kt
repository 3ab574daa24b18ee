/*
 * Builds an EffectsRepository2 with no arguments and ignores the scope and parameters; the module
 * shares it as a single.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.EffectsRepository2

/** Bindings for EffectsRepository2 **/
internal object EffectsRepositoryDefinition : Function2<Scope, ParametersHolder, EffectsRepository2> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = EffectsRepository2()
}
