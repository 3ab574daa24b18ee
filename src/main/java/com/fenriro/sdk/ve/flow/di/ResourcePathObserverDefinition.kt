/*
 * Builds a ResourcePathObserver aimed at the effects directory of EffectsResourceManager, with a
 * resolved context and preview creator.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ar.renrenix.resources.EffectsResourceManager
import vendor.video.kit.flow.handlers.ResourcePathObserver

/**
 * The path string is read once here, so a later change to effectsDir does not reach this instance.
 */
val ResourcePathObserverDefinition: Scope.(ParametersHolder) -> ResourcePathObserver = {
    ResourcePathObserver(
        context = get(),
        resourcePath = get<EffectsResourceManager>().effectsDir.path,
        previewCreator = get()
    )
}
