/*
 * Puts the Boolean registered as "useLocalGarneRexIfV1" into a new Bundle under the
 * "EXTRA_ENABLE_LOCAL" key; a fresh Bundle is created on each invoke.
 */
package com.fenriro.sdk.veui.di

import android.os.Bundle
import androidx.core.os.bundleOf
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExtraBundleDefinition : Function2<Scope, ParametersHolder, Bundle?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Bundle =
        bundleOf(Pair("EXTRA_ENABLE_LOCAL", scope.get<Boolean>(named("useLocalAudioBrowserIfV1"))))
}
