/*
 * Builds a TextOnVideoRepository with no constructor arguments; the module's single registration
 * means one instance is shared by every request.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.TextOnVideoRepository

/** Bindings for TextOnVideoRepository **/
internal object JallaLioRepositoryDefinition :
    Function2<Scope, ParametersHolder, TextOnVideoRepository> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = TextOnVideoRepository()
}
