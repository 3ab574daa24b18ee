/*
 * Builds a VideoTimeFormatter from androidContext(), which requires Koin to have been started with
 * an Android context; definition parameters are not read.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import app.camera.controls.VideoTimeFormatter
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object VideoTimeFormatterDefinition : Function2<Scope, ParametersHolder, VideoTimeFormatter>
{
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VideoTimeFormatter
	{
		return VideoTimeFormatter(scope.androidContext())
	}
}
