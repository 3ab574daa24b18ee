package com.fenriro.sdk.ve.flow.di

import e0.e.c.h.a
import app.camera.controls.TimerDurationFormatter
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object TimerDurationFormatterDefinition : Function2<Scope, a, TimerDurationFormatter>
{
	override fun invoke(scope: Scope, parametersHolder: a): TimerDurationFormatter
	{
		// Needs the Android context registered with Koin; throws if none was supplied.
		return TimerDurationFormatter(scope.androidContext())
	}
}
