/*
 * Builds an IxneNorState from the exportDir Uri, MediaFileNameHelper and WatermarkFactory. The
 * module registers it as a factory ExportParamsFactory, so each request gets a new instance that
 * shares the single directory Uri.
 */
package com.fenriro.sdk.export.di

import android.net.Uri
import com.fenriro.sdk.core.media.MediaFileNameHelper
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import app.watermark.WatermarkFactory
import ve.sdk.app.export.core.IxneNorState

val ExportFileTaskFactory: Definition<IxneNorState> = {
    IxneNorState(
        get<Uri>(named("exportDir")),
        get<MediaFileNameHelper>(),
        get<WatermarkFactory>()
    )
}
