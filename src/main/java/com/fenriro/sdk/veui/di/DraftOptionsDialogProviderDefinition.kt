/*
 * Constructs a new DraftOptionsDialogProvider with no arguments each time; scope and parameters
 * are not read.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.ui.drafts.DraftOptionsDialogProvider
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object DraftOptionsDialogProviderDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return DraftOptionsDialogProvider()
    }
}
