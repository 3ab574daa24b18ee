/*
 * Builds the DefaultExportErrorMapper that the module binds as its single ExportErrorMapper.
 */
package com.fenriro.sdk.export.di

import org.koin.core.definition.Definition
import app.export.DefaultExportErrorMapper

val SecondaryDefaultFactory: Definition<DefaultExportErrorMapper> = {
    DefaultExportErrorMapper()
}
