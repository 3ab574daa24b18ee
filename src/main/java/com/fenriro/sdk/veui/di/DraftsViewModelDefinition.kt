/*
 * Builds a DraftsViewModel for Koin from two scope lookups whose types are inferred from its
 * constructor.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.qualifier.named
import com.fenriro.sdk.veui.ui.drafts.DraftsViewModel
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

object DraftsViewModelDefinition : Function2<Scope, ParametersHolder, DraftsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DraftsViewModel {
        // The first argument comes from the draftOptionsDialog qualified binding, and the second
        // from the default unqualified one.
        return DraftsViewModel(
            scope.get(named("draftOptionsDialog")),
            scope.get()
        )
    }
}
