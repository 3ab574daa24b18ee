/*
 * Builds a CameraRecordingsStore from the EditorSessionHelper resolved in the same Koin scope.
 * Lookup parameters are ignored, and a missing helper definition makes resolution fail.
 */
package com.fenriro.sdk.veui.di

import app.editor.model.CameraRecordingsStore
import app.editor.model.EditorSessionHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraRecordingsStoreDefinition : (Scope, ParametersHolder) -> CameraRecordingsStore {

    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CameraRecordingsStore(scope.get<EditorSessionHelper>())
}
