/*
 * Koin definition that builds a CaptionsViewModel from seventeen dependencies resolved from the
 * current scope.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.ui.editing.CaptionsViewModel

import org.koin.core.definition.Definition

/**
 * Each get() resolves the type of the constructor parameter in its position.
 */
internal val CaptionsViewModelFactory: Definition<CaptionsViewModel> = {
    CaptionsViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
    )
}
