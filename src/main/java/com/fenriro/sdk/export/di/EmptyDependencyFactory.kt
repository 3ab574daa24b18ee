package com.fenriro.sdk.export.di

import org.koin.core.definition.Definition
import app.export.ExportVideoSink

/**
 * Builds ExportVideoSink, which the module binds as the single ExportedVideoHandler.
 */
val EmptyDependencyFactory: Definition<ExportVideoSink> = {
    ExportVideoSink()
}
