/*
 * Creates an ExtendedExportBundleProvider from the scope's EditorSessionHelper and SessionStore,
 * with lookup parameters ignored.
 */
package com.fenriro.sdk.ve.flow.di

import app.editor.model.EditorSessionHelper
import app.media.util.SessionStore
import com.fenriro.sdk.ve.flow.export.ExtendedExportBundleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ExtendedExportBundleProviderDefinition: Scope.(ParametersHolder) -> Any = {
    ExtendedExportBundleProvider(get<EditorSessionHelper>(), get<SessionStore>())
}
