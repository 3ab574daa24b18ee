/*
 * Builds the VideoCreationViewModel entirely from scope lookups and ignores any definition
 * parameters. Named arguments tie each lookup to its constructor parameter, and each unqualified
 * get() resolves by that parameter's type.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.ve.flow.VideoCreationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object VideoCreationViewModelDefinition :
	Function2<Scope, ParametersHolder, VideoCreationViewModel>
{
	override fun invoke(
		scope: Scope,
		parametersHolder: ParametersHolder,
	): VideoCreationViewModel {
		// The two validators share a resolution path but take distinct qualifiers,
		// "videoDataValidator" and "imageDataValidator". The drafts content provider also needs
		// its own qualifier. The context is fetched with get() rather than androidContext(), so it
		// depends on whatever Context binding the scope holds.
		return VideoCreationViewModel(
			context = scope.get(),
			mediaContentObserver = scope.get(),
			editorConfig = scope.get(),
			exportFlowManager = scope.get(),
			effectsRepository = scope.get(),
			coverProvider = scope.get(),
			exportParamsHolder = scope.get(),
			sessionHelper = scope.get(),
			sdkCompatibilityDetector = scope.get(),
			publishManager = scope.get(),
			musicEditorLauncher = scope.get(),
			cameraAudioTrackHolder = scope.get(),
			videoValidator = scope.get(named("videoDataValidator")),
			imageValidator = scope.get(named("imageDataValidator")),
			confirmationDialogProvider = scope.get(),
			loadingDialogProvider = scope.get(),
			draftManager = scope.get(),
			draftsContentProvider = scope.get(named("draftsContentProvider")),
			sessionManager = scope.get(),
			imageToVideoMaker = scope.get(),
			thumbCollectorsCache = scope.get(),
			videoPlayerProvider = scope.get(),
			externalDraftInterceptor = scope.get(),
			captionsApiServiceInitializer = scope.get(),
			externalSdkAnalyticsDispatcher = scope.get(),
		)
	}
}
