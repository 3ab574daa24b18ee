/*
 * Registers a Koin module that chooses the effect player manager and formatter provider from the
 * device and the license. Both choices rest on one test: the hardware class from ThumbnailCache
 * must be above EFFECTS_L0_NO_MASK, and the license must allow face AR. License fields are exposed
 * as named bindings, which the other definitions fetch by qualifier. Koin resolves each definition
 * at its first get, so their order inside the block does not matter.
 */
package com.fenriro.sdk.effectplayer.adapter

import android.content.Context
import com.fenriro.sdk.core.EffectsLevel
import com.fenriro.sdk.core.SimpleEffectPlayerManager
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ArEffectsCloud
import unnamed.AssetResourceResolver
import unnamed.EffectPlayerManager
import unnamed.FaceArFormatterProvider
import unnamed.FaceAwareEffectPlayerManager
import unnamed.FormatterProvider
import unnamed.NoOpFormatterProvider
import unnamed.ThumbnailCache

public class FenriroEffectPlayerKoinModule {

    public val module: Module = module {

        single<EffectPlayerManager> {
            val hardwareClass = get<ThumbnailCache>().hardwareClass()
            val supportsFaceAR = get<Boolean>(named("licenseSupportsFaceAR"))
            // A device above L0 with a license lacking face AR still fails this test and gets
            // SimpleEffectPlayerManager.
            val hasFaceTracking = hardwareClass.effectsLevel != EffectsLevel.EFFECTS_L0_NO_MASK && supportsFaceAR

            if (hasFaceTracking) {
                // Only this branch resolves the face limit and the FormatterProvider below, so the
                // NoOp provider goes unused on the simple path.
                FaceAwareEffectPlayerManager(
                    sdkConfig = get(),
                    effectsConfig = get(),
                    fontRepository = get(),
                    maxFacesSupported = get(named("maxFacesSupported")),
                    formatterProvider = get(),
                )
            } else {
                SimpleEffectPlayerManager(
                    sdkConfig = get(),
                    effectsConfig = get(),
                    fontRepository = get(),
                )
            }
        }

        // These defaults keep resource extraction off and pass no extra paths to
        // FaceArFormatterProvider.
        single<Boolean>(named("extractExternalResources")) { false }
        single<List<String>>(named("externalResourcePaths")) { emptyList() }

        single<FormatterProvider> {
            val hardwareClass = get<ThumbnailCache>().hardwareClass()
            val supportsFaceAR = get<Boolean>(named("licenseSupportsFaceAR"))
            // This test must stay identical to the one above so the face-aware manager is paired
            // with FaceArFormatterProvider.
            val hasFaceTracking = hardwareClass.effectsLevel != EffectsLevel.EFFECTS_L0_NO_MASK && supportsFaceAR

            if (hasFaceTracking) {
                val context = get<Context>()
                val licenseToken = FenriroLicenseManager.token
                // Assets resolve against the app's filesDir as cache.
                val resolver = AssetResourceResolver(
                    assetManager = context.assets,
                    cacheDir = context.filesDir,
                    extract = get(named("extractExternalResources")),
                )
                FaceArFormatterProvider(
                    context = context,
                    resourceResolver = resolver,
                    licenseToken = licenseToken,
                    externalResourcePaths = get(named("externalResourcePaths")),
                )
            } else {
                NoOpFormatterProvider()
            }
        }

        single<ArEffectsCloud> { DefaultArEffectsCloud() }

        // A null cloud URL is bound through orEmpty, because the binding type is a non-null
        // String.
        single<String>(named("arEffectsCloudUrl")) {
            FenriroLicenseManager.getLicense().alveVoUrl.orEmpty()
        }

        single<Boolean>(named("licenseSupportsFaceAR")) {
            FenriroLicenseManager.getLicense().supportsFaceAR
        }

        single<Int>(named("maxFacesSupported")) {
            FenriroLicenseManager.getLicense().maxFaces
        }
    }
}
