package com.fenriro.sdk.ve.flow

import androidx.lifecycle.ViewModelStoreOwner
import app.showcase.core.j
import org.koin.core.scope.Scope

internal class EditorViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val scope: Scope
) : () -> Any {
    /**
     * Obtains VideoCreationViewModel for owner on each call, passing the given Koin scope.
     */
    override fun invoke(): Any = owner.j(
        VideoCreationViewModel::class,
        null,
        null,
        null,
        scope
    )
}
