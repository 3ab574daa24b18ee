/*
 * Fills the module passed to invoke with the video editor flow's dependency definitions. Each one
 * is a Koin BeanDefinition under RootScope.qualifier whose VeFlowKoinDefinitionN.instance builds
 * the object. Kind.Singleton entries mostly go through SingleInstanceRegistrar.register, and the
 * returned factory reaches p1.c only when p1.a() is true. Kind.Factory entries go through
 * FactoryRegistrar.register, or are wrapped in DefinitionWrapper and handed to p1.b. Types
 * registered more than once, such as DurationFormatter, EffectsOrderProvider and
 * TimelineViewProvider, are told apart only by the string qualifier from
 * ChatroomMessageMapper.named. The class keeps no state, so its single companion instance can be
 * invoked for any module.
 */
package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.cameraui.data.CameraAREffectHandler
import com.fenriro.sdk.cameraui.data.CheckableGalleryThumbsHolder
import com.fenriro.sdk.cameraui.ui.CameraViewModel
import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import com.fenriro.sdk.core.render.text.TextRenderer
import com.fenriro.sdk.ve.flow.VideoCreationViewModel
import com.fenriro.sdk.ve.flow.session.SessionManager
import com.fenriro.sdk.ve.flow.session.serializer.SessionExportManagerType
import com.fenriro.sdk.veui.data.CaptionsTimelineProvider
import com.fenriro.sdk.veui.data.captions.CaptionsHolder
import com.fenriro.sdk.veui.data.captions.CaptionsProcessor
import com.fenriro.sdk.veui.data.captions.CaptionsStyleHolder
import com.fenriro.sdk.veui.ui.blur.BlurEffectEditorViewModel
import com.fenriro.sdk.veui.ui.music.MusicEditorEntry
import com.fenriro.sdk.veui.ui.music.MusicEditorViewModel
import com.fenriro.sdk.veui.ui.ObjectEffectEditorViewModel
import java.util.Comparator
import java.util.Set
import kotlinx.coroutines.q
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import unnamed.AnalyticsInitializer
import unnamed.AnalyticsTracker
import unnamed.AudioEditorState
import unnamed.AudioRecorder
import unnamed.BlurEffectEditor
import unnamed.BundleHolder
import unnamed.CameraController
import unnamed.CameraRenderer
import unnamed.CameraSessionHandler
import unnamed.CaptionsEditor
import unnamed.CaptionsFeatureProvider
import unnamed.CaptionsStyleProvider
import unnamed.ChatroomMessageMapper
import unnamed.ColorFilterManager
import unnamed.ColorPalette
import unnamed.ConfigProvider
import unnamed.DefinitionWrapper
import unnamed.DraftsContentProvider
import unnamed.DraftsManager
import unnamed.DurationFormatter
import unnamed.EditorSettings
import unnamed.EditorViewModelFactory
import unnamed.EffectsOrderProvider
import unnamed.EffectsProvider
import unnamed.ExportSessionFactory
import unnamed.FactoryRegistrar
import unnamed.FileStorage
import unnamed.FilterRepository
import unnamed.FormatterProvider
import unnamed.MaskDirectoryComparatorHolder
import unnamed.MaskRepository
import unnamed.MaskSortProcessor
import unnamed.MediaExporter
import unnamed.MusicEditorFeatureFlags
import unnamed.MusicEditorState
import unnamed.MusicEffectsManager
import unnamed.ObjectEffectEditor
import unnamed.PriorityMaskProvider
import unnamed.RecordTimerAnimator
import unnamed.RootScope
import unnamed.SessionConfig
import unnamed.SessionRecorder
import unnamed.SessionStorage
import unnamed.SessionTracker
import unnamed.SingleInstanceRegistrar
import unnamed.SoundEffectsManager
import unnamed.TextEffectsProvider
import unnamed.TextOverlayProvider
import unnamed.TextOverlayRenderer
import unnamed.ThumbsHolderFactory
import unnamed.TimelineManager
import unnamed.TimelineViewProvider
import unnamed.TimerAnimationState
import unnamed.TrackEditorController
import unnamed.TransitionProvider
import unnamed.VideoEditorSettings
import unnamed.VideoPlayerController
import unnamed.VideoSessionInfo
import unnamed.VideoTrimmer
import unnamed.VoiceRecordController
import unnamed.VoiceRecordTimer
import unnamed.VoiceRecordTimerAnimationProvider
import unnamed.p41

