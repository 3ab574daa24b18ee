/*
 * Registers the definition objects with Koin, and each lambda passes its Scope and parameters
 * straight to the object's invoke. Singles are built once, on first request, and then shared,
 * while factories build a fresh object on every request; only the ArEffectsRepositoryProvider is
 * created when the container starts. Dependencies flow through the scope: for example, the
 * ExportResolution factory pulls the VideoResolutionSource single, which reads the hardware class
 * once. The order of the lines does not set creation order, since lookups resolve lazily by type
 * and qualifier.
 */
package com.selrevel.refactor.di.fenriro

import app.camera.control2.CameraFeatures
import androidx.fragment.app.Fragment
import app.camera.control2.CameraConfig
import app.camera.control2.FilterBinder
import app.camera.control2.FilterSource
import app.camera.control2.ProgressCallbacks
import app.camera.controls.CameraMuteMicConfig
import app.editor.model.EditorConfig
import app.effects.ui.EffectListProvider
import app.export.ExportController
import app.export.ExportParamsFactory
import app.garnerex.state.MubertApiConfig
import app.music.editor.effect.MusicEditorConfig
import app.timeline.objectconfig.ObjectEditorConfig
import app.ui.ext.UiRequestHandler
import app.watermark.WatermarkProvider
import com.fenriro.sdk.core.data.TrackData
import app.editor.drafts.AspectRatioModeProvider
import app.export.share.ExportResultListener
import app.media.util.SupportedFormatsProvider
import app.video.export.resolution.VideoResolutionSource
import com.fenriro.sdk.alvevo.data.source.ArEffectsRepositoryProvider
import com.fenriro.sdk.core.domain.DraftConfig
import com.fenriro.sdk.veui.domain.CoverProvider
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Callers must ask for the type named in each single or factory call, and the invoke return type
 * must be a subtype of it or this block fails to compile. Koin keys definitions by class, not by
 * generic arguments, so callers must pass the same named qualifier to reach the UiRequestHandler
 * and SupportedFormatsProvider bindings.
 */
val IntegrationKoinModuleBlock: Module.() -> Unit = {

        single<ExportController> { ExportFlowManagerDefinition(this, it) }

        factory<ExportParamsFactory> { ExportResolutionDefinition(this, it) }
        factory<WatermarkProvider> { WatermarkRendererDefinition(this, it) }
        factory<FilterSource> { TimerOptionsDefinition(this, it) }

        single<ArEffectsRepositoryProvider>(createdAtStart = true) { ArEffectsRepositoryDefinition(this, it) }

        single<UiRequestHandler<TrackData, Fragment>>(named("musicTrackProvider")) { GarneRexLauncherDefinition(this, it) }
        single<CoverProvider> { CoverProviderDefinition(this, it) }
        single<FilterBinder> { HandsFreeDialogHandlerDefinition(this, it) }
        single<SupportedFormatsProvider>(named("colorFilterOrderProvider")) { FilterNameProviderDefinition(this, it) }
        factory<DraftConfig> { DraftConfigDefinition(this, it) }
        single<EffectListProvider> { TypefaceArrayDefinition(this, it) }
        single<ObjectEditorConfig> { ObjectEditorConfigDefinition(this, it) }
        single<MusicEditorConfig> { MusicEditorConfigDefinition(this, it) }
        single<MubertApiConfig> { MubertApiConfigDefinition(this, it) }
        single<CameraConfig> { CameraConfigDefinition(this, it) }
        single<EditorConfig> { EditorConfigDefinition(this, it) }
        single<ProgressCallbacks> { CountdownSoundDefinition(this, it) }
        single<VideoResolutionSource> { DeviceResolutionSourceDefinition(this, it) }
        single<CameraFeatures> { FormatProviderDefinition(this, it) }
        single<AspectRatioModeProvider> { AspectRatioProviderDefinition(this, it) }
        single<ExportResultListener> { ExportCallbacksDefinition(this, it) }
        factory<CameraMuteMicConfig> { CameraMuteMicConfigDefinition(this, it) }
    }
