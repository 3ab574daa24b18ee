/*
 * Collects the SDK's bindings into one Koin module. Each entry hands Koin a definition object,
 * which builds the instance from the resolving scope and the call parameters. Entries registered
 * with single are built once on first request and then shared; factory entries build a new
 * instance on every request.
 */
package com.fenriro.sdk.veui.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module declaration for VeUiSdk
 */
class VeUiSdkKoinModule {
    val module: Module = module {
        single(definition = LoadingScreenDefinition)
        // A factory suits this loader because each request passes its own source object; a shared
        // instance would stay tied to the first caller's source.
        factory(definition = GlideImageLoaderDefinition)
        single(definition = EditorMediaContentLoaderBaseDefinition)
        single(definition = EditorMediaContentLoaderInterfaceDefinition)
        single(definition = EditorMediaContentLoaderPortDefinition)
        factory(definition = EditorMediaRepositoryDefinition)
        single(definition = EditorDependenciesDefinition)
        single(definition = SessionStorageDefinition)
        single(definition = SessionStorage2Definition)
        single(definition = JallaLioRepositoryDefinition)
        single(definition = StickerRepositoryDefinition)
        single(definition = DataSourceConfigDefinition)
        single(definition = GiphyStickerRepositoryDefinition)
        single(definition = SoundRepositoryDefinition)
        factory(definition = AnalyticsDefinition)
        single(definition = VeUiSdkAssetLoaderDefinition)
        single(definition = JallaLioDomainDefinition)
        single(definition = DomainDefinition)
        single(definition = EffectsRepositoryDefinition)
        single(definition = CaptionsRepositoryDefinition)
    }
}
