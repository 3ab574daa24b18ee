/*
 * Koin definition that creates an AdjustTrackHelper, which takes no dependencies.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.ui.editing.AdjustTrackHelper

import org.koin.core.definition.Definition

internal val AdjustTrackHelperFactory: Definition<AdjustTrackHelper> = {
    AdjustTrackHelper()
}
