/*
 * Builds a CoverViewModel from the value Koin's androidContext() returns, used as its context, plus
 * seven scope b lookups. The lookups resolve in written order, and each is cast with as, so a
 * wrong type throws ClassCastException.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.ui.cover.CoverViewModel
import org.koin.core.scope.Scope
import unnamed.AnalyticsTracker
import unnamed.AudioSettings
import unnamed.EditorDependencies
import unnamed.ImageDataValidator
import org.koin.core.parameter.ParametersHolder
import unnamed.ResourceProvider
import unnamed.SessionStore
import org.koin.core.qualifier.named
import unnamed.Timeline
import org.koin.android.ext.koin.androidContext

/**
 * Function2 object with no fields, so every invocation returns a new CoverViewModel.
 */
internal object CoverViewModelDefinition : Function2<Scope, ParametersHolder, CoverViewModel> {
    /**
     * Only imageDataValidator is qualified, by "imageDataValidator". AudioSettings, Timeline,
     * ResourceProvider and EditorDependencies are requested unqualified, exactly as the trimmer
     * and editor definitions request them. SessionStore is requested unqualified too, as in the
     * editor definition.
     */
    override fun invoke(
        _this: Scope,
        parameters: ParametersHolder,
    ): CoverViewModel = CoverViewModel(context = _this.androidContext(),
        audioSettings = _this.b(AudioSettings::class,
            null,
            null) as AudioSettings,
        sessionStore = _this.b(SessionStore::class,
            null,
            null) as SessionStore,
        imageDataValidator = _this.b(ImageDataValidator::class,
            named("imageDataValidator"),
            null) as ImageDataValidator,
        analyticsTracker = _this.b(AnalyticsTracker::class,
            null,
            null) as AnalyticsTracker,
        timeline = _this.b(Timeline::class,
            null,
            null) as Timeline,
        resourceProvider = _this.b(ResourceProvider::class,
            null,
            null) as ResourceProvider,
        editorDependencies = _this.b(EditorDependencies::class,
            null,
            null) as EditorDependencies)
}