/**
 * Registers the definitions of the video editor flow in the given module.
 */
internal class VeFlowKoinModuleModule : Function1<p41, Unit> {
	/**
	 * Runs all 87 registrations in a fixed sequence against p1 and reads or writes nothing else,
	 * so the whole flow ends up in that one module object. Every definition passes emptyList() as
	 * its secondary types, so an object is matched only by its primary class plus qualifier, never
	 * through a supertype.
	 */
	override fun invoke(p1: p41) {
		// Standard singleton path: the registrar returns a factory for the definition, and the
		// also block passes that same factory to p1.c only when p1.a() returns true. The result of
		// p1.a() therefore decides this extra step for every singleton registered this way below.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, VideoSessionInfo::class, null, VeFlowKoinDefinition1.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		// EditorSettings here and VideoEditorSettings further down are separate classes, so each
		// gets its own key and one singleton never stands in for the other.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, EditorSettings::class, null, VeFlowKoinDefinition2.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, AudioRecorder::class, null, VeFlowKoinDefinition3.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, FilterRepository::class, null, VeFlowKoinDefinition4.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, TimelineManager::class, null, VeFlowKoinDefinition5.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, MaskRepository::class, null, VeFlowKoinDefinition6.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, ConfigProvider::class, null, VeFlowKoinDefinition7.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, TransitionProvider::class, null, VeFlowKoinDefinition8.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, FormatterProvider::class, null, VeFlowKoinDefinition9.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		// This line and the next three register four EffectsOrderProvider singletons with
		// identical type, scope and kind. Their qualifier names are the only part of the key that
		// differs. A consumer must ask with the exact same string, and renaming one here without
		// changing the lookup leaves that lookup with no matching definition.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, EffectsOrderProvider::class, ChatroomMessageMapper.named("colorFilterOrderProvider"), VeFlowKoinDefinition10.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, EffectsOrderProvider::class, ChatroomMessageMapper.named("maskOrderProvider"), VeFlowKoinDefinition11.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, EffectsOrderProvider::class, ChatroomMessageMapper.named("fxEffectsOrderProvider"), VeFlowKoinDefinition12.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, EffectsOrderProvider::class, ChatroomMessageMapper.named("transitionEffectsOrderProvider"), VeFlowKoinDefinition13.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		// fxEffectsProvider is the only EffectsProvider definition, and it is qualified, so an
		// unqualified request for EffectsProvider does not match it.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, EffectsProvider::class, ChatroomMessageMapper.named("fxEffectsProvider"), VeFlowKoinDefinition14.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		// Factory-kind definitions such as this one go through FactoryRegistrar and skip the
		// p1.a() and p1.c step. With Koin's factory kind every request runs the definition again
		// and no instance is kept.
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, AnalyticsTracker::class, null, VeFlowKoinDefinition15.instance, Kind.Factory, emptyList()), p1)
		// Being factories, VideoCreationViewModel and CameraViewModel give a new object on each
		// request, while the singletons they may ask for are created once and shared.
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, VideoCreationViewModel::class, null, VeFlowKoinDefinition16.instance, Kind.Factory, emptyList()), p1)
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, CameraViewModel::class, null, VeFlowKoinDefinition17.instance, Kind.Factory, emptyList()), p1)
		// CameraController is a singleton placed among factory definitions. Its kind, not its
		// position, decides that one instance is shared.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, CameraController::class, null, VeFlowKoinDefinition18.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, ThumbsHolderFactory::class, null, VeFlowKoinDefinition19.instance, Kind.Factory, emptyList()), p1)
		// From here on, some factory-kind definitions skip FactoryRegistrar. They are wrapped in
		// DefinitionWrapper with an explicit type argument and passed straight to p1.b. That type
		// argument repeats the class given to BeanDefinition, so change both together.
		p1.b(DefinitionWrapper<CheckableGalleryThumbsHolder>(BeanDefinition(RootScope.qualifier, CheckableGalleryThumbsHolder::class, null, VeFlowKoinDefinition20.instance, Kind.Factory, emptyList())))
		// Seven DurationFormatter definitions follow, separated only by qualifier. Five are
		// Kind.Factory. The other two, musicTrimmerDurationFormatter and
		// timelineDurationFormatter, are Kind.Singleton.
		p1.b(DefinitionWrapper<DurationFormatter>(BeanDefinition(RootScope.qualifier, DurationFormatter::class, ChatroomMessageMapper.named("handsFreeTimelineDurationFormatter"), VeFlowKoinDefinition21.instance, Kind.Factory, emptyList())))
		p1.b(DefinitionWrapper<DurationFormatter>(BeanDefinition(RootScope.qualifier, DurationFormatter::class, ChatroomMessageMapper.named("handsFreeTimerDurationFormatter"), VeFlowKoinDefinition22.instance, Kind.Factory, emptyList())))
		p1.b(DefinitionWrapper<DurationFormatter>(BeanDefinition(RootScope.qualifier, DurationFormatter::class, ChatroomMessageMapper.named("videoTimeIntervalFormatter"), VeFlowKoinDefinition23.instance, Kind.Factory, emptyList())))
		p1.b(DefinitionWrapper<DurationFormatter>(BeanDefinition(RootScope.qualifier, DurationFormatter::class, ChatroomMessageMapper.named("cameraTimelineDurationFormatter"), VeFlowKoinDefinition24.instance, Kind.Factory, emptyList())))
		// Unlike its neighbours, this formatter is a singleton and goes through the registrar
		// path, so every holder of musicTrimmerDurationFormatter shares one object. A request for
		// audioDurationFormatter, by contrast, builds a new one each time. Switching the kind
		// changes whether any state inside the formatter is shared.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, DurationFormatter::class, ChatroomMessageMapper.named("musicTrimmerDurationFormatter"), VeFlowKoinDefinition25.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		p1.b(DefinitionWrapper<DurationFormatter>(BeanDefinition(RootScope.qualifier, DurationFormatter::class, ChatroomMessageMapper.named("audioDurationFormatter"), VeFlowKoinDefinition26.instance, Kind.Factory, emptyList())))
		// timelineDurationFormatter is the second shared formatter. Its name differs from
		// handsFreeTimelineDurationFormatter and cameraTimelineDurationFormatter, which are
		// separate factory definitions.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, DurationFormatter::class, ChatroomMessageMapper.named("timelineDurationFormatter"), VeFlowKoinDefinition27.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		// A single MusicEditorState exists for the scope, while each MusicEditorViewModel request
		// below builds a fresh object. The state therefore persists across view model instances.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, MusicEditorState::class, null, VeFlowKoinDefinition28.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, MusicEditorViewModel::class, null, VeFlowKoinDefinition29.instance, Kind.Factory, emptyList()), p1)
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, ObjectEffectEditorViewModel::class, null, VeFlowKoinDefinition30.instance, Kind.Factory, emptyList()), p1)
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, BlurEffectEditorViewModel::class, null, VeFlowKoinDefinition31.instance, Kind.Factory, emptyList()), p1)
		// EditorViewModelFactory, BlurEffectEditor, ObjectEffectEditor and MusicEditorEntry are
		// all factories, so nothing is cached between requests for them.
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, EditorViewModelFactory::class, null, VeFlowKoinDefinition32.instance, Kind.Factory, emptyList()), p1)
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, BlurEffectEditor::class, null, VeFlowKoinDefinition33.instance, Kind.Factory, emptyList()), p1)
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, ObjectEffectEditor::class, null, VeFlowKoinDefinition34.instance, Kind.Factory, emptyList()), p1)
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, MusicEditorEntry::class, null, VeFlowKoinDefinition35.instance, Kind.Factory, emptyList()), p1)
		// ColorPalette takes the DefinitionWrapper path with no qualifier, so it is found by class
		// alone.
		p1.b(DefinitionWrapper<ColorPalette>(BeanDefinition(RootScope.qualifier, ColorPalette::class, null, VeFlowKoinDefinition36.instance, Kind.Factory, emptyList())))
		// This line and the next are the two TimelineViewProvider singletons, keyed as
		// musicEffectTimelineViewProvider and objectEffectTimelineViewProvider. Without a name a
		// lookup matches neither.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, TimelineViewProvider::class, ChatroomMessageMapper.named("musicEffectTimelineViewProvider"), VeFlowKoinDefinition37.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, TimelineViewProvider::class, ChatroomMessageMapper.named("objectEffectTimelineViewProvider"), VeFlowKoinDefinition38.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		// VideoEditorSettings is a singleton with no qualifier, so there is exactly one per
		// container.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, VideoEditorSettings::class, null, VeFlowKoinDefinition39.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, VoiceRecordController::class, null, VeFlowKoinDefinition40.instance, Kind.Factory, emptyList()), p1)
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, VoiceRecordTimer::class, null, VeFlowKoinDefinition41.instance, Kind.Factory, emptyList()), p1)
		// RecordTimerAnimator is shared as a singleton, while TimerAnimationState on the next line
		// is a wrapped factory that yields a new state object per request.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, RecordTimerAnimator::class, null, VeFlowKoinDefinition42.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		p1.b(DefinitionWrapper<TimerAnimationState>(BeanDefinition(RootScope.qualifier, TimerAnimationState::class, null, VeFlowKoinDefinition43.instance, Kind.Factory, emptyList())))
		// This is the only VoiceRecordTimerAnimationProvider definition, yet it carries a
		// qualifier. A lookup must pass voiceRecordTimerAnimationProvider, because an unqualified
		// request for the type does not match it.
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, VoiceRecordTimerAnimationProvider::class, ChatroomMessageMapper.named("voiceRecordTimerAnimationProvider"), VeFlowKoinDefinition44.instance, Kind.Factory, emptyList()), p1)
		// CameraSessionHandler is a factory, so each consumer gets its own handler.
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, CameraSessionHandler::class, null, VeFlowKoinDefinition45.instance, Kind.Factory, emptyList()), p1)
		// SoundEffectsManager and MusicEffectsManager are separate singletons, each created once
		// on first use and then reused.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, SoundEffectsManager::class, null, VeFlowKoinDefinition46.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, MusicEffectsManager::class, null, VeFlowKoinDefinition47.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		// DraftsManager and FileStorage are singletons, so every consumer in this scope shares the
		// same object.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, DraftsManager::class, null, VeFlowKoinDefinition48.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, FileStorage::class, null, VeFlowKoinDefinition49.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, MediaExporter::class, null, VeFlowKoinDefinition50.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, VideoTrimmer::class, null, VeFlowKoinDefinition51.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		// The MaskDirectoryComparatorHolder singleton is distinct from the
		// maskDirEffectsComparator factory on the next line. The holder is shared, while the
		// comparator is rebuilt on each request.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, MaskDirectoryComparatorHolder::class, null, VeFlowKoinDefinition52.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		// Comparator is registered by its raw class because a KClass carries no type arguments.
		// The maskDirEffectsComparator qualifier is therefore the only way to select this
		// comparator, and what it compares is fixed by VeFlowKoinDefinition53.
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, Comparator::class, ChatroomMessageMapper.named("maskDirEffectsComparator"), VeFlowKoinDefinition53.instance, Kind.Factory, emptyList()), p1)
		// MaskSortProcessor and TextEffectsProvider are plain singletons through the registrar
		// path.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, MaskSortProcessor::class, null, VeFlowKoinDefinition54.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, TextEffectsProvider::class, null, VeFlowKoinDefinition55.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		// AnalyticsInitializer is built by hand. Its SingleInstanceFactory is created here, given
		// to p1.b, and then given to p1.c with no p1.a() check. Unlike every registrar-path
		// singleton, its p1.c step always happens.
		val definition56 = BeanDefinition(RootScope.qualifier, AnalyticsInitializer::class, null, VeFlowKoinDefinition56.instance, Kind.Singleton, emptyList())
		val factory56 = SingleInstanceFactory(definition56)
		p1.b(factory56)
		p1.c(factory56)
		// ColorFilterManager and CameraRenderer return to the usual registrar path with the
		// conditional p1.c step.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, ColorFilterManager::class, null, VeFlowKoinDefinition57.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, CameraRenderer::class, null, VeFlowKoinDefinition58.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		// CameraAREffectHandler is a factory, so a new handler is built for each request.
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, CameraAREffectHandler::class, null, VeFlowKoinDefinition59.instance, Kind.Factory, emptyList()), p1)
		// CaptionsFeatureProvider and CaptionsStyleProvider are singletons, while
		// CaptionsTimelineProvider between them is a factory.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, CaptionsFeatureProvider::class, null, VeFlowKoinDefinition60.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, CaptionsTimelineProvider::class, null, VeFlowKoinDefinition61.instance, Kind.Factory, emptyList()), p1)
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, CaptionsStyleProvider::class, null, VeFlowKoinDefinition62.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		// MusicEditorFeatureFlags is a factory, so the definition runs again on every request
		// instead of reusing one result.
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, MusicEditorFeatureFlags::class, null, VeFlowKoinDefinition63.instance, Kind.Factory, emptyList()), p1)
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, AudioEditorState::class, null, VeFlowKoinDefinition64.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, TrackEditorController::class, null, VeFlowKoinDefinition65.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		// InternalSdkAnalytics.Tracker is a different class from AnalyticsTracker, which was
		// registered as a factory. Each has its own key, so this singleton does not replace that
		// factory.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, InternalSdkAnalytics.Tracker::class, null, VeFlowKoinDefinition66.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		// This follows the same manual path as AnalyticsInitializer, always calling p1.b then
		// p1.c, for the class q. Its qualifier string is analyticsInitializer, but the key still
		// differs from the unqualified AnalyticsInitializer, because both class and qualifier form
		// the key.
		val definition67 = BeanDefinition(RootScope.qualifier, q::class, ChatroomMessageMapper.named("analyticsInitializer"), VeFlowKoinDefinition67.instance, Kind.Singleton, emptyList())
		val factory67 = SingleInstanceFactory(definition67)
		p1.b(factory67)
		p1.c(factory67)
		// SessionRecorder, SessionManager and SessionConfig are singletons, so the whole flow sees
		// one object of each.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, SessionRecorder::class, null, VeFlowKoinDefinition68.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, SessionManager::class, null, VeFlowKoinDefinition69.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, SessionConfig::class, null, VeFlowKoinDefinition70.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		// A plain Boolean is registered, so the videoEditorSingleVideoMode qualifier alone
		// identifies it. As a factory, VeFlowKoinDefinition71 computes the value anew on each
		// request rather than caching it.
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, Boolean::class, ChatroomMessageMapper.named("videoEditorSingleVideoMode"), VeFlowKoinDefinition71.instance, Kind.Factory, emptyList()), p1)
		// SessionTracker and SessionStorage are singletons through the registrar path.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, SessionTracker::class, null, VeFlowKoinDefinition72.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, SessionStorage::class, null, VeFlowKoinDefinition73.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		// DraftsContentProvider is the only definition of its type but is qualified as
		// draftsContentProvider, so lookups must name it.
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, DraftsContentProvider::class, ChatroomMessageMapper.named("draftsContentProvider"), VeFlowKoinDefinition74.instance, Kind.Factory, emptyList()), p1)
		// SessionExportManagerType is a factory with no qualifier, so each request yields a new
		// object.
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, SessionExportManagerType::class, null, VeFlowKoinDefinition75.instance, Kind.Factory, emptyList()), p1)
		// The captions definitions from here to CaptionsHolder, with TextRenderer and BundleHolder
		// among them, are all singletons, so each exists once per container.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, CaptionsProcessor::class, null, VeFlowKoinDefinition76.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, CaptionsStyleHolder::class, null, VeFlowKoinDefinition77.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, CaptionsEditor::class, null, VeFlowKoinDefinition78.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, TextRenderer::class, null, VeFlowKoinDefinition79.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, BundleHolder::class, null, VeFlowKoinDefinition80.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, CaptionsHolder::class, null, VeFlowKoinDefinition81.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		// ExportSessionFactory is a factory, so every request builds a new one, while the
		// singletons it may draw on stay shared.
		FactoryRegistrar.register(BeanDefinition(RootScope.qualifier, ExportSessionFactory::class, null, VeFlowKoinDefinition82.instance, Kind.Factory, emptyList()), p1)
		// VideoPlayerController, TextOverlayProvider, TextOverlayRenderer and PriorityMaskProvider
		// are singletons on the conditional p1.c path.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, VideoPlayerController::class, null, VeFlowKoinDefinition83.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, TextOverlayProvider::class, null, VeFlowKoinDefinition84.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, TextOverlayRenderer::class, null, VeFlowKoinDefinition85.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, PriorityMaskProvider::class, null, VeFlowKoinDefinition86.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
		// Set is registered by raw class like Comparator, so prioritizedMasks is the only
		// distinguishing key. As a singleton, the set built by VeFlowKoinDefinition87 is made once
		// and reused by every lookup.
		SingleInstanceRegistrar.register(BeanDefinition(RootScope.qualifier, Set::class, ChatroomMessageMapper.named("prioritizedMasks"), VeFlowKoinDefinition87.instance, Kind.Singleton, emptyList()), p1).also { if (p1.a()) p1.c(it) }
	}

	companion object {
		@JvmField
		val instance = VeFlowKoinModuleModule()
	}
}
