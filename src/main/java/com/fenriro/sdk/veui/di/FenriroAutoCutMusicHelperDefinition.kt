/*
 * Builds the auto-cut music helper that VeUiEditorKoinModule exposes as its single
 * AutoCutRepository. It resolves its four collaborators unqualified from the calling scope.
 * Because EditorStateHolder and EditorSessionHelper are both singles in that module, the helper
 * shares the same effects repository and session helper that the editor uses.
 */
package com.fenriro.sdk.veui.di

import app.editor.drafts.EditorStateHolder
import app.editor.model.EditorSessionHelper
import com.fenriro.sdk.ve.data.autocut.AutoCutDataSource
import com.fenriro.sdk.ve.data.autocut.AutoCutThemesRepository
import com.fenriro.sdk.veui.data.autocut.FenriroAutoCutMusicHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for FenriroAutoCutMusicHelper. All four dependencies are unqualified lookups, and
 * the caller's parameters are never read.
 */
internal object FenriroAutoCutMusicHelperDefinition : Function2<Scope, ParametersHolder, FenriroAutoCutMusicHelper> {
    /**
     * Resolution is eager and follows argument order; a missing binding makes get throw before the
     * helper exists.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): FenriroAutoCutMusicHelper {
        // effectsRepository receives whatever is bound as EditorStateHolder; in
        // VeUiEditorKoinModule that is the VideoEditorEffectsRepository built by
        // EditorStateHolderDefinition.
        return FenriroAutoCutMusicHelper(
            effectsRepository = scope.get<EditorStateHolder>(
                clazz = EditorStateHolder::class,
                qualifier = null,
                parameters = null
            ),
            sessionHelper = scope.get<EditorSessionHelper>(
                clazz = EditorSessionHelper::class,
                qualifier = null,
                parameters = null
            ),
            dataSource = scope.get<AutoCutDataSource>(
                clazz = AutoCutDataSource::class,
                qualifier = null,
                parameters = null
            ),
            autoCutThemesRepository = scope.get<AutoCutThemesRepository>(
                clazz = AutoCutThemesRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
