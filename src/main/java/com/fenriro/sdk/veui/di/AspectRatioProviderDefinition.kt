/*
 * Supplies a Koin definition that builds a fresh AspectRatioProvider with no dependencies,
 * ignoring both the scope and the passed parameters.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import sdk.video.core.editor.drafts.AspectRatioProvider

object AspectRatioProviderDefinition : Function2<Scope, ParametersHolder, AspectRatioProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AspectRatioProvider = AspectRatioProvider()
}
