/*
 * Resolving this Koin definition starts a background coroutine that builds a LicenseReporter from
 * FenriroLicenseManager and one scope-resolved dependency, then registers it with
 * InternalSdkAnalytics.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.media.Dispatchers
import vendor.video.kit.flow.handlers.license.LicenseReporter

/**
 * The value produced is the launched Job, returned at once, so the reporter may not be registered
 * yet; join the Job to wait for it.
 */
val AnalyticsReporterDefinition: Scope.(ParametersHolder) -> Job = {
    GlobalScope.launch(Dispatchers.Default) {
        // The get() below runs inside the coroutine, so a missing binding fails there rather than
        // when this definition is resolved.
        InternalSdkAnalytics.addReporter(
            LicenseReporter(
                FenriroLicenseManager,
                get()
            )
        )
    }
}
