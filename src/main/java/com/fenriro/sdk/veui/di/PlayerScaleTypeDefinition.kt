/*
 * Always supplies PlayerScaleType.FIT_SCREEN_HEIGHT as the player scale type; neither scope nor
 * parameters can change it.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.playback.PlayerScaleType
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object PlayerScaleTypeDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return PlayerScaleType.FIT_SCREEN_HEIGHT
    }
}
