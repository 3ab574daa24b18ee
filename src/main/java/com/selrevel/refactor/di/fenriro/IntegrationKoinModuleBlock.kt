package com.selrevel.refactor.di.fenriro

import app.camera.control2.CameraFeatures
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
 * Each binding's declared type is the type callers must request. The definition objects return
 * concrete types assignable to it. Named bindings need the same named() qualifier at lookup.
 * ArEffectsRepositoryProvider is created when Koin starts. Other singles are built on first
 * request and then reused, while factories build a new instance on every request.
 */
val IntegrationKoinModuleBlock: Module.() -> Unit = {

        single<t.j.b.g.a.h> { ExportFlowManagerDefinition(this, it) }

        factory<t.j.b.g.a.l> { ExportResolutionDefinition(this, it) }
        factory<t.j.b.k.d.f.f> { WatermarkRendererDefinition(this, it) }
        factory<t.j.b.c.b.m> { TimerOptionsDefinition(this, it) }

        single<ArEffectsRepositoryProvider>(createdAtStart = true) { ArEffectsRepositoryDefinition(this, it) }

        single<t.j.b.d.i0.l>(named("musicTrackProvider")) { GarneRexLauncherDefinition(this, it) }
        single<CoverProvider> { CoverProviderDefinition(this, it) }
        single<t.j.b.c.b.k> { HandsFreeDialogHandlerDefinition(this, it) }
        single<SupportedFormatsProvider>(named("colorFilterOrderProvider")) { FilterNameProviderDefinition(this, it) }
        factory<DraftConfig> { DraftConfigDefinition(this, it) }
        single<t.j.b.l.i.s_2> { TypefaceArrayDefinition(this, it) }
        single<t.j.a.a.b.a.i.n.d> { ObjectEditorConfigDefinition(this, it) }
        single<t.j.a.a.b.a.h.x.e> { MusicEditorConfigDefinition(this, it) }
        single<t.j.b.b.b.i> { MubertApiConfigDefinition(this, it) }
        single<t.j.b.c.b.d> { CameraConfigDefinition(this, it) }
        single<t.j.b.l.d.i> { EditorConfigDefinition(this, it) }
        single<t.j.b.c.b.n> { CountdownSoundDefinition(this, it) }
        single<VideoResolutionSource> { DeviceResolutionSourceDefinition(this, it) }
        single<CameraFeatures> { FormatProviderDefinition(this, it) }
        single<AspectRatioModeProvider> { AspectRatioProviderDefinition(this, it) }
        single<ExportResultListener> { ExportCallbacksDefinition(this, it) }
        factory<t.j.b.c.c.a> { CameraMuteMicConfigDefinition(this, it) }
    }
