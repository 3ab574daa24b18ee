/*
 * Declares the Koin bindings for gallery media loading, the picker contract, previews and video
 * playback. A single GalleryMediaContentLoader instance serves both the GalleryMediaLoader and
 * EditorMediaContentLoader keys, and one PreviewState lives for the whole container. View models
 * get their collaborators from the container when they are created. If a named qualifier used here
 * has no binding, Koin fails when it resolves that definition.
 */
package com.fenriro.sdk.gallery.di

import android.app.Application
import android.net.Uri
import androidx.fragment.app.Fragment
import app.ui.ext.UiRequestHandler
import app.gallery.picker.ExoVideoPlayer
import app.gallery.picker.GalleryMediaContentLoader
import app.gallery.picker.GalleryMediaLoader
import app.gallery.picker.GalleryPickerContract
import app.gallery.picker.VideoPlayer
import app.gallery.ui.GalleryViewModel2
import app.gallery.preview.PreviewState
import app.gallery.preview.PreviewViewModel
import com.fenriro.sdk.core.data.EditorMediaContentLoader
import com.fenriro.sdk.gallery.ui.GalleryViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

class GalleryKoinModule {

    val module = module {
        single<GalleryMediaLoader> {
            // Takes the application context, so this singleton never keeps an Activity alive. The
            // minimum duration comes from the binding named minVideoSourceDuration.
            GalleryMediaContentLoader(
                context = get<Application>().applicationContext,
                minMediaDuration = get(
                    qualifier = named(name = "minVideoSourceDuration")
                ),
                mediaValidationWrapper = get()
            )
        }

        single<EditorMediaContentLoader> {
            // Reuses the loader singleton through a cast. Resolution throws ClassCastException if
            // the bound loader does not implement EditorMediaContentLoader.
            get<GalleryMediaLoader>() as EditorMediaContentLoader
        }

        single {
            PreviewState()
        }

        viewModel {
            GalleryViewModel2(
                mediaLoader = get(),
                previewHandler = get(),
                mediaValidator = get(),
                durationConfigProvider = get(),
                allowMultiple = get(qualifier = named(name = "autoCutConfigured"))
            )
        }

        viewModel {
            // The gallery dispatcher is fixed to Dispatchers.IO here instead of being injected.
            // The image and video validators are picked by their qualifiers.
            GalleryViewModel(
                context = androidContext(),
                galleryMediaLoader = get(),
                simpleMediaDataProvider = get(),
                galleryDispatcher = Dispatchers.IO,
                imageValidator = get(qualifier = named(name = "imageDataValidator")),
                videoValidator = get(qualifier = named(name = "videoDataValidator")),
                vibrationManager = get(),
                previewHandler = get()
            )
        }

        // Callers pass isEditorActivity as a parameter, for example through parametersOf. Traced:
        // null gives isExternal = true, true gives true, and false gives false.
        factory<UiRequestHandler<List<Uri>, Fragment>>(
            qualifier = named(name = "mediaDataProvider")
        ) { (isEditorActivity: Boolean?) ->
            GalleryPickerContract(
                isExternal = isEditorActivity ?: true,
            )
        }

        // A factory, so every injection gets a new player and view models never share one.
        factory<VideoPlayer> { ExoVideoPlayer(context = get()) }

        viewModel {
            PreviewViewModel(
                videoPlayer = get(),
                previewHandler = get()
            )
        }
    }
}
