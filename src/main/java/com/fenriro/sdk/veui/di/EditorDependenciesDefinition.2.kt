/*
 * Registers the sdkApi property of the scope's EditorDependencies as the
 * EditorMediaContentProvider; because the binding is a single, the property is read only once.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.EditorDependencies
import unnamed.EditorMediaContentProvider

internal object EditorDependenciesDefinition : Function2<Scope, ParametersHolder, EditorMediaContentProvider> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EditorMediaContentProvider =
        scope.get<EditorDependencies>().sdkApi
}
