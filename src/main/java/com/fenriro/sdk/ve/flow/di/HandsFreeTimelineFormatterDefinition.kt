package com.fenriro.sdk.ve.flow.di

import e0.e.c.h.a
import app.camera.controls.HandsFreeTimelineFormatter
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object HandsFreeTimelineFormatterDefinition : Function2<Scope, a, HandsFreeTimelineFormatter>
{
	override fun invoke(scope: Scope, parametersHolder: a): HandsFreeTimelineFormatter
	{
		// Needs the Android context registered with Koin; throws if none was supplied at startup.
		return HandsFreeTimelineFormatter(scope.androidContext())
	}
}
