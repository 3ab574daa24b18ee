/*
 * Builds the SimpleExportBundleProvider that the module binds as its single ExportStarter, created
 * on first request.
 */
package com.fenriro.sdk.export.di

import com.fenriro.sdk.export.data.SimpleExportBundleProvider
import org.koin.core.definition.Definition

val SimpleExportBundleProviderFactory: Definition<SimpleExportBundleProvider> = {
    SimpleExportBundleProvider()
}
