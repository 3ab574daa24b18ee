/*
 * Builds a CaptionsDataSource from a single dependency that Koin resolves by the constructor
 * parameter's type.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.data.captions.CaptionsDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CaptionsDataSourceDefinition : Function2<Scope, ParametersHolder, CaptionsDataSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): CaptionsDataSource = CaptionsDataSource(
        scope.get()
    )
}
