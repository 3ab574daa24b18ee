/*
 * Constructs a new EditorBackDialogProvider with no dependencies on every invocation; scope and
 * parameters are not consulted.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.ui.editor.EditorBackDialogProvider
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object EditorBackDialogProviderDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return EditorBackDialogProvider()
    }
}
