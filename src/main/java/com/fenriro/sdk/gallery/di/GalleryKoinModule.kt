package com.fenriro.sdk.gallery.di

import android.app.Application
import app.ui.ext.UiRequestHandler
import app.gallery.picker.ExoVideoPlayer
import app.gallery.picker.GalleryContentLoader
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
        single<GalleryContentLoader> {
            GalleryMediaLoader(
                context = get<Application>().applicationContext,
                minVideoSourceDuration = get(
                    qualifier = named(name = "minVideoSourceDuration")
                ),
                mediaUriValidator = get()
            )
        }

        single<EditorMediaContentLoader> {
            // Reuses the same singleton loader. That instance must also implement
            // EditorMediaContentLoader, or this cast throws ClassCastException on resolution.
            get<GalleryContentLoader>() as EditorMediaContentLoader
        }

        // One shared instance, so GalleryViewModel2, GalleryViewModel and PreviewViewModel all
        // read and write the same preview state.
        single {
            PreviewState()
        }

        viewModel {
            GalleryViewModel2(
                contentLoader = get(),
                previewState = get(),
                mediaUriValidator = get(),
                timelineSource = get(),
                autoCutConfigured = get(qualifier = named(name = "autoCutConfigured"))
            )
        }

        viewModel {
            GalleryViewModel(
                context = androidContext(),
                contentLoader = get(),
                mediaItemProvider = get(),
                dispatcher = Dispatchers.IO,
                imageDataValidator = get(qualifier = named(name = "imageDataValidator")),
                videoDataValidator = get(qualifier = named(name = "videoDataValidator")),
                playbackSeeker = get(),
                previewState = get()
            )
        }

        factory<UiRequestHandler>(
            qualifier = named(name = "mediaDataProvider")
        ) { (isEditorActivity: Boolean?) ->
            GalleryPickerContract(
                isEditorActivity = isEditorActivity ?: true,
            )
        }

        // Factory scope gives each PreviewViewModel its own player instance.
        factory<VideoPlayer> { ExoVideoPlayer(context = get()) }

        viewModel {
            PreviewViewModel(
                videoPlayer = get(),
                previewState = get()
            )
        }
    }
}
