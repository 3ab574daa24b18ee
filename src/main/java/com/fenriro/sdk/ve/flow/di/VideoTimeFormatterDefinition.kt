package com.fenriro.sdk.ve.flow.di

import e0.e.c.h.a
import app.camera.controls.VideoTimeFormatter
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object VideoTimeFormatterDefinition : Function2<Scope, a, VideoTimeFormatter>
{
	override fun invoke(scope: Scope, parametersHolder: a): VideoTimeFormatter
	{
		// Reads the Android context from Koin, which throws if none was registered.
		return VideoTimeFormatter(scope.androidContext())
	}
}
