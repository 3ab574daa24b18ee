/*
 * Fills the module passed to invoke with the video editor flow's dependency definitions, each
 * through Koin's module DSL (single or factory) with the VeFlowKoinDefinitionN object that builds
 * the object. Types registered more than once, such as DurationFormatter, EffectsOrderProvider and
 * TimelineViewProvider, are told apart only by their string qualifier. The class keeps no state,
 * so its single companion instance can be invoked for any module.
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
import kotlinx.coroutines.Job
import org.koin.core.module.Module
import org.koin.core.qualifier.named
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
import unnamed.ColorFilterManager
import unnamed.ColorPalette
import unnamed.ConfigProvider
import unnamed.DraftsContentProvider
import unnamed.DraftsManager
import unnamed.DurationFormatter
import unnamed.EditorSettings
import unnamed.EditorViewModelFactory
import unnamed.EffectsOrderProvider
import unnamed.EffectsProvider
import unnamed.ExportSessionFactory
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
import unnamed.SessionConfig
import unnamed.SessionRecorder
import unnamed.SessionStorage
import unnamed.SessionTracker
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

/**
 * Registers the definitions of the video editor flow in the given module.
 */
internal class VeFlowKoinModuleModule : (Module) -> Unit {
	/**
	 * Runs all 87 registrations in a fixed sequence against p1 and reads or writes nothing else,
	 * so the whole flow ends up in that one module object. No definition binds secondary types, so
	 * an object is matched only by its primary class plus qualifier, never through a supertype.
	 */
	override fun invoke(p1: Module) {
		// A single is created at start only when the module itself is created at start.
		p1.single<VideoSessionInfo> { VeFlowKoinDefinition1(this, it) }
		// EditorSettings here and VideoEditorSettings further down are separate classes, so each
		// gets its own key and one singleton never stands in for the other.
		p1.single<EditorSettings> { VeFlowKoinDefinition2(this, it) }
		p1.single<AudioRecorder> { VeFlowKoinDefinition3(this, it) }
		p1.single<FilterRepository> { VeFlowKoinDefinition4(this, it) }
		p1.single<TimelineManager> { VeFlowKoinDefinition5(this, it) }
		p1.single<MaskRepository> { VeFlowKoinDefinition6(this, it) }
		p1.single<ConfigProvider> { VeFlowKoinDefinition7(this, it) }
		p1.single<TransitionProvider> { VeFlowKoinDefinition8(this, it) }
		p1.single<FormatterProvider> { VeFlowKoinDefinition9(this, it) }
		// This line and the next three register four EffectsOrderProvider singletons with
		// identical type, scope and kind. Their qualifier names are the only part of the key that
		// differs. A consumer must ask with the exact same string, and renaming one here without
		// changing the lookup leaves that lookup with no matching definition.
		p1.single<EffectsOrderProvider>(named("colorFilterOrderProvider")) { VeFlowKoinDefinition10(this, it) }
		p1.single<EffectsOrderProvider>(named("maskOrderProvider")) { VeFlowKoinDefinition11(this, it) }
		p1.single<EffectsOrderProvider>(named("fxEffectsOrderProvider")) { VeFlowKoinDefinition12(this, it) }
		p1.single<EffectsOrderProvider>(named("transitionEffectsOrderProvider")) { VeFlowKoinDefinition13(this, it) }
		// fxEffectsProvider is the only EffectsProvider definition, and it is qualified, so an
		// unqualified request for EffectsProvider does not match it.
		p1.single<EffectsProvider>(named("fxEffectsProvider")) { VeFlowKoinDefinition14(this, it) }
		// With Koin's factory kind every request runs the definition again and no instance is
		// kept.
		p1.factory<AnalyticsTracker> { VeFlowKoinDefinition15(this, it) }
		// Being factories, VideoCreationViewModel and CameraViewModel give a new object on each
		// request, while the singletons they may ask for are created once and shared.
		p1.factory<VideoCreationViewModel> { VeFlowKoinDefinition16(this, it) }
		p1.factory<CameraViewModel> { VeFlowKoinDefinition17(this, it) }
		// CameraController is a singleton placed among factory definitions. Its kind, not its
		// position, decides that one instance is shared.
		p1.single<CameraController> { VeFlowKoinDefinition18(this, it) }
		p1.factory<ThumbsHolderFactory> { VeFlowKoinDefinition19(this, it) }
		p1.factory<CheckableGalleryThumbsHolder> { VeFlowKoinDefinition20(this, it) }
		// Seven DurationFormatter definitions follow, separated only by qualifier. Five are
		// factories. The other two, musicTrimmerDurationFormatter and timelineDurationFormatter,
		// are singletons.
		p1.factory<DurationFormatter>(named("handsFreeTimelineDurationFormatter")) { VeFlowKoinDefinition21(this, it) }
		p1.factory<DurationFormatter>(named("handsFreeTimerDurationFormatter")) { VeFlowKoinDefinition22(this, it) }
		p1.factory<DurationFormatter>(named("videoTimeIntervalFormatter")) { VeFlowKoinDefinition23(this, it) }
		p1.factory<DurationFormatter>(named("cameraTimelineDurationFormatter")) { VeFlowKoinDefinition24(this, it) }
		// Unlike its neighbours, this formatter is a singleton, so every holder of musicTrimmerDurationFormatter shares one object. A request for
		// audioDurationFormatter, by contrast, builds a new one each time. Switching the kind
		// changes whether any state inside the formatter is shared.
		p1.single<DurationFormatter>(named("musicTrimmerDurationFormatter")) { VeFlowKoinDefinition25(this, it) }
		p1.factory<DurationFormatter>(named("audioDurationFormatter")) { VeFlowKoinDefinition26(this, it) }
		// timelineDurationFormatter is the second shared formatter. Its name differs from
		// handsFreeTimelineDurationFormatter and cameraTimelineDurationFormatter, which are
		// separate factory definitions.
		p1.single<DurationFormatter>(named("timelineDurationFormatter")) { VeFlowKoinDefinition27(this, it) }
		// A single MusicEditorState exists for the scope, while each MusicEditorViewModel request
		// below builds a fresh object. The state therefore persists across view model instances.
		p1.single<MusicEditorState> { VeFlowKoinDefinition28(this, it) }
		p1.factory<MusicEditorViewModel> { VeFlowKoinDefinition29(this, it) }
		p1.factory<ObjectEffectEditorViewModel> { VeFlowKoinDefinition30(this, it) }
		p1.factory<BlurEffectEditorViewModel> { VeFlowKoinDefinition31(this, it) }
		// EditorViewModelFactory, BlurEffectEditor, ObjectEffectEditor and MusicEditorEntry are
		// all factories, so nothing is cached between requests for them.
		p1.factory<EditorViewModelFactory> { VeFlowKoinDefinition32(this, it) }
		p1.factory<BlurEffectEditor> { VeFlowKoinDefinition33(this, it) }
		p1.factory<ObjectEffectEditor> { VeFlowKoinDefinition34(this, it) }
		p1.factory<MusicEditorEntry> { VeFlowKoinDefinition35(this, it) }
		// ColorPalette has no qualifier, so it is found by class alone.
		p1.factory<ColorPalette> { VeFlowKoinDefinition36(this, it) }
		// This line and the next are the two TimelineViewProvider singletons, keyed as
		// musicEffectTimelineViewProvider and objectEffectTimelineViewProvider. Without a name a
		// lookup matches neither.
		p1.single<TimelineViewProvider>(named("musicEffectTimelineViewProvider")) { VeFlowKoinDefinition37(this, it) }
		p1.single<TimelineViewProvider>(named("objectEffectTimelineViewProvider")) { VeFlowKoinDefinition38(this, it) }
		// VideoEditorSettings is a singleton with no qualifier, so there is exactly one per
		// container.
		p1.single<VideoEditorSettings> { VeFlowKoinDefinition39(this, it) }
		p1.factory<VoiceRecordController> { VeFlowKoinDefinition40(this, it) }
		p1.factory<VoiceRecordTimer> { VeFlowKoinDefinition41(this, it) }
		// RecordTimerAnimator is shared as a singleton, while TimerAnimationState on the next line
		// is a wrapped factory that yields a new state object per request.
		p1.single<RecordTimerAnimator> { VeFlowKoinDefinition42(this, it) }
		p1.factory<TimerAnimationState> { VeFlowKoinDefinition43(this, it) }
		// This is the only VoiceRecordTimerAnimationProvider definition, yet it carries a
		// qualifier. A lookup must pass voiceRecordTimerAnimationProvider, because an unqualified
		// request for the type does not match it.
		p1.factory<VoiceRecordTimerAnimationProvider>(named("voiceRecordTimerAnimationProvider")) { VeFlowKoinDefinition44(this, it) }
		// CameraSessionHandler is a factory, so each consumer gets its own handler.
		p1.factory<CameraSessionHandler> { VeFlowKoinDefinition45(this, it) }
		// SoundEffectsManager and MusicEffectsManager are separate singletons, each created once
		// on first use and then reused.
		p1.single<SoundEffectsManager> { VeFlowKoinDefinition46(this, it) }
		p1.single<MusicEffectsManager> { VeFlowKoinDefinition47(this, it) }
		// DraftsManager and FileStorage are singletons, so every consumer in this scope shares the
		// same object.
		p1.single<DraftsManager> { VeFlowKoinDefinition48(this, it) }
		p1.single<FileStorage> { VeFlowKoinDefinition49(this, it) }
		p1.single<MediaExporter> { VeFlowKoinDefinition50(this, it) }
		p1.single<VideoTrimmer> { VeFlowKoinDefinition51(this, it) }
		// The MaskDirectoryComparatorHolder singleton is distinct from the
		// maskDirEffectsComparator factory on the next line. The holder is shared, while the
		// comparator is rebuilt on each request.
		p1.single<MaskDirectoryComparatorHolder> { VeFlowKoinDefinition52(this, it) }
		// Comparator is registered by its raw class because a KClass carries no type arguments.
		// The maskDirEffectsComparator qualifier is therefore the only way to select this
		// comparator, and what it compares is fixed by VeFlowKoinDefinition53.
		p1.factory<Comparator<*>>(named("maskDirEffectsComparator")) { VeFlowKoinDefinition53(this, it) }
		// MaskSortProcessor and TextEffectsProvider are plain singletons.
		p1.single<MaskSortProcessor> { VeFlowKoinDefinition54(this, it) }
		p1.single<TextEffectsProvider> { VeFlowKoinDefinition55(this, it) }
		// AnalyticsInitializer is created at start, unlike every other singleton here.
		p1.single<AnalyticsInitializer>(createdAtStart = true) { VeFlowKoinDefinition56(this, it) }
		// ColorFilterManager and CameraRenderer are plain singletons again.
		p1.single<ColorFilterManager> { VeFlowKoinDefinition57(this, it) }
		p1.single<CameraRenderer> { VeFlowKoinDefinition58(this, it) }
		// CameraAREffectHandler is a factory, so a new handler is built for each request.
		p1.factory<CameraAREffectHandler> { VeFlowKoinDefinition59(this, it) }
		// CaptionsFeatureProvider and CaptionsStyleProvider are singletons, while
		// CaptionsTimelineProvider between them is a factory.
		p1.single<CaptionsFeatureProvider> { VeFlowKoinDefinition60(this, it) }
		p1.factory<CaptionsTimelineProvider> { VeFlowKoinDefinition61(this, it) }
		p1.single<CaptionsStyleProvider> { VeFlowKoinDefinition62(this, it) }
		// MusicEditorFeatureFlags is a factory, so the definition runs again on every request
		// instead of reusing one result.
		p1.factory<MusicEditorFeatureFlags> { VeFlowKoinDefinition63(this, it) }
		p1.single<AudioEditorState> { VeFlowKoinDefinition64(this, it) }
		p1.single<TrackEditorController> { VeFlowKoinDefinition65(this, it) }
		// InternalSdkAnalytics.Tracker is a different class from AnalyticsTracker, which was
		// registered as a factory. Each has its own key, so this singleton does not replace that
		// factory.
		p1.single<InternalSdkAnalytics.Tracker> { VeFlowKoinDefinition66(this, it) }
		// Created at start like AnalyticsInitializer, for the analytics Job. Its qualifier string is analyticsInitializer, but the key still
		// differs from the unqualified AnalyticsInitializer, because both class and qualifier form
		// the key.
		p1.single<Job>(named("analyticsInitializer"), createdAtStart = true) { VeFlowKoinDefinition67(this, it) }
		// SessionRecorder, SessionManager and SessionConfig are singletons, so the whole flow sees
		// one object of each.
		p1.single<SessionRecorder> { VeFlowKoinDefinition68(this, it) }
		p1.single<SessionManager> { VeFlowKoinDefinition69(this, it) }
		p1.single<SessionConfig> { VeFlowKoinDefinition70(this, it) }
		// A plain Boolean is registered, so the videoEditorSingleVideoMode qualifier alone
		// identifies it. As a factory, VeFlowKoinDefinition71 computes the value anew on each
		// request rather than caching it.
		p1.factory<Boolean>(named("videoEditorSingleVideoMode")) { VeFlowKoinDefinition71(this, it) }
		// SessionTracker and SessionStorage are singletons.
		p1.single<SessionTracker> { VeFlowKoinDefinition72(this, it) }
		p1.single<SessionStorage> { VeFlowKoinDefinition73(this, it) }
		// DraftsContentProvider is the only definition of its type but is qualified as
		// draftsContentProvider, so lookups must name it.
		p1.factory<DraftsContentProvider>(named("draftsContentProvider")) { VeFlowKoinDefinition74(this, it) }
		// SessionExportManagerType is a factory with no qualifier, so each request yields a new
		// object.
		p1.factory<SessionExportManagerType> { VeFlowKoinDefinition75(this, it) }
		// The captions definitions from here to CaptionsHolder, with TextRenderer and BundleHolder
		// among them, are all singletons, so each exists once per container.
		p1.single<CaptionsProcessor> { VeFlowKoinDefinition76(this, it) }
		p1.single<CaptionsStyleHolder> { VeFlowKoinDefinition77(this, it) }
		p1.single<CaptionsEditor> { VeFlowKoinDefinition78(this, it) }
		p1.single<TextRenderer> { VeFlowKoinDefinition79(this, it) }
		p1.single<BundleHolder> { VeFlowKoinDefinition80(this, it) }
		p1.single<CaptionsHolder> { VeFlowKoinDefinition81(this, it) }
		// ExportSessionFactory is a factory, so every request builds a new one, while the
		// singletons it may draw on stay shared.
		p1.factory<ExportSessionFactory> { VeFlowKoinDefinition82(this, it) }
		// VideoPlayerController, TextOverlayProvider, TextOverlayRenderer and PriorityMaskProvider
		// are plain singletons.
		p1.single<VideoPlayerController> { VeFlowKoinDefinition83(this, it) }
		p1.single<TextOverlayProvider> { VeFlowKoinDefinition84(this, it) }
		p1.single<TextOverlayRenderer> { VeFlowKoinDefinition85(this, it) }
		p1.single<PriorityMaskProvider> { VeFlowKoinDefinition86(this, it) }
		// Set is registered by raw class like Comparator, so prioritizedMasks is the only
		// distinguishing key. As a singleton, the set built by VeFlowKoinDefinition87 is made once
		// and reused by every lookup.
		p1.single<Set<*>>(named("prioritizedMasks")) { VeFlowKoinDefinition87(this, it) }
	}

	companion object {
		@JvmField
		val instance = VeFlowKoinModuleModule()
	}
}
