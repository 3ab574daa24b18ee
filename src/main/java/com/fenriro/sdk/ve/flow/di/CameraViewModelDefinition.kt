/*
 * Builds the CameraViewModel for Koin. The first definition parameter supplies the
 * picture-in-picture source. Every other argument is resolved from the scope: mostly by the type
 * each constructor position infers, some by a named qualifier, and two are values read from the
 * EditorConfig binding.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.cameraui.ui.CameraViewModel
import org.koin.core.parameter.ParametersHolder
import app.pip.PictureInPictureSourceParams
import app.editor.model.EditorConfig
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CameraViewModelDefinition : Function2<Scope, ParametersHolder, CameraViewModel>
{
	/**
	 * ParametersHolder is destructured positionally, so callers must pass the picture-in-picture
	 * parameter first.
	 */
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CameraViewModel
	{
		// first definition parameter, may be null
		val (pipSourceParams: PictureInPictureSourceParams) = parametersHolder
		// The arguments are positional, so their order must match the constructor exactly;
		// swapping two unqualified get() calls would resolve the wrong types. EditorConfig is
		// looked up twice, once for the music-mixer flag and once for the media-source limit. The
		// "mediaDataProvider" lookup forwards parametersOf(true) to that definition.
		return CameraViewModel(
			scope.get(),
			scope.get<EditorConfig>().editorSupportsMusicMixer,
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(),
			pipSourceParams,
			scope.androidApplication(),
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(named("musicTrackProvider")),
			scope.get(named("mediaDataProvider")) { parametersOf(true) },
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(named("videoDataValidator")),
			scope.get(),
			scope.get<EditorConfig>().maxMediaSources,
			scope.get(),
			scope.get(),
			scope.get(named("videoDurationExtractor")),
			scope.get(named("audioDurationExtractor")),
			scope.get(),
			scope.get(),
			scope.get(),
		)
	}
}
