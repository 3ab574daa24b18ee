/*
 * Builds a HandsFreeTimelineFormatter from the Android context. The context comes from
 * androidContext(), which requires Koin to have been started with an Android context.
 */
package com.fenriro.sdk.ve.flow.di

import org.koin.core.parameter.ParametersHolder
import app.camera.controls.HandsFreeTimelineFormatter
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object HandsFreeTimelineFormatterDefinition : Function2<Scope, ParametersHolder, HandsFreeTimelineFormatter>
{
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HandsFreeTimelineFormatter
	{
		return HandsFreeTimelineFormatter(scope.androidContext())
	}
}
