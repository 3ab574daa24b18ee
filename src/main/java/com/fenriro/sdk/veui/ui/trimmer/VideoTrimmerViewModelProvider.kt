package com.fenriro.sdk.veui.ui.trimmer

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the trimmer view model from Koin; the qualifier and parameters are not used for the lookup.
 */
internal class VideoTrimmerViewModelProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?,
    private val scope: Scope
) : () -> VideoTrimmerViewModel {

    /**
     * Calls the owner producer each time; qualifier and parameters are not forwarded, leaving
     * owner, type and scope to decide.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke() = resolveViewModel(VideoTrimmerViewModel::class, ownerProducer().viewModelStore, null, CreationExtras.Empty, null, scope)
}
