/*
 * Builds the ForegroundExportFlowManager that the module binds as its single ExportController.
 */
package com.fenriro.sdk.export.di

import com.fenriro.sdk.export.data.ForegroundExportFlowManager
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * Arguments are positional: each untyped get() takes its type from the constructor, but the
 * exportDir Uri and the literal false depend on their slots.
 */
val ForegroundExportFlowFactory: Definition<ForegroundExportFlowManager> = {
    ForegroundExportFlowManager(
        get(),
        get(),
        get(named("exportDir")),
        false,
        get(),
        get(),
        get(),
        get()
    )
}
