/*
 * Builds a SoundRepository with no arguments and ignores the scope and parameters; the module
 * shares it as a single.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.SoundRepository

/** Bindings for SoundRepository **/
internal object SoundRepositoryDefinition :
    Function2<Scope, ParametersHolder, SoundRepository> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SoundRepository()
}
