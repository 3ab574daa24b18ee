/*
 * Koin definition that creates a PlaceholderRegistry with no dependencies.
 */
package com.fenriro.sdk.veui.di

import unnamed.PlaceholderRegistry

import org.koin.core.definition.Definition

internal val PlaceholderRegistryFactory: Definition<PlaceholderRegistry> = {
    PlaceholderRegistry()
}
