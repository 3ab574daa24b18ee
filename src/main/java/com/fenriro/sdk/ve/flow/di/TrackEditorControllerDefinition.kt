/*
 * Creates a track editor controller from the scope's MaskDirectoryComparatorHolder and
 * AudioEditorState, so the controller shares whatever AudioEditorState instance the scope hands
 * out.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.AudioEditorState
import unnamed.MaskDirectoryComparatorHolder
import unnamed.TrackEditorController

private object TrackEditorControllerDefinition : (Scope, ParametersHolder) -> TrackEditorController {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackEditorController {
        return TrackEditorController(
            cfHolder = scope.get<MaskDirectoryComparatorHolder>(),
            audioEditorState = scope.get<AudioEditorState>()
        )
    }
}
