/*
 * Creates an AudioEditorState bound to the Context resolved from the scope;
 * TrackEditorControllerDefinition also pulls this state from the scope.
 */
package com.fenriro.sdk.ve.flow.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.AudioEditorState

private object  AudioEditorStateDefinition : (Scope, ParametersHolder) -> AudioEditorState {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AudioEditorState {
        return AudioEditorState(context = scope.get<Context>())
    }
}
