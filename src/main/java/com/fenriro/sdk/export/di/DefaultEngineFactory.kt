/*
 * Builds the NoOpExportCallback that the export module binds as its ExportCompletionCallback.
 */
package com.fenriro.sdk.export.di

import org.koin.core.definition.Definition
import app.export.NoOpExportCallback

val DefaultEngineFactory: Definition<NoOpExportCallback> = {
    NoOpExportCallback()
}
