package com.fenriro.sdk.veui.ui.trimmer

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import app.media.effects.ImageLoader
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the image loader from Koin; the qualifier is not used for the lookup.
 */
internal class ImageLoaderInjector(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ImageLoader {

    /**
     * Lookup is by type alone; the qualifier is not passed, while the parameters are forwarded
     * unchanged.
     */
    override fun invoke(): ImageLoader = callbacks.getKoin().get(ImageLoader::class, null, parameters)
}
