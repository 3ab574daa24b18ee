/*
 * Supplies the 500L registered under exportPreviewOffsetMs and passed to EditorExportDataProvider.
 */
package com.fenriro.sdk.export.di

import org.koin.core.definition.Definition

val ExportPreviewOffsetFactory: Definition<Long> = {
    500L
}
