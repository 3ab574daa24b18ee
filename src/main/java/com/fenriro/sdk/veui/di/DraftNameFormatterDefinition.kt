/*
 * Koin definition that creates a DraftNameFormatter with its no-argument constructor, without
 * reading the scope or the parameters.
 */
package com.fenriro.sdk.veui.di

import app.editor.drafts.DraftNameFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DraftNameFormatterDefinition : Function2<Scope, ParametersHolder, DraftNameFormatter> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): DraftNameFormatter = DraftNameFormatter()
}
