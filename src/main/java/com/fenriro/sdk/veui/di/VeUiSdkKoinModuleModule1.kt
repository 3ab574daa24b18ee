/*
 * Wires the video editor UI into Koin: one invoke call walks through 85 definitions and records
 * each in the root scope of the module it is given. Every entry takes the same path. A Definition
 * object supplies the instance, a BeanDefinition pairs it with its class, an optional name
 * qualifier and a Kind, and a registrar stores the result. Singletons go through
 * SingleInstanceRegistrar and may be queued for creation at start, while factories go through
 * FactoryRegistrar or indexPrimaryType and are never queued. Types registered more than once are
 * kept apart only by their name strings, which callers must repeat exactly.
 */
package com.fenriro.sdk.veui.di

import android.os.Bundle
import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import com.fenriro.sdk.core.data.EditorMediaContentLoader
import com.fenriro.sdk.core.domain.DraftConfig
import com.fenriro.sdk.core.domain.DomainSettings
import com.fenriro.sdk.core.ui.alert.AlertDialogFactory
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.veui.data.captions.CaptionsApiService
import com.fenriro.sdk.veui.data.stickers.GiphyApiService
import com.fenriro.sdk.veui.domain.CoverProvider
import com.fenriro.sdk.veui.domain.EffectsManager
import com.fenriro.sdk.veui.ui.autocut.AutoCutViewModel
import com.fenriro.sdk.veui.ui.drafts.DraftsViewModel
import com.fenriro.sdk.veui.ui.editing.CaptionsViewModel
import com.fenriro.sdk.veui.ui.editing.TextHelper
import com.fenriro.sdk.veui.ui.editing.TimelineVideoPlaylist
import com.fenriro.sdk.veui.ui.editing.VideoPlayerStateHelper
import com.fenriro.sdk.veui.ui.editing.TextEffectsRegistry
import com.fenriro.sdk.veui.ui.editing.VoiceRecorderHelper
import com.fenriro.sdk.veui.ui.editor.EditorViewModel
import com.fenriro.sdk.veui.ui.editor.v2.VideoEditorV2ViewModel
import com.fenriro.sdk.veui.ui.editor.v2.VideoPreviewV2ViewModel
import com.fenriro.sdk.veui.ui.sharing.VideoSharingViewModel
import com.fenriro.sdk.veui.ui.sticker.StickersViewModel
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerViewModel
import com.fenriro.sdk.veui.ui.cover.CoverViewModel
import com.fenriro.sdk.veui.ui.editing.AdjustTrackHelper
import com.fenriro.sdk.veui.ui.editing.ExportHelper
import com.fenriro.sdk.veui.session.SessionManager2
import java.util.Comparator
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import unnamed.Analytics
import unnamed.AudioFocusHelper
import unnamed.AudioSettings
import unnamed.CaptionsAudioExtractor
import unnamed.CaptionsLanguageProvider
import unnamed.CaptionsRepository
import unnamed.CaptionsStyleProvider
import unnamed.DataSourceConfig
import unnamed.DialogConfig
import unnamed.DraftNameProvider
import unnamed.DraftsContentProvider
import unnamed.DurationFormatter
import unnamed.EditorDependencies
import unnamed.EditorMediaContentLoaderBase
import unnamed.EditorMediaContentLoaderInterface
import unnamed.EditorMediaContentLoaderPort
import unnamed.EditorStateSnapshot
import unnamed.EditorStateStore
import unnamed.EffectManager
import unnamed.EffectsRepository
import unnamed.ExportParamsProvider
import unnamed.FactoryProvider
import unnamed.FactoryRegistrar
import unnamed.GalleryItemMapper
import unnamed.ImageSource2
import unnamed.ImportManager
import unnamed.KoinModule
import unnamed.LocalizationProvider
import unnamed.MediaMetadataReader
import unnamed.MusicRepository
import unnamed.PlayerController
import unnamed.PreviewRenderer
import unnamed.PriorityMaskProvider
import unnamed.ProjectRepository
import unnamed.Qualifiers
import unnamed.ResourceProvider
import unnamed.ScopeQualifiers
import unnamed.ScreenNavigator
import unnamed.SessionDataSource
import unnamed.SessionStore
import unnamed.SingleInstanceRegistrar
import unnamed.SoundEffects
import unnamed.StickerRepository
import unnamed.TemplateSource
import unnamed.ThumbAnimationViewProvider
import unnamed.TimelineEffectMapper
import unnamed.TimelineViewProvider
import unnamed.TrackController
import unnamed.TrackRepository
import unnamed.TrimmerRepository
import unnamed.VideoRangeProvider
import unnamed.VideoSourceValidator

