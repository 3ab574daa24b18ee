package com.fenriro.sdk.effects.ve.equalizer

import app.effects.catalog.EffectRegistry
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import gl.render.FilterGraphProvider

/**
 * This is base class for all equalizer effects.
 * Creating an effect fails if the license does not support it.
 *
 * Effect resources are looked up by the effect id:
 * - string "equalizer_effect_<id>" for the name;
 * - drawable "ic_equalizer_effect_<id>" for the icon.
 */
abstract class BaseEqualizerEffect : FilterGraphProvider {

    /**
     * Runs on every construction, including reflective creation in provide(). It throws
     * IllegalArgumentException if the license does not support this class's effect id.
     */
    init {
        require(FenriroLicenseManager.isFeatureSupported(EffectRegistry.getIdForClass(this::class.java))) { "Not available" }
    }

    abstract override val filterGraph: String
}
