/*
 * Resolves the VideoCreationViewModel through Koin for a given ViewModelStoreOwner and scope,
 * returning it untyped.
 */
package com.fenriro.sdk.ve.flow

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

internal class EditorViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val scope: Scope
) : () -> Any {
    /**
     * Passes no qualifier, empty CreationExtras and no parameters, so the resolved instance is
     * kept in the owner's ViewModelStore.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any = resolveViewModel(
        VideoCreationViewModel::class,
        owner.viewModelStore,
        null,
        CreationExtras.Empty,
        null,
        scope
    )
}
