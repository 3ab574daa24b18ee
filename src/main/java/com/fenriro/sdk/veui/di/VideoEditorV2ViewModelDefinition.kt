/*
 * Builds the VideoEditorV2ViewModel, the widest graph here: its player, export, timeline, text,
 * audio, captions, voice recording, analytics and effects dependencies all come from one Koin
 * scope. Three are chosen by name rather than by type: the duration formatter, the music track
 * provider and the media data provider, which also receives a Boolean parameter. The audio browser
 * Bundle is likewise fetched by name, so a Bundle must be registered under
 * "garneRexExtraBundle".
 */
package com.fenriro.sdk.veui.di

import android.os.Bundle
import com.fenriro.sdk.veui.data.captions.CaptionsStore
import com.fenriro.sdk.veui.ui.editing.AdjustTrackHelper
import com.fenriro.sdk.veui.ui.editing.VoiceRecorderHelper
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel
import org.koin.core.scope.Scope
import unnamed.Analytics
import unnamed.AudioSettings
import unnamed.ImageSource
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import unnamed.androidContext
import unnamed.parametersOf

object VideoEditorV2ViewModelDefinition :
    Function2<Scope, ParametersHolder, VideoEditorV2ViewModel> {
    /**
     * parametersOf(false) passes false as the first definition parameter of the
     * "mediaDataProvider" definition, while the incoming params are not forwarded to any
     * dependency.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): VideoEditorV2ViewModel =
        VideoEditorV2ViewModel(
            context = scope.androidContext(),
            coreSettings = scope.get(),
            sdkConfig = scope.get(),
            alertController = scope.get(),
            editorDependencies = scope.get(),
            playerController = scope.get(),
            mediaProvider = scope.get(),
            timelineDurationFormatter = scope.get(named("timelineDurationFormatter")),
            playerStateHelper = scope.get(),
            exportHelper = scope.get(),
            timelineSettings = scope.get(),
            mediaContentProvider = scope.get(named("mediaDataProvider")) { parametersOf(false) },
            textEffectsRegistry = scope.get(),
            textHelper = scope.get(),
            musicTrackContentProvider = scope.get(named("musicTrackProvider")),
            imageSource = scope.get<ImageSource>(),
            adjustTrackHelper = scope.get<AdjustTrackHelper>(),
            captionsStore = scope.get<CaptionsStore>(),
            audioSettings = scope.get<AudioSettings>(),
            voiceRecorderHelper = scope.get<VoiceRecorderHelper>(),
            analytics = scope.get<Analytics>(),
            garneRexExtraBundle = scope.get<Bundle>(named("garneRexExtraBundle")),
            effectsManager = scope.get(),
        )
}
