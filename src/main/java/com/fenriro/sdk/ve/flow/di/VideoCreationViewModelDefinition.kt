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
		// Named arguments tie each binding to its parameter, so reordering the constructor does
		// not break this. The qualified lookups must use the names given at registration, or they
		// resolve a different binding or throw.
		return VideoCreationViewModel(
			application = scope.get(),
			mediaObserverController = scope.get(),
			editorConfig = scope.get(),
			exportController = scope.get(),
			editorStateHolder = scope.get(),
			coverProvider = scope.get(),
			editorSessionHolder = scope.get(),
			editorSessionHelper = scope.get(),
			supportChecker = scope.get(),
			exportedVideoHandler = scope.get(),
			redEventListener = scope.get(),
			trackSource = scope.get(),
			videoDataValidator = scope.get(named("videoDataValidator")),
			imageDataValidator = scope.get(named("imageDataValidator")),
			alertDisplayer = scope.get(),
			loadingScreenController = scope.get(),
			draftRepository = scope.get(),
			draftsContentProvider = scope.get(named("draftsContentProvider")),
			sessionManager = scope.get(),
			mediaResolver = scope.get(),
			thumbCollectorPool = scope.get(),
			playerPool = scope.get(),
			flowObserver = scope.get(),
			captionsApiService = scope.get(),
			externalAnalyticsDispatcher = scope.get(),
		)
	}
}
