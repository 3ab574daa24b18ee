/*
 * Builds the ExportTask that the module shares as a single and hands to each
 * EditorExportDataProvider.
 */
package com.fenriro.sdk.export.di

import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import app.media.decode.DecoderFactory
import app.effects.gl.RendererFactory
import app.editor.state.GifMaker
import app.export.encoder.ExportTask
import app.media.audio.DurationProbe

/**
 * The DurationProbe must be registered under the videoDurationExtractor qualifier; an unqualified
 * DurationProbe would not satisfy this lookup.
 */
val VideoDurationExtractorFactory: Definition<ExportTask> = {
    ExportTask(
        get<DecoderFactory>(),
        get<RendererFactory>(),
        get<GifMaker>(),
        get<DurationProbe>(named("videoDurationExtractor"))
    )
}
