package com.fenriro.sdk.veui.di

import app.media.util.DraftRepository
import com.fenriro.sdk.core.media.MediaFileNameHelper
import com.fenriro.sdk.veui.ui.voicerecording.AndroidMediaVoiceRecorder
import e0.e.c.h.a
import org.koin.core.scope.Scope

/**
 * The voice recorder needs both MediaFileNameHelper and DraftRepository from the scope, and a
 * missing one makes resolution throw.
 */
internal object VeUiSdkKoinModuleDefinition44 : Function2<Scope, a, AndroidMediaVoiceRecorder> {
    override fun invoke(
        scope: Scope,
        it: a
    ): AndroidMediaVoiceRecorder = AndroidMediaVoiceRecorder(scope.get<MediaFileNameHelper>(), scope.get<DraftRepository>())
}
