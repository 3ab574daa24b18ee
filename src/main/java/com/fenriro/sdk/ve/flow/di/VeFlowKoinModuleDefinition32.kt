/*
 * Builds a ProjectEditor from the scope's EditorDependencies, VideoTrimmer and ProjectRepository
 * bindings. They are resolved left to right in that argument order, so when one is missing, the
 * get for it throws and the lookups after it do not run.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.scope.Scope
import unnamed.EditorDependencies
import org.koin.core.parameter.ParametersHolder
import unnamed.ProjectEditor
import unnamed.ProjectRepository
import unnamed.VideoTrimmer

internal object VeFlowKoinModuleDefinition32 : Function2<Scope, ParametersHolder, ProjectEditor> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProjectEditor {
        return ProjectEditor(scope.get(EditorDependencies::class, null, null), scope.get(VideoTrimmer::class, null, null), scope.get(ProjectRepository::class, null, null));
    }
}
