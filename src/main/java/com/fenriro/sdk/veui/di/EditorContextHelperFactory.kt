/*
 * Koin definition that builds an EditorContextHelper.
 */
package com.fenriro.sdk.veui.di

import org.koin.android.ext.koin.androidContext
import unnamed.EditorContextHelper

import org.koin.core.definition.Definition

/**
 * The context comes from Koin's androidContext() for this scope rather than from a binding; the first
 * argument is resolved by type.
 */
internal val EditorContextHelperFactory: Definition<EditorContextHelper> = {
    EditorContextHelper(
        get(),
        this.androidContext(),
    )
}
