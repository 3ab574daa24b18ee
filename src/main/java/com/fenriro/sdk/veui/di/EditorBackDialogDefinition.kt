/*
 * Koin definition that returns a fresh EditorBackDialogProvider on each invoke, with no
 * dependencies taken from the scope.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.ui.editor.EditorBackDialogProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditorBackDialogDefinition : Function2<Scope, ParametersHolder, EditorBackDialogProvider> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): EditorBackDialogProvider = EditorBackDialogProvider()
}
