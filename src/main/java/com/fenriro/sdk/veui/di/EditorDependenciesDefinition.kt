/*
 * Supplies an EditorDependencies built only from fixed literal arguments, as a Function2 taking a
 * Koin Scope and a ParametersHolder.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.scope.Scope
import unnamed.EditorDependencies
import org.koin.core.parameter.ParametersHolder

internal object EditorDependenciesDefinition : Function2<Scope, ParametersHolder, EditorDependencies> {
    /**
     * Each call returns a new instance, and no constructor argument comes from the scope.
     */
    override fun invoke(
        _this: Scope,
        parameters: ParametersHolder,
    ): EditorDependencies = EditorDependencies(0L,
        0L,
        0,
        0L,
        0L,
        0L,
        0L,
        false,
        false,
        false,
        false,
        false,
        null,
        false,
        false,
        0,
        false,
        false,
        false,
        -1)
}
