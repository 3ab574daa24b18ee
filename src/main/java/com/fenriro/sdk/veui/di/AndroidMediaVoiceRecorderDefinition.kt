/*
 * Koin definition that builds an AndroidMediaVoiceRecorder from a MediaFileNameHelper and a
 * DraftRepository resolved in the calling scope.
 */
package com.fenriro.sdk.veui.di

import app.media.util.DraftRepository
import com.fenriro.sdk.core.media.MediaFileNameHelper
import com.fenriro.sdk.veui.ui.voicerecording.AndroidMediaVoiceRecorder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AndroidMediaVoiceRecorderDefinition : Function2<Scope, ParametersHolder, AndroidMediaVoiceRecorder> {
    /**
     * Both lookups run before construction, so if either type has no definition, Koin's get throws
     * and no recorder is made.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): AndroidMediaVoiceRecorder = AndroidMediaVoiceRecorder(scope.get<MediaFileNameHelper>(), scope.get<DraftRepository>())
}
