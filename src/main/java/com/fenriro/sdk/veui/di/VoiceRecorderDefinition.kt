/*
 * Builds an AndroidMediaVoiceRecorder from the MediaFileNameHelper and AnalyticsInitializer
 * resolved from the scope, creating a new recorder on each invocation.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.core.media.MediaFileNameHelper
import com.fenriro.sdk.veui.ui.voicerecording.AndroidMediaVoiceRecorder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import unnamed.AnalyticsInitializer
import org.koin.core.parameter.ParametersHolder

internal object VoiceRecorderDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Both dependencies must be available in the scope; if either lookup fails, it throws and
        // no recorder is built.
        return AndroidMediaVoiceRecorder(
            scope.get<MediaFileNameHelper>(),
            scope.get<AnalyticsInitializer>()
        )
    }
}
