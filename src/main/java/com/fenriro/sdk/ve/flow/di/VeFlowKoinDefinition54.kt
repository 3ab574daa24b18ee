/*
 * Koin definition lambda that returns a fresh EditorStateStore with no dependencies, ignoring
 * scope and parameters.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.EditorStateStore
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinDefinition54 : Lambda<EditorStateStore>(2), Function2<Scope, ParametersHolder, EditorStateStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditorStateStore = EditorStateStore()
}
