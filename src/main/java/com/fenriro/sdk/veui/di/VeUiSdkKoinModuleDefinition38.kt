/*
 * Koin definition that supplies the constant DraftConfig.ENABLED_ASK_TO_SAVE, with no lookups in
 * the scope and no use of the parameters.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.core.domain.DraftConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VeUiSdkKoinModuleDefinition38 : Function2<Scope, ParametersHolder, DraftConfig> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): DraftConfig = DraftConfig.ENABLED_ASK_TO_SAVE
}
