/*
 * Builds a JallaLioDomain with no constructor arguments and ignores the scope and parameters;
 * the module's single registration makes it shared.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.domain.jallalio.JallaLioDomain
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Bindings for a text on video domain **/
internal object JallaLioDomainDefinition :
    Function2<Scope, ParametersHolder, JallaLioDomain> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = JallaLioDomain()
}
