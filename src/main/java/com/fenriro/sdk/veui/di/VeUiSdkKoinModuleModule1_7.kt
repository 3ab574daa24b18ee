package com.fenriro.sdk.veui.di

import app.video.editor.core.PreviewResolutionCalculator
import app.video.editor.core.PreviewResolutionProvider
import app.video.editor.core.data.ApplicationStorageFactory
import app.video.editor.core.data.DraftsRepository
import app.media.util.FeatureToggle
import app.video.editor.core.data.ManagedFileUriHelper
import app.video.editor.core.data.TrackDataSource
import app.media.effects.AspectRatioProvider
import app.media.effects.ImageLoader
import app.media.effects.SoundDataSource
import app.editor.export.BitmapFileSaver
import app.editor.drafts.AudioMixer
import app.editor.model.EditorSessionHelper
import com.fenriro.sdk.core.media.MediaFileNameHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Koin factory for EditorSessionHelper. Arguments are named, so their order here does not matter
 * to the constructor.
 */
internal object VeUiSdkKoinModuleModule1_7 : Function2<Scope, ParametersHolder, EditorSessionHelper> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): EditorSessionHelper {
        return EditorSessionHelper(
            applicationStorageFactory = scope.get<ApplicationStorageFactory>(
                clazz = ApplicationStorageFactory::class,
                qualifier = null,
                parameters = null
            ),
            mediaFileNameHelper = scope.get<MediaFileNameHelper>(
                clazz = MediaFileNameHelper::class,
                qualifier = null,
                parameters = null
            ),
            bitmapFileSaver = scope.get<BitmapFileSaver>(
                clazz = BitmapFileSaver::class,
                qualifier = null,
                parameters = null
            ),
            imageLoader = scope.get<ImageLoader>(
                clazz = ImageLoader::class,
                qualifier = null,
                parameters = { parametersOf(scope.androidContext()) }
            ),
            previewResolutionCalculator = scope.get<PreviewResolutionCalculator>(
                clazz = PreviewResolutionCalculator::class,
                qualifier = null,
                parameters = null
            ),
            trackDataSource = scope.inject<TrackDataSource>(),
            previewResolutionProvider = scope.get<PreviewResolutionProvider>(
                clazz = PreviewResolutionProvider::class,
                qualifier = null,
                parameters = null
            ),
            managedFileUriHelper = scope.get<ManagedFileUriHelper>(
                clazz = ManagedFileUriHelper::class,
                qualifier = null,
                parameters = null
            ),
            applicationContext = scope.androidContext(),
            soundDataSource = scope.get<SoundDataSource>(
                clazz = SoundDataSource::class,
                qualifier = null,
                parameters = null
            ),
            featureToggle = scope.get<FeatureToggle>(
                clazz = FeatureToggle::class,
                qualifier = null,
                parameters = null
            ),
            audioMixer = scope.get<AudioMixer>(
                clazz = AudioMixer::class,
                qualifier = null,
                parameters = null
            ),
            draftsRepository = scope.get<DraftsRepository>(
                clazz = DraftsRepository::class,
                qualifier = null,
                parameters = null
            ),
            aspectRatioProvider = scope.get<AspectRatioProvider>(
                clazz = AspectRatioProvider::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
