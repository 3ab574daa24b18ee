/*
 * Exposes the giphyRating string from the scope's EditorConfig as its own definition. The value is
 * read each time this is invoked.
 */
package com.fenriro.sdk.veui.di

import app.editor.model.EditorConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GiphyRatingDefinition : (Scope, ParametersHolder) -> String {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<EditorConfig>().giphyRating
}
