/*
 * Builds a TimerDurationFormatter from androidContext(), so it needs Koin started with an Android
 * context. The parameters holder is ignored.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import app.camera.controls.TimerDurationFormatter
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object TimerDurationFormatterDefinition : Function2<Scope, ParametersHolder, TimerDurationFormatter>
{
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TimerDurationFormatter
	{
		return TimerDurationFormatter(scope.androidContext())
	}
}
