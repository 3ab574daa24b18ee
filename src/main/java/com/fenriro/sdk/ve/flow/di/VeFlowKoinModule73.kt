/*
 * Koin definition that returns a ToolsConfig whose visible tools are limited to the Beauty and
 * Background effect types.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.cameraui.ui.EffectType
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class VeFlowKoinModule73 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = ToolsConfig().apply {
        // setOf keeps insertion order when iterated, so Beauty comes before Background.
        visibleTools = setOf(
            EffectType.Beauty,
            EffectType.Background,
        )
    }
}
