/*
 * Creates an ObjectEffectActionProvider from the scope's EditorConfig, ObjectEditorConfig and
 * StickersConfig, passed in that order, with lookup parameters ignored.
 */
package com.fenriro.sdk.ve.flow.di

import app.editor.model.EditorConfig
import app.editor.network.StickersConfig
import app.timeline.objectconfig.ObjectEditorConfig
import app.timeline.objectconfig.ObjectEffectActionProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ObjectEffectActionProviderDefinition: Scope.(ParametersHolder) -> Any = {
    ObjectEffectActionProvider(get<EditorConfig>(), get<ObjectEditorConfig>(), get<StickersConfig>())
}
