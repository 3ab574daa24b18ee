/*
 * Builds an AudioDurationProvider from the DurationExtractor that the scope holds under the name
 * audioDurationExtractor.
 */
package com.fenriro.sdk.veui.di

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.AudioDurationProvider
import unnamed.DurationExtractor
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder

internal object AudioDurationProviderDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Because the lookup is qualified, only a DurationExtractor bound under this exact string
        // matches, and an unnamed binding of the same type is not used.
        val qualifier = named("audioDurationExtractor")
        return AudioDurationProvider(scope.get<DurationExtractor>(qualifier = qualifier))
    }
}
