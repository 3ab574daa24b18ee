/*
 * Koin definition lambda that constructs a ColorPaletteProvider without dependencies, leaving the
 * scope and parameters unused.
 */
package com.fenriro.sdk.ve.flow.di

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import unnamed.ColorPaletteProvider
import org.koin.core.parameter.ParametersHolder

internal object VeFlowKoinDefinition44 : Lambda<ColorPaletteProvider>(2), Function2<Scope, ParametersHolder, ColorPaletteProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ColorPaletteProvider = ColorPaletteProvider()
}
