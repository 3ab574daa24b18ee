/*
 * Koin module that picks the renderer host and its initializer from the device's effects class and
 * a named licence flag, and registers the project renderer. Both singles run the same test. A
 * device at the no-mask level, or a licence without face AR, gets the simple manager and a no-op
 * initializer; every other case gets the effect player provider and a resource initializer.
 */
package com.fenriro.sdk.effectplayer.adapter

import android.content.Context
import com.fenriro.sdk.core.EffectsLevel
import app.media.HardwareClassProvider
import app.media.Initializable
import app.media.NoOpInitializer
import app.media.RendererHost
import com.fenriro.sdk.core.SimpleEffectPlayerManager
import gl.render.ProjectRenderer
import app.effect.listeners.EffectPlayerProvider
import app.effect.listeners.EffectPlayerResourceManager
import app.effect.listeners.ResourceInitializer
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import org.koin.core.qualifier.named
import org.koin.dsl.module

class FenriroEffectPlayerKoinModule {

    val module = module {
        // Koin builds this once, on first request, so the choice is fixed for the app's lifetime;
        // the size, resolution and aspect ratio providers must be registered in the graph.
        single<RendererHost> {
            val lvl = get<HardwareClassProvider>().getHardwareClass().effectsClass
            val licenseSupportsFaceAR = get<Boolean>(named("licenseSupportsFaceAR"))
            when {
                lvl == EffectsLevel.EFFECTS_L0_NO_MASK || !licenseSupportsFaceAR -> SimpleEffectPlayerManager(
                    mediaSizeResolver = get(),
                    mediaResolutionProvider = get(),
                    aspectRatioProvider = get(),
                )
                else -> EffectPlayerProvider(
                    mediaSizeResolver = get(),
                    mediaResolutionProvider = get(),
                    aspectRatioProvider = get(),
                    maxFaces = get(named("maxFacesSupported")),
                    editorUtilityManager = get(),
                )
            }
        }
        single<Initializable> {
            val lvl = get<HardwareClassProvider>().getHardwareClass().effectsClass
            val licenseSupportsFaceAR = get<Boolean>(named("licenseSupportsFaceAR"))
            // Keep this condition the same as the one above so the initializer always matches the
            // chosen host.
            if (lvl == EffectsLevel.EFFECTS_L0_NO_MASK || !licenseSupportsFaceAR) {
                NoOpInitializer()
            } else {
                val context = get<Context>()
                // A null licence token becomes an empty string for the resource initializer.
                val token = FenriroLicenseManager.token
                ResourceInitializer(
                    context = context,
                    resourceManager = EffectPlayerResourceManager(context.assets, context.filesDir),
                    faceArToken = token.orEmpty()
                )
            }
        }
        single<ProjectRenderer> { FenriroAutoCutThemeProvider() }
    }
}
