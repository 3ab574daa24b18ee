/*
 * Creates a DraftCleanup around the DraftRepository resolved from the Koin scope, which must
 * already hold a DraftRepository binding or resolution fails.
 */
package com.fenriro.sdk.ve.flow.di

import editor.restore.DraftCleanup
import app.media.util.DraftRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DraftCleanupDefinition : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val draftRepository: DraftRepository = scope.get()
        return DraftCleanup(draftRepository)
    }
}
