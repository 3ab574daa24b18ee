/*
 * Builds an EditorDomain with no arguments and ignores the scope and parameters; the module
 * registers it with single.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.domain.EditorDomain
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Bindings for a domain **/
internal object DomainDefinition : Function2<Scope, ParametersHolder, EditorDomain> {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = EditorDomain()

}
