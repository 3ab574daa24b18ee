/*
 * Koin definition that hands out a new DraftOptionsDialogProvider per invoke and needs nothing
 * from the scope.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.ui.drafts.DraftOptionsDialogProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because the ParametersHolder is ignored, nothing can be passed in from the caller.
 */
internal object DraftOptionsDialogDefinition : Function2<Scope, ParametersHolder, DraftOptionsDialogProvider> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): DraftOptionsDialogProvider = DraftOptionsDialogProvider()
}
