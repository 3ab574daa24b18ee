/*
 * Builds an EditorExportDataProvider from nine dependencies resolved from Koin. The module
 * registers it as a factory ExportService, so each request gets a new provider, while the
 * ExportTask it receives is a shared single.
 */
package com.fenriro.sdk.export.di

import android.content.Context
import com.fenriro.sdk.export.internal.EditorExportDataProvider
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import app.media.decode.DecoderFactory
import app.effects.gl.RendererFactory
import app.editor.export.FileManagerHolder
import app.export.ExportParamsFactory
import app.export.encoder.ExportTask
import app.media.HardwareClassProvider
import app.media.ResolutionCalculator

/**
 * The Long must be registered under exactly the exportPreviewOffsetMs qualifier, which holds 500
 * from ExportPreviewOffsetFactory; an unqualified Long lookup would match neither qualified Long.
 */
val EditorExportDataProviderFactory: Definition<EditorExportDataProvider> = {
    EditorExportDataProvider(
        get<Context>(),
        get<FileManagerHolder>(),
        get<Long>(named("exportPreviewOffsetMs")),
        get<ExportTask>(),
        get<RendererFactory>(),
        get<DecoderFactory>(),
        get<ExportParamsFactory>(),
        get<ResolutionCalculator>(),
        get<HardwareClassProvider>()
    )
}
