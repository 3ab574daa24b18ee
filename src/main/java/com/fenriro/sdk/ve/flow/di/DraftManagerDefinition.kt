/*
 * Builds the draft manager from objects in the Koin scope and roots draft storage in the
 * application's private files directory. Session manager and audio settings are passed as
 * synchronized lazies, so the scope resolves them on first use, not while this definition runs.
 */
package com.fenriro.sdk.ve.flow.di

import android.app.Application
import com.fenriro.sdk.ve.flow.session.DraftManagerImpl
import com.fenriro.sdk.ve.flow.session.SessionManager
import kotlin.LazyThreadSafetyMode
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.AudioSettings
import unnamed.DraftFileProvider
import unnamed.DraftSerializer
import unnamed.getContext

private object DraftManagerDefinition : (Scope, ParametersHolder) -> DraftManagerImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DraftManagerImpl {
        // Reading filesDir from the application context gives the app-private internal storage
        // directory, which becomes the draft root.
        val applicationContext = scope.get<Application>().applicationContext
        return DraftManagerImpl(
            root = applicationContext.filesDir,
            draftFileProvider = scope.get<DraftFileProvider>(),
            // Resolved from the scope only on first access
            sessionManagerLazyProvider = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<SessionManager>() },
            audioRepositoryLazyProvider = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<AudioSettings>() },
            draftSerializer = scope.get<DraftSerializer>(),
            context = scope.getContext()
        )
    }
}
