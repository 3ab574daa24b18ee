/*
 * Koin definition that supplies PlayerScaleType.FIT_SCREEN_HEIGHT as a fixed value, ignoring the
 * scope and the parameters.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.playback.PlayerScaleType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VeUiSdkKoinModuleDefinition39 : Function2<Scope, ParametersHolder, PlayerScaleType> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): PlayerScaleType = PlayerScaleType.FIT_SCREEN_HEIGHT
}
