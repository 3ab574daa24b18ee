/*
 * Exposes three license values as named Koin singletons, each read from
 * FenriroLicenseManager.getLicense() when first resolved, so resolving one before a license is set
 * throws.
 */
package com.fenriro.sdk.token.storage.di

import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import org.koin.core.qualifier.named
import org.koin.dsl.module

object TokenStorageKoinModule {

    val module = module {

        single(named("arEffectsCloudUrl")) {
            // A missing URL is stored as an empty string.
            FenriroLicenseManager.getLicense().alveVoUrl ?: ""
        }

        single(named("licenseSupportsFaceAR")) {
            FenriroLicenseManager.getLicense().supportsFaceAR
        }

        single(named("maxFacesSupported")) {
            FenriroLicenseManager.getLicense().maxFaces
        }
    }
}