/**
 * As a function type from KoinModule to Unit, the object can be passed wherever a
 * module-configuring lambda is expected and can be called as VeUiSdkKoinModuleModule1(module). It
 * keeps no fields, so calling it twice on one module repeats every registration. What happens to a
 * second entry with the same class and qualifier is decided by the registrars, not here.
 */
internal object VeUiSdkKoinModuleModule1 : (KoinModule) -> Unit {
    // Registers the video editor UI singletons and factories in the root scope of the given module.
    override fun invoke(module: KoinModule) {
        // Assigning the definition object runs nothing. The instance is built only when the
        // container invokes it, so the order of entries in this method is not by itself the order
        // in which objects get created.
        val definition1: Definition<EditorStateStore> = VeUiSdkKoinModuleModule1_1

        // The arguments are scope, primary class, qualifier, definition, kind and secondary types.
        // With rootScopeQualifier the singleton belongs to the root scope and is shared by every
        // scope below it. The null qualifier makes this the unqualified EditorStateStore entry.
        // Because emptyList() adds no secondary types, the entry is found only when asked for as
        // EditorStateStore itself, never through a supertype.
        val beanDefinition1 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, EditorStateStore::class, null, definition1, Kind.Singleton, emptyList())
        // registerSingle returns the holder for the single instance. The value is kept only so it
        // can be handed to prepareForCreationAtStart just below, and every singleton in this
        // method follows the same two steps.
        val factory1 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition1,
            module = module,
        )
        // The singleton is queued for early creation only when the module is flagged
        // created-at-start; otherwise nothing here requests it early and it waits for its first
        // lookup. The same check follows every singleton in this method. Factories never pass
        // through it, because a factory keeps no single instance that could be built ahead of
        // time.
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory1)
        }

        val definition2: Definition<DomainSettings> = VeUiSdkKoinModuleModule1_2

        // DomainSettings is a Factory, so each lookup runs definition2 again instead of returning
        // a held instance. Unlike most factories here, it goes through module.indexPrimaryType
        // wrapped in a FactoryProvider rather than through FactoryRegistrar. EditorStateSnapshot,
        // ExportParamsProvider, DraftConfig and TimelineEffectMapper take the same route.
        val beanDefinition2 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, DomainSettings::class, null, definition2, Kind.Factory, emptyList())
        module.indexPrimaryType(FactoryProvider(beanDefinition2))

        // Key strings like this one are the whole identity of a named entry. A caller must pass
        // the identical text to Qualifiers.named to reach it, and a misspelled name looks up a
        // different key instead of this value.
        val taskDelayMsKey: String = "taskDelayMs"

        val definition3: Definition<Long> = VeUiSdkKoinModuleModule1_3

        // This method registers three Long singletons, under taskDelayMs,
        // slideShowSourceVideoDurationMs and minVideoSourceDuration. Koin keys entries by class
        // plus qualifier, so the names are all that keeps them apart. None of the three is
        // unqualified, so a plain Long lookup without a name reaches none of them. Asking for Long
        // named slideShowSourceVideoDurationMs reaches definition4 and nothing else.
        val beanDefinition3 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, Long::class, Qualifiers.named(taskDelayMsKey), definition3, Kind.Singleton, emptyList())
        val factory3 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition3,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory3)
        }

        val slideShowSourceVideoDurationMsKey: String = "slideShowSourceVideoDurationMs"

        val definition4: Definition<Long> = VeUiSdkKoinModuleModule1_4

        val beanDefinition4 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, Long::class, Qualifiers.named(slideShowSourceVideoDurationMsKey), definition4, Kind.Singleton, emptyList())
        val factory4 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition4,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory4)
        }

        val definition5: Definition<EditorDependencies> = VeUiSdkKoinModuleModule1_5

        // A root-scope singleton, so every consumer that resolves EditorDependencies receives the
        // one instance definition5 produces, and that instance stays for as long as the root scope
        // does.
        val beanDefinition5 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, EditorDependencies::class, null, definition5, Kind.Singleton, emptyList())
        val factory5 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition5,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory5)
        }

        val definition6: Definition<MusicRepository> = VeUiSdkKoinModuleModule1_6

        // MusicRepository is a Factory, while the track, captions, effects, sticker, trimmer and
        // project repositories below are singletons. Each lookup of MusicRepository therefore runs
        // definition6 anew, and callers share state only if definition6 itself hands back a shared
        // object.
        val beanDefinition6 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, MusicRepository::class, null, definition6, Kind.Factory, emptyList())
        // registerFactory returns nothing that is kept, and no created-at-start check follows it.
        // Early creation applies only to the singleton entries.
        FactoryRegistrar.registerFactory(beanDefinition6, module)

        val definition7: Definition<AudioSettings> = EditorSessionHelperDefinition

        // AudioSettings, and SessionDataSource after it, are singletons, so every consumer
        // receives the same instance rather than one built per request.
        val beanDefinition7 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, AudioSettings::class, null, definition7, Kind.Singleton, emptyList())
        val factory7 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition7,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory7)
        }

        val definition8: Definition<SessionDataSource> = VeUiSdkKoinModuleModule1_8

        val beanDefinition8 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, SessionDataSource::class, null, definition8, Kind.Singleton, emptyList())
        val factory8 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition8,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory8)
        }

        // EditorMediaContentLoader and the Base, Interface and Port entries after it are four
        // separate singletons, one per class, each with its own definition object. Whether they
        // end up as one object or four is decided by definitions 9 to 12, not by this
        // registration. With no secondary types, a lookup for one of these classes never returns
        // another class's entry.
        val definition9: Definition<EditorMediaContentLoader> = VeUiSdkKoinModuleModule1_9

        val beanDefinition9 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, EditorMediaContentLoader::class, null, definition9, Kind.Singleton, emptyList())
        val factory9 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition9,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory9)
        }

        val definition10: Definition<EditorMediaContentLoaderBase> = VeUiSdkKoinModuleModule1_10

        val beanDefinition10 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, EditorMediaContentLoaderBase::class, null, definition10, Kind.Singleton, emptyList())
        val factory10 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition10,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory10)
        }

        val definition11: Definition<EditorMediaContentLoaderInterface> = VeUiSdkKoinModuleModule1_11

        val beanDefinition11 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, EditorMediaContentLoaderInterface::class, null, definition11, Kind.Singleton, emptyList())
        val factory11 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition11,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory11)
        }

        val definition12: Definition<EditorMediaContentLoaderPort> = VeUiSdkKoinModuleModule1_12

        val beanDefinition12 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, EditorMediaContentLoaderPort::class, null, definition12, Kind.Singleton, emptyList())
        val factory12 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition12,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory12)
        }

        val definition13: Definition<EditorStateSnapshot> = VeUiSdkKoinModuleModule1_13

        // EditorStateStore at the top is a singleton, but EditorStateSnapshot is a factory. Every
        // lookup runs definition13 and yields a value produced at that moment, rather than one
        // captured on first use and then reused.
        val beanDefinition13 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, EditorStateSnapshot::class, null, definition13, Kind.Factory, emptyList())
        module.indexPrimaryType(FactoryProvider(beanDefinition13))

        val minVideoSourceDurationKey: String = "minVideoSourceDuration"

        val definition14: Definition<Long> = VeUiSdkKoinModuleModule1_14

        // This is the last of the three named Long entries. Like the other two it is a singleton,
        // so definition14 computes its value once and every later lookup under
        // minVideoSourceDuration reuses that value.
        val beanDefinition14 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, Long::class, Qualifiers.named(minVideoSourceDurationKey), definition14, Kind.Singleton, emptyList())
        val factory14 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition14,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory14)
        }

        val musicTrackProviderKey: String = "musicTrackProvider"

        val definition15: Definition<DraftsContentProvider> = VeUiSdkKoinModuleModule1_15

        // Four DraftsContentProvider singletons share one class and differ only by name:
        // musicTrackProvider, recommendedSoundsMusicTrackProvider, mediaDataProvider and
        // openFromGalleryMediaDataProvider. Each name has its own holder, so the four never become
        // one object through this registration. A consumer that asks for the class without a name
        // gets none of them. Renaming a key string here without changing every caller's
        // Qualifiers.named text breaks those lookups.
        val beanDefinition15 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, DraftsContentProvider::class, Qualifiers.named(musicTrackProviderKey), definition15, Kind.Singleton, emptyList())
        val factory15 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition15,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory15)
        }

        val recommendedSoundsMusicTrackProviderKey: String = "recommendedSoundsMusicTrackProvider"

        val definition16: Definition<DraftsContentProvider> = VeUiSdkKoinModuleModule1_16

        val beanDefinition16 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, DraftsContentProvider::class, Qualifiers.named(recommendedSoundsMusicTrackProviderKey), definition16, Kind.Singleton, emptyList())
        val factory16 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition16,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory16)
        }

        val mediaDataProviderKey: String = "mediaDataProvider"

        val definition17: Definition<DraftsContentProvider> = VeUiSdkKoinModuleModule1_17

        val beanDefinition17 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, DraftsContentProvider::class, Qualifiers.named(mediaDataProviderKey), definition17, Kind.Singleton, emptyList())
        val factory17 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition17,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory17)
        }

        val openFromGalleryMediaDataProviderKey: String = "openFromGalleryMediaDataProvider"

        val definition18: Definition<DraftsContentProvider> = VeUiSdkKoinModuleModule1_18

        val beanDefinition18 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, DraftsContentProvider::class, Qualifiers.named(openFromGalleryMediaDataProviderKey), definition18, Kind.Singleton, emptyList())
        val factory18 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition18,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory18)
        }

        val giphyRatingKey: String = "giphyRating"

        val definition19: Definition<String> = VeUiSdkKoinModuleModule1_19

        // giphyRating is a named String singleton. String is the most general value type in the
        // container, so the name is the only thing separating this entry from any other String
        // registered elsewhere, and callers must use it.
        val beanDefinition19 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, String::class, Qualifiers.named(giphyRatingKey), definition19, Kind.Singleton, emptyList())
        val factory19 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition19,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory19)
        }

        val definition20: Definition<TrackRepository> = VeUiSdkKoinModuleModule1_20

        val beanDefinition20 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, TrackRepository::class, null, definition20, Kind.Singleton, emptyList())
        val factory20 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition20,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory20)
        }

        val definition21: Definition<MediaMetadataReader> = VeUiSdkKoinModuleModule1_21

        val beanDefinition21 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, MediaMetadataReader::class, null, definition21, Kind.Singleton, emptyList())
        val factory21 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition21,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory21)
        }

        val definition22: Definition<InternalSdkAnalytics.Reporter> = VeUiSdkKoinModuleModule1_22

        // InternalSdkAnalytics.Reporter is a factory, while Analytics further down is a singleton.
        // Each Reporter lookup runs definition22 again, and as with other factories no
        // created-at-start check follows.
        val beanDefinition22 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, InternalSdkAnalytics.Reporter::class, null, definition22, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition22, module)

        val definition23: Definition<SoundEffects> = VeUiSdkKoinModuleModule1_23

        val beanDefinition23 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, SoundEffects::class, null, definition23, Kind.Singleton, emptyList())
        val factory23 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition23,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory23)
        }

        val definition24: Definition<VideoSourceValidator> = VeUiSdkKoinModuleModule1_24

        val beanDefinition24 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, VideoSourceValidator::class, null, definition24, Kind.Singleton, emptyList())
        val factory24 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition24,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory24)
        }

        val definition25: Definition<ImportManager> = VeUiSdkKoinModuleModule1_25

        val beanDefinition25 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, ImportManager::class, null, definition25, Kind.Singleton, emptyList())
        val factory25 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition25,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory25)
        }

        val definition26: Definition<EffectManager> = VeUiSdkKoinModuleModule1_26

        // EffectManager here and EffectsManager near the end are distinct classes with distinct
        // entries, both singletons. A lookup for one never returns the other, so any change must
        // name the right class.
        val beanDefinition26 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, EffectManager::class, null, definition26, Kind.Singleton, emptyList())
        val factory26 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition26,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory26)
        }

        val definition27: Definition<CaptionsRepository> = VeUiSdkKoinModuleModule1_27

        val beanDefinition27 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, CaptionsRepository::class, null, definition27, Kind.Singleton, emptyList())
        val factory27 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition27,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory27)
        }

        val definition28: Definition<TrackController> = VeUiSdkKoinModuleModule1_28

        val beanDefinition28 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, TrackController::class, null, definition28, Kind.Singleton, emptyList())
        val factory28 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition28,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory28)
        }

        val definition29: Definition<GalleryItemMapper> = VeUiSdkKoinModuleModule1_29

        // GalleryItemMapper and AudioFocusHelper below are factories. A new result comes from
        // their definitions for each caller, and nothing about them is held in the root scope
        // between lookups.
        val beanDefinition29 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, GalleryItemMapper::class, null, definition29, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition29, module)

        val definition30: Definition<AudioFocusHelper> = VeUiSdkKoinModuleModule1_30

        val beanDefinition30 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, AudioFocusHelper::class, null, definition30, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition30, module)

        val definition31: Definition<ScreenNavigator> = VeUiSdkKoinModuleModule1_31

        // ScreenNavigator is a root-scope singleton, so every screen that resolves it talks to the
        // same instance, which is created no more than once per container.
        val beanDefinition31 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, ScreenNavigator::class, null, definition31, Kind.Singleton, emptyList())
        val factory31 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition31,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory31)
        }

        val definition32: Definition<AlertDialogFactory> = VeUiSdkKoinModuleModule1_32

        val beanDefinition32 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, AlertDialogFactory::class, null, definition32, Kind.Singleton, emptyList())
        val factory32 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition32,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory32)
        }

        val definition33: Definition<LocalizationProvider> = VeUiSdkKoinModuleModule1_33

        val beanDefinition33 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, LocalizationProvider::class, null, definition33, Kind.Singleton, emptyList())
        val factory33 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition33,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory33)
        }

        val galleryDurationFormatterKey: String = "galleryDurationFormatter"

        val definition34: Definition<DurationFormatter> = VeUiSdkKoinModuleModule1_34

        // Two DurationFormatter singletons, galleryDurationFormatter and draftDurationFormatter,
        // are told apart only by name. A lookup without a name finds neither, and the two names
        // map to separate instances from definitions 34 and 35.
        val beanDefinition34 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, DurationFormatter::class, Qualifiers.named(galleryDurationFormatterKey), definition34, Kind.Singleton, emptyList())
        val factory34 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition34,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory34)
        }

        val draftDurationFormatterKey: String = "draftDurationFormatter"

        val definition35: Definition<DurationFormatter> = VeUiSdkKoinModuleModule1_35

        val beanDefinition35 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, DurationFormatter::class, Qualifiers.named(draftDurationFormatterKey), definition35, Kind.Singleton, emptyList())
        val factory35 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition35,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory35)
        }

        val definition36: Definition<ImageSource2> = VeUiSdkKoinModuleModule1_36

        val beanDefinition36 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, ImageSource2::class, null, definition36, Kind.Singleton, emptyList())
        val factory36 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition36,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory36)
        }

        val definition37: Definition<Comparator<*>> = VeUiSdkKoinModuleModule1_37

        // The entry is keyed by the raw Comparator class. Neither Comparator::class nor the
        // star-projected Definition type carries an element type, so on the JVM any Comparator
        // lookup lands on this one unqualified factory, whatever the caller wants to compare. The
        // caller must therefore match whatever definition37's comparator accepts. Each lookup runs
        // the definition again.
        val beanDefinition37 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, Comparator::class, null, definition37, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition37, module)

        val definition38: Definition<ExportParamsProvider> = VeUiSdkKoinModuleModule1_38

        val beanDefinition38 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, ExportParamsProvider::class, null, definition38, Kind.Factory, emptyList())
        module.indexPrimaryType(FactoryProvider(beanDefinition38))

        val thumbAnimationViewKey: String = "thumbAnimationView"

        val definition39: Definition<ThumbAnimationViewProvider> = VeUiSdkKoinModuleModule1_39

        // A named factory: each lookup of ThumbAnimationViewProvider under thumbAnimationView runs
        // definition39 again, so callers do not share one provider instance through this entry.
        val beanDefinition39 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, ThumbAnimationViewProvider::class, Qualifiers.named(thumbAnimationViewKey), definition39, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition39, module)

        val definition40: Definition<DraftConfig> = VeUiSdkKoinModuleModule1_40

        val beanDefinition40 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, DraftConfig::class, null, definition40, Kind.Factory, emptyList())
        module.indexPrimaryType(FactoryProvider(beanDefinition40))

        val editorVideoScaleTypeKey: String = "editorVideoScaleType"

        val definition41: Definition<PlayerScaleType> = VeUiSdkKoinModuleModule1_41

        // PlayerScaleType is resolved under editorVideoScaleType as a factory. The definition is
        // re-run on every lookup, so the value is read fresh each time instead of being fixed on
        // first use, as the named Long singletons above are.
        val beanDefinition41 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, PlayerScaleType::class, Qualifiers.named(editorVideoScaleTypeKey), definition41, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition41, module)

        val definition42: Definition<PreviewRenderer> = VeUiSdkKoinModuleModule1_42

        // PreviewRenderer is an unqualified root-scope singleton, so the one instance is shared
        // wherever it is injected.
        val beanDefinition42 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, PreviewRenderer::class, null, definition42, Kind.Singleton, emptyList())
        val factory42 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition42,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory42)
        }

        val editorBackDialogKey: String = "editorBackDialog"

        val definition43: Definition<DialogConfig> = VeUiSdkKoinModuleModule1_43

        // DialogConfig is registered twice, as editorBackDialog here and draftOptionsDialog
        // further down. Both are singletons under one class, so the name is the only difference
        // between the two dialogs' settings. Asking for DialogConfig without a name reaches
        // neither.
        val beanDefinition43 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, DialogConfig::class, Qualifiers.named(editorBackDialogKey), definition43, Kind.Singleton, emptyList())
        val factory43 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition43,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory43)
        }

        val definition44: Definition<CoverProvider> = VeUiSdkKoinModuleModule1_44

        val beanDefinition44 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, CoverProvider::class, null, definition44, Kind.Singleton, emptyList())
        val factory44 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition44,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory44)
        }

        val definition45: Definition<EffectsRepository> = VeUiSdkKoinModuleModule1_45

        val beanDefinition45 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, EffectsRepository::class, null, definition45, Kind.Singleton, emptyList())
        val factory45 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition45,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory45)
        }

        val definition46: Definition<VideoRangeProvider> = VeUiSdkKoinModuleModule1_46

        val beanDefinition46 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, VideoRangeProvider::class, null, definition46, Kind.Singleton, emptyList())
        val factory46 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition46,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory46)
        }

        val draftOptionsDialogKey: String = "draftOptionsDialog"

        val definition47: Definition<DialogConfig> = VeUiSdkKoinModuleModule1_47

        // The second named DialogConfig. Its definition47 is separate from definition43, so the
        // two names hold independent instances, and each may be queued on its own when the module
        // is created at start.
        val beanDefinition47 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, DialogConfig::class, Qualifiers.named(draftOptionsDialogKey), definition47, Kind.Singleton, emptyList())
        val factory47 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition47,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory47)
        }

        val definition48: Definition<DraftNameProvider> = VeUiSdkKoinModuleModule1_48

        // DraftNameProvider is a factory, so each request gets the result of a fresh call to
        // definition48 instead of an instance held in the root scope.
        val beanDefinition48 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, DraftNameProvider::class, null, definition48, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition48, module)

        val definition49: Definition<GiphyApiService> = VeUiSdkKoinModuleModule1_49

        // GiphyApiService is a singleton here, as is CaptionsApiService later, so one service
        // instance per class is shared by all consumers in the root scope.
        val beanDefinition49 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, GiphyApiService::class, null, definition49, Kind.Singleton, emptyList())
        val factory49 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition49,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory49)
        }

        val definition50: Definition<SessionStore> = VeUiSdkKoinModuleModule1_50

        // SessionStore, ProjectRepository, DataSourceConfig and SessionManager2 are all root-scope
        // singletons. Each is created at most once and then shared, and each is queued early only
        // if the module is flagged created-at-start.
        val beanDefinition50 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, SessionStore::class, null, definition50, Kind.Singleton, emptyList())
        val factory50 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition50,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory50)
        }

        val definition51: Definition<ProjectRepository> = VeUiSdkKoinModuleModule1_51

        val beanDefinition51 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, ProjectRepository::class, null, definition51, Kind.Singleton, emptyList())
        val factory51 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition51,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory51)
        }

        val definition52: Definition<DataSourceConfig> = VeUiSdkKoinModuleModule1_52

        val beanDefinition52 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, DataSourceConfig::class, null, definition52, Kind.Singleton, emptyList())
        val factory52 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition52,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory52)
        }

        val definition53: Definition<SessionManager2> = VeUiSdkKoinModuleModule1_53

        val beanDefinition53 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, SessionManager2::class, null, definition53, Kind.Singleton, emptyList())
        val factory53 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition53,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory53)
        }

        val definition54: Definition<TrimmerRepository> = VeUiSdkKoinModuleModule1_54

        val beanDefinition54 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, TrimmerRepository::class, null, definition54, Kind.Singleton, emptyList())
        val factory54 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition54,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory54)
        }

        val definition55: Definition<ResourceProvider> = VeUiSdkKoinModuleModule1_55

        val beanDefinition55 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, ResourceProvider::class, null, definition55, Kind.Singleton, emptyList())
        val factory55 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition55,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory55)
        }

        val definition56: Definition<PlayerController> = VeUiSdkKoinModuleModule1_56

        val beanDefinition56 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, PlayerController::class, null, definition56, Kind.Singleton, emptyList())
        val factory56 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition56,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory56)
        }

        val definition57: Definition<StickerRepository> = VeUiSdkKoinModuleModule1_57

        val beanDefinition57 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, StickerRepository::class, null, definition57, Kind.Singleton, emptyList())
        val factory57 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition57,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory57)
        }

        val definition58: Definition<PriorityMaskProvider> = VeUiSdkKoinModuleModule1_58

        val beanDefinition58 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, PriorityMaskProvider::class, null, definition58, Kind.Singleton, emptyList())
        val factory58 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition58,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory58)
        }

        val definition59: Definition<VideoTrimmerViewModel> = VeUiSdkKoinModuleModule1_59

        // From here through AutoCutViewModel every ViewModel is a root-scope factory. Each request
        // runs its definition again and the container caches nothing. Keeping one instance alive
        // across lookups is therefore up to whatever requests it, not to this entry.
        val beanDefinition59 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, VideoTrimmerViewModel::class, null, definition59, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition59, module)

        val definition60: Definition<EditorViewModel> = VeUiSdkKoinModuleModule1_60

        val beanDefinition60 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, EditorViewModel::class, null, definition60, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition60, module)

        val definition61: Definition<CoverViewModel> = VeUiSdkKoinModuleModule1_61

        val beanDefinition61 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, CoverViewModel::class, null, definition61, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition61, module)

        val definition62: Definition<StickersViewModel> = VeUiSdkKoinModuleModule1_62

        val beanDefinition62 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, StickersViewModel::class, null, definition62, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition62, module)

        val definition63: Definition<TemplateSource> = VeUiSdkKoinModuleModule1_63

        val beanDefinition63 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, TemplateSource::class, null, definition63, Kind.Factory, emptyList())
        // TemplateSource sits among the ViewModel factories and is also a factory, so it too is
        // rebuilt by definition63 on each lookup.
        FactoryRegistrar.registerFactory(beanDefinition63, module)

        val definition64: Definition<DraftsViewModel> = VeUiSdkKoinModuleModule1_64

        val beanDefinition64 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, DraftsViewModel::class, null, definition64, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition64, module)

        val definition65: Definition<VideoSharingViewModel> = FenriroCaptionsLoaderDefinition

        val beanDefinition65 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, VideoSharingViewModel::class, null, definition65, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition65, module)

        val definition66: Definition<AutoCutViewModel> = VeUiSdkKoinModuleModule1_66

        val beanDefinition66 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, AutoCutViewModel::class, null, definition66, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition66, module)

        val definition67: Definition<CaptionsApiService> = VeUiSdkKoinModuleModule1_67

        val beanDefinition67 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, CaptionsApiService::class, null, definition67, Kind.Singleton, emptyList())
        val factory67 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition67,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory67)
        }

        val definition68: Definition<CaptionsLanguageProvider> = FenriroAutoCutMusicHelperDefinition

        val beanDefinition68 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, CaptionsLanguageProvider::class, null, definition68, Kind.Singleton, emptyList())
        val factory68 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition68,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory68)
        }

        val definition69: Definition<CaptionsStyleProvider> = VeUiSdkKoinModuleModule1_69

        val beanDefinition69 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, CaptionsStyleProvider::class, null, definition69, Kind.Singleton, emptyList())
        val factory69 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition69,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory69)
        }

        val definition70: Definition<Analytics> = VeUiSdkKoinModuleModule1_70

        // Analytics is a singleton, unlike the InternalSdkAnalytics.Reporter factory above, so all
        // consumers share the one instance definition70 creates.
        val beanDefinition70 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, Analytics::class, null, definition70, Kind.Singleton, emptyList())
        val factory70 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition70,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory70)
        }

        val definition71: Definition<CaptionsAudioExtractor> = VeUiSdkKoinModuleModule1_71

        val beanDefinition71 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, CaptionsAudioExtractor::class, null, definition71, Kind.Singleton, emptyList())
        val factory71 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition71,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory71)
        }

        val garneRexExtraBundleKey: String = "garneRexExtraBundle"

        val definition72: Definition<Bundle> = VeUiSdkKoinModuleModule1_72

        // A Bundle named garneRexExtraBundle, registered as a factory. Each lookup calls
        // definition72 again rather than returning a held Bundle. A caller that changes the Bundle
        // it receives affects only that result, unless definition72 returns a shared object.
        // Without the name, Bundle lookups do not reach it.
        val beanDefinition72 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, Bundle::class, Qualifiers.named(garneRexExtraBundleKey), definition72, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition72, module)

        val definition73: Definition<VideoEditorV2ViewModel> = VeUiSdkKoinModuleModule1_73

        // VideoEditorV2ViewModel, CaptionsViewModel and VideoPreviewV2ViewModel follow the same
        // factory rule as the earlier ViewModels, with one fresh result per request and no early
        // creation.
        val beanDefinition73 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, VideoEditorV2ViewModel::class, null, definition73, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition73, module)

        val definition74: Definition<CaptionsViewModel> = VeUiSdkKoinModuleModule1_74

        val beanDefinition74 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, CaptionsViewModel::class, null, definition74, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition74, module)

        val definition75: Definition<VideoPreviewV2ViewModel> = VeUiSdkKoinModuleModule1_75

        val beanDefinition75 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, VideoPreviewV2ViewModel::class, null, definition75, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition75, module)

        val definition76: Definition<TextHelper> = VeUiSdkKoinModuleModule1_76

        // TextHelper, TimelineVideoPlaylist, VoiceRecorderHelper, VideoPlayerStateHelper and
        // AdjustTrackHelper are singletons. Each consumer that resolves one of them receives the
        // same instance as every other consumer.
        val beanDefinition76 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, TextHelper::class, null, definition76, Kind.Singleton, emptyList())
        val factory76 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition76,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory76)
        }

        val definition77: Definition<TimelineVideoPlaylist> = VeUiSdkKoinModuleModule1_77

        val beanDefinition77 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, TimelineVideoPlaylist::class, null, definition77, Kind.Singleton, emptyList())
        val factory77 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition77,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory77)
        }

        val definition78: Definition<VoiceRecorderHelper> = VeUiSdkKoinModuleModule1_78

        val beanDefinition78 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, VoiceRecorderHelper::class, null, definition78, Kind.Singleton, emptyList())
        val factory78 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition78,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory78)
        }

        val definition79: Definition<VideoPlayerStateHelper> = VeUiSdkKoinModuleModule1_79

        val beanDefinition79 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, VideoPlayerStateHelper::class, null, definition79, Kind.Singleton, emptyList())
        val factory79 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition79,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory79)
        }

        val definition80: Definition<AdjustTrackHelper> = VeUiSdkKoinModuleModule1_80

        val beanDefinition80 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, AdjustTrackHelper::class, null, definition80, Kind.Singleton, emptyList())
        val factory80 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition80,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory80)
        }

        val definition81: Definition<ExportHelper> = VeUiSdkKoinModuleModule1_81

        // ExportHelper is a factory among singleton helpers, so each lookup runs definition81 anew
        // instead of sharing one ExportHelper.
        val beanDefinition81 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, ExportHelper::class, null, definition81, Kind.Factory, emptyList())
        FactoryRegistrar.registerFactory(beanDefinition81, module)

        val definition82: Definition<TextEffectsRegistry> = VeUiSdkKoinModuleModule1_82

        val beanDefinition82 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, TextEffectsRegistry::class, null, definition82, Kind.Singleton, emptyList())
        val factory82 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition82,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory82)
        }

        val definition83: Definition<EffectsManager> = VeUiSdkKoinModuleModule1_83

        // EffectsManager is a root-scope singleton, kept separate from the EffectManager entry
        // earlier.
        val beanDefinition83 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, EffectsManager::class, null, definition83, Kind.Singleton, emptyList())
        val factory83 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition83,
            module = module,
        )
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory83)
        }

        val definition84: Definition<TimelineEffectMapper> = VeUiSdkKoinModuleModule1_84

        // TimelineEffectMapper is a factory registered through indexPrimaryType with a
        // FactoryProvider, the fifth entry to use that route instead of FactoryRegistrar.
        val beanDefinition84 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, TimelineEffectMapper::class, null, definition84, Kind.Factory, emptyList())
        module.indexPrimaryType(FactoryProvider(beanDefinition84))

        val videoEditingEffectTimelineViewProviderKey: String = "videoEditingEffectTimelineViewProvider"

        val definition85: Definition<TimelineViewProvider> = VeUiSdkKoinModuleModule1_85

        // TimelineViewProvider is reachable only under videoEditingEffectTimelineViewProvider,
        // because it has no unqualified entry. As a singleton, its one instance is shared by every
        // lookup using that name.
        val beanDefinition85 = BeanDefinition(ScopeQualifiers.rootScopeQualifier, TimelineViewProvider::class, Qualifiers.named(videoEditingEffectTimelineViewProviderKey), definition85, Kind.Singleton, emptyList())
        val factory85 = SingleInstanceRegistrar.registerSingle(
            definition = beanDefinition85,
            module = module,
        )
        // This is the last singleton and, like the others, it is queued only when the module is
        // created at start. After this line every definition is recorded and invoke returns
        // without building anything itself.
        if (module.isCreatedAtStart()) {
            module.prepareForCreationAtStart(factory85)
        }
    }
}
