/*
 * Koin definition that builds a TextEffectsRegistry.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.ui.editing.TextEffectsRegistry

import org.koin.core.definition.Definition

/**
 * Both arguments are resolved by the types of their constructor parameters.
 */
internal val TextEffectsRegistryFactory: Definition<TextEffectsRegistry> = {
    TextEffectsRegistry(
        get(),
        get(),
    )
}
