/*
 * Koin definition that creates an empty-argument EditorSessionHolder on each invoke, without
 * resolving anything from the scope.
 */
package com.fenriro.sdk.veui.di

import app.editor.model.EditorSessionHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditorSessionHolderDefinition : Function2<Scope, ParametersHolder, EditorSessionHolder> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): EditorSessionHolder = EditorSessionHolder()
}
