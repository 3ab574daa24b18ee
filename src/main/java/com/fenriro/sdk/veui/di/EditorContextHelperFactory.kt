/*
 * Koin definition that builds an EditorContextHelper.
 */
package com.fenriro.sdk.veui.di

import unnamed.ContextResolver
import unnamed.EditorContextHelper

import org.koin.core.definition.Definition

/**
 * The context comes from ContextResolver for this scope rather than from a binding; the first
 * argument is resolved by type.
 */
internal val EditorContextHelperFactory: Definition<EditorContextHelper> = {
    EditorContextHelper(
        get(),
        ContextResolver.resolveContext(this),
    )
}
