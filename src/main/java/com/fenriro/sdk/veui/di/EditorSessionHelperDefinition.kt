/*
 * Builds the editor's session helper for Koin by looking up each collaborator in the calling scope
 * and passing it to EditorSessionHelperImpl as a named argument. VeUiEditorKoinModule registers
 * this as the single EditorSessionHelper, so these lookups run when that single is first created.
 * That module also binds some of the collaborators: FeatureToggle to AlwaysEnabledDefinition,
 * AudioMixer to TempoAudioProcessorDefinition and ImageLoader to a factory. The same helper
 * instance is then read by EditorStateHolderDefinition and FenriroAutoCutMusicHelperDefinition.
 */
package com.fenriro.sdk.veui.di

import app.media.ResolutionCalculator as PreviewResolutionCalculator
import app.media.ResolutionProvider as PreviewResolutionProvider
import app.media.util.StorageFactory as ApplicationStorageFactory
import app.media.util.DraftRepository as DraftsRepository
import app.media.util.FeatureToggle
import app.media.util.UriHelper as ManagedFileUriHelper
import app.media.util.TrackSource2 as TrackDataSource
import app.media.effects.AspectRatioProvider
import app.media.effects.ImageLoader
import app.media.effects.SoundDataSource
import app.editor.export.BitmapFileSaver
import app.editor.drafts.AudioMixer
import app.editor.model.EditorSessionHelper
import app.editor.model.EditorSessionHelperImpl
import com.fenriro.sdk.core.media.MediaFileNameHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Koin factory for EditorSessionHelper. Arguments are named, so their order here does not matter
 * to the constructor.
 */
internal object EditorSessionHelperDefinition : Function2<Scope, ParametersHolder, EditorSessionHelper> {
    /**
     * The caller's parameters are ignored, and the lookups run one by one in argument order; the
     * first type with no binding makes Koin's get throw, and no helper is built.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): EditorSessionHelper {
        // ImageLoader is a factory binding, so this builds a new loader and hands it the Android
        // context as its one parameter. audioTrackHolder uses inject, which yields a Lazy, so
        // TrackDataSource is resolved only when the helper first reads it, not here.
        // androidContext() throws if Koin was started without an Android context.
        return EditorSessionHelperImpl(
            storageProvider = scope.get<ApplicationStorageFactory>(
                clazz = ApplicationStorageFactory::class,
                qualifier = null,
                parameters = null
            ),
            mediaFileNameHelper = scope.get<MediaFileNameHelper>(
                clazz = MediaFileNameHelper::class,
                qualifier = null,
                parameters = null
            ),
            objectToFileManager = scope.get<BitmapFileSaver>(
                clazz = BitmapFileSaver::class,
                qualifier = null,
                parameters = null
            ),
            imageLoader = scope.get<ImageLoader>(
                clazz = ImageLoader::class,
                qualifier = null,
                parameters = { parametersOf(scope.androidContext()) }
            ),
            mediaSizeResolver = scope.get<PreviewResolutionCalculator>(
                clazz = PreviewResolutionCalculator::class,
                qualifier = null,
                parameters = null
            ),
            audioTrackHolder = scope.inject<TrackDataSource>(),
            mediaResolutionProvider = scope.get<PreviewResolutionProvider>(
                clazz = PreviewResolutionProvider::class,
                qualifier = null,
                parameters = null
            ),
            uriHelper = scope.get<ManagedFileUriHelper>(
                clazz = ManagedFileUriHelper::class,
                qualifier = null,
                parameters = null
            ),
            context = scope.androidContext(),
            musicDataExtractor = scope.get<SoundDataSource>(
                clazz = SoundDataSource::class,
                qualifier = null,
                parameters = null
            ),
            musicPlaybackParams = scope.get<FeatureToggle>(
                clazz = FeatureToggle::class,
                qualifier = null,
                parameters = null
            ),
            repeatedAudioMaker = scope.get<AudioMixer>(
                clazz = AudioMixer::class,
                qualifier = null,
                parameters = null
            ),
            draftManager = scope.get<DraftsRepository>(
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
