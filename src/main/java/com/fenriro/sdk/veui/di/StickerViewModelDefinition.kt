/*
 * Builds a StickerViewModel from the Koin scope. The repository and config are resolved by type,
 * and the task delay is looked up under the "taskDelayMs" name.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.ui.sticker.StickerViewModel
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder

object StickerViewModelDefinition : Function2<Scope, ParametersHolder, StickerViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): StickerViewModel =
        StickerViewModel(
            repository = scope.get(),
            taskDelayMs = scope.get(named("taskDelayMs")),
            config = scope.get(),
        )
}
