/*
 * Runs the editor screen. When its view is created, it routes the overlay's callbacks to itself
 * and subscribes observer objects, each given this fragment, to the activity-scoped
 * EditorViewModel. Taps on tools, effect buttons and the stickers sheet become view-model calls or
 * open other screens: dialogs in the child fragment manager, the blur editor in the parent's
 * manager, and text through an injected launcher. The host callback is found in onAttach and
 * cleared in onDetach. All view-bound work (the back callback, observers and coroutines) is tied
 * to viewLifecycleOwner, so it ends with the view and is set up again when the view is recreated.
 */
package com.fenriro.sdk.veui.ui.editor

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.editor.EditorErrorObserver
import app.editor.EditorFunctionObserver
import app.editor.EditorPlaybackErrorObserver
import app.editor.drafts.StickerEffectCreationParams
import app.editor.listeners.EffectActionCallback
import app.editor.model.FragmentEffectListener
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import java.lang.ref.WeakReference
import app.effects.ui.EffectPickListener
import app.ui.ext.ConsumableEvent
import app.ui.ext.addFragment
import com.fenriro.android.sdk.ve.timeline.blur.BlurEffectEditorFragment
import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.core.ui.SdkBaseFragment
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.veui.domain.EditorArgs
import com.fenriro.sdk.veui.ui.sticker.EditorStickersDialog
import com.fenriro.sdk.veui.ui.interaction.EditorInteractionsDialog
import com.fenriro.sdk.veui.ui.widget.EditorCloseButtonState
import com.fenriro.sdk.veui.ui.widget.EditorOverlayView
import com.fenriro.sdk.veui.ui.widget.ThumbnailsView
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import com.selrevel.R
import gl.render.CheckableArEffect
import gl.render.Effect
import app.autocut.dialog.AutoCutTrackWithState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ui.ext.PopupWindowFactory
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

/**
 * The video editor screen: the preview with its overlay (effect tools, timeline, playback
 * controls) over the clips it is opened with. Its view model is the activity's, shared with the
 * editor's sheets; the host hears it through [OnActionCallback].
 */
class EditorFragment : SdkBaseFragment(), EditorOverlayView.EditorActionCallback, EffectActionCallback,
    EffectPickListener {

    /**
     * What the host (VideoCreationActivity, or a parent fragment) is told by the editor.
     */
    interface OnActionCallback {
        fun onCancelled()
        fun onSoundPickerRequested()
        fun onSaveCompleted(proceedToExport: Boolean, draft: Draft)
        /**
         * Called from onNextRequested after playback has been paused.
         */
        fun startEdit()
        fun onSessionDataSaved(videoRanges: VideoRangeList, trackData: TrackData?, cameraAudioMuted: Boolean)
    }

    /**
     * The layout must contain editorOverlayView and editorParentView, because the getters below
     * cast their lookups without a null check.
     */
    override val layoutResId: Int = R.layout.fragment_editor

    /**
     * Scoped to the activity, so its state outlives this fragment's view; Koin builds it from the
     * viewModel definition in VeUiEditorKoinModule.
     */
    val viewModel: EditorViewModel by activityViewModel()

    /**
     * Stays null when neither the parent fragment nor the activity implements OnActionCallback;
     * calls to it are then skipped.
     */
    var actionCallback: OnActionCallback? = null

    /** True while an effect is being applied (an effect id is set), see ObserveDataEffectCallback. */
    var isResumedForEffects: Boolean = false

    /**
     * Read anew on every access; it throws if the fragment was not made through newInstance or if
     * the arguments lack the parcelable.
     */
    val editorArgs: EditorArgs
        get() = requireArguments().getParcelable(EXTRA_EDITOR_ARGS)!!

    /**
     * These are always the ranges the screen was opened with, never ones the view model may have
     * changed.
     */
    val videoRanges: VideoRangeList
        get() = editorArgs.videoRanges

    val editorOverlayView: EditorOverlayView
        get() = findCachedViewById(R.id.editorOverlayView) as EditorOverlayView

    val editorParentView: FrameLayout
        get() = findCachedViewById(R.id.editorParentView) as FrameLayout

    /**
     * Returns null while the fragment has no view. Each call walks the view tree and nothing is
     * stored, so the casting getters above throw before onViewCreated and after onDestroyView.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** The back popup of an editor that keeps drafts: discard the changes or update the draft. */
    private val backDialog: PopupWindowFactory by inject(named("editorBackDialog"))

    /**
     * Enabled from the start; onViewCreated registers it with viewLifecycleOwner, so it is removed
     * with each view and added again when the view is recreated.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBackRequested()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, so a hosting fragment wins over an activity that
        // also implements the callback.
        actionCallback = parentFragment as? OnActionCallback ?: context as? OnActionCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        editorOverlayView.callback = this
        editorOverlayView.setActionEffectCallback(this)
        // The close button's look follows saveDrafts, the same flag that decides in
        // onBackRequested whether the back popup is shown.
        editorOverlayView.setCloseButtonState(
            if (editorArgs.saveDrafts) EditorCloseButtonState.DRAFTS else EditorCloseButtonState.NORMAL
        )
        // The auto-cut action shows, as the gallery's does, only where the licence supports auto-cut
        // and its track source is set (autoCutConfigured).
        editorOverlayView.setSupportsAutoCut(FenriroLicenseManager.license?.supportsAutoCut == true && viewModel.autoCutConfigured)
        viewModel.setVideoRanges(videoRanges)
        // Every observer is bound to viewLifecycleOwner, so it stops receiving when the view is
        // destroyed, and a recreated view does not stack duplicate subscriptions.
        with(viewModel) {
            playState.observe(viewLifecycleOwner, EditorFunctionObserver(PlayStateObserver(this@EditorFragment)))
            durationLiveData.observe(viewLifecycleOwner, EditorFunctionObserver(ObserveDataDurationCallback(this@EditorFragment)))
            progressLiveData.observe(viewLifecycleOwner, EditorFunctionObserver(ObserveDataPositionCallback(this@EditorFragment)))
            applyingEffectId.observe(viewLifecycleOwner, EditorFunctionObserver(ObserveDataEffectCallback(this@EditorFragment)))
            effectApplied.observe(viewLifecycleOwner, EditorFunctionObserver(ObserveDataAppliedCallback(this@EditorFragment)))
            errorEvent.observe(viewLifecycleOwner, EditorErrorObserver(this@EditorFragment))
            playerEvent.observe(viewLifecycleOwner, EditorPlaybackErrorObserver(this@EditorFragment))
            noSpaceEvent.observe(viewLifecycleOwner, EditorFunctionObserver(NoSpaceLeftObserver(this@EditorFragment)))
            interactionEvent.observe(viewLifecycleOwner, EditorFunctionObserver(InteractionObserver(this@EditorFragment)))
            autoCutTracksLiveData.observe(viewLifecycleOwner, EditorFunctionObserver(AutoCutTracksObserver(this@EditorFragment)))
            mEffectsResult.observe(viewLifecycleOwner, EditorFunctionObserver(EffectsObserver(this@EditorFragment)))
            thumbsMeta.observe(viewLifecycleOwner, EditorFunctionObserver(ThumbsMetaObserver(this@EditorFragment)))
        }
        // Both collectors run in the view's lifecycle scope and are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.observeWaitDialog(this@EditorFragment) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.observeThumbs(this@EditorFragment) }
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused whenever the screen leaves the foreground, so the preview does not
        // keep playing in the background.
        viewModel.pausePlayback()
    }

    override fun onDetach() {
        super.onDetach()
        actionCallback = null
    }

    // EditorOverlayView.EditorActionCallback

    override fun onPlayClicked() = viewModel.togglePlayback()

    override fun onUndoRequested() = viewModel.undoLastEffect()

    override fun onTrimRequested() = OverlayTrimAction(this).invoke()

    /**
     * Playback is paused before the host is told, so the preview is not running when the host
     * moves on; with no host callback, only the pause happens.
     */
    override fun onNextRequested() {
        viewModel.pausePlayback()
        actionCallback?.startEdit()
    }

    override fun onBackRequested() {
        // There are three cases. At the default state with drafts, playback pauses and the back
        // popup opens anchored at editorBackView. At the default state without drafts, the screen
        // cancels at once. With a tool open (a non-default state), the tool's cancel is confirmed
        // instead, even when drafts are on.
        if (editorOverlayView.isDefaultState && editorArgs.saveDrafts) {
            viewModel.pausePlayback()
            backDialog.createPopupWindow(
                editorParentView,
                editorOverlayView.findCachedView<View>(R.id.editorBackView),
                BackPressedCancelAction(this)
            ) { UpdateDraftListener(viewModel, videoRanges, OverlaySaveCompletedAction(this)).invoke(false) }
        } else if (editorOverlayView.isDefaultState) {
            BackPressedCancelAction(this).invoke()
        } else {
            OverlayConfirmCancelAction(this).invoke()
        }
    }

    /**
     * The overlay's view state is ignored; cancelling discards the timeline effects in the view
     * model.
     */
    override fun onEditorCancelled(viewState: Int) = viewModel.cancelTimelineEffects()

    /**
     * Applying only pauses playback, because the effects were already added while the tool was in
     * use.
     */
    override fun onEditorApplied(viewState: Int) = viewModel.pausePlayback()

    override fun onLutIntensityChanged(intensity: Float) = viewModel.setLutIntensity(intensity)

    /**
     * Volume changes are dropped, and the overlay is always told the level is 1f.
     */
    override fun onVolumeChanged(volume: Float) = Unit

    override fun getVolumeLevel(): Float = 1f

    override fun onThumbnailSelected(thumb: ThumbnailsView.ThumbParams) = viewModel.requestThumbs(thumb, videoRanges)

    /**
     * A fixed ratio is returned, whatever the clips' real size.
     */
    override fun getAspectRatio(): Float = 1.25f

    override fun onSeek(position: Int) = viewModel.seekTo(position)

    /**
     * While the user drags, the play state is USER_TRACKING_TIMELINE; at release it becomes
     * PAUSED, even if playback was running before the drag.
     */
    override fun onSeekStart() = viewModel.setPlayState(com.fenriro.sdk.veui.ui.PlayState.USER_TRACKING_TIMELINE)

    override fun onSeekEnd() = viewModel.setPlayState(com.fenriro.sdk.veui.ui.PlayState.PAUSED)

    override fun onTrimChanged(value: Int) = Unit

    override fun onConfigOpened() = Unit

    override fun onConfigClosed() = Unit

    /**
     * putLutEffect receives the handler's selectedEffect as read after selectCheckableEffect, not
     * the tapped effect itself.
     */
    override fun onColorEffectSelected(effect: CheckableArEffect) = with(viewModel.mEffectHandler) {
        selectCheckableEffect(effect)
        viewModel.putLutEffect(selectedEffect)
    }

    /**
     * Each effects tool sets its own overlay state first and then asks the view model for that
     * tool's effect list; the state and category numbers are paired per tool.
     */
    override fun onVisualEffectsTapped() = editorOverlayView.setState(102).also { viewModel.loadEffects(2001) }

    override fun onMaskEffectsTapped() = editorOverlayView.setState(108).also { viewModel.loadEffects(1001) }

    override fun onTimeEffectsTapped() = editorOverlayView.setState(103).also { viewModel.loadEffects(2002) }

    /**
     * The hasObservers check stops repeat taps from adding a second observer. Once the view is
     * destroyed its observer is removed, so a recreated view subscribes again.
     */
    override fun onColorEffectsTapped() = editorOverlayView.setState(101).also {
        // The colour filters come from the effects store once the tool is first opened.
        viewModel.mEffectHandler.checkableEffects.run { if (!hasObservers()) observe(viewLifecycleOwner, EditorFunctionObserver(ColorEffectsObserver(this@EditorFragment))) }
        // prepareData runs on every tap of the colour tool, in the view's scope, and is cancelled
        // if the view goes away.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.mEffectHandler.prepareData() }
    }

    override fun onMusicTapped() = ClearDataAction(this).invoke()

    /** The text and captions tools open the object effect editor over the editor's clips (the flow's ObjectEffectLauncher). */
    private val objectEffectLauncher: FragmentEffectListener by inject()

    override fun onTextTapped() = openObjectEffectEditor(false)

    override fun onCaptionsTapped() = openObjectEffectEditor(true)

    /**
     * Text and captions share this path and differ only in the isCaptions flag.
     */
    private fun openObjectEffectEditor(isCaptions: Boolean) {
        // When the launcher is disabled, nothing happens, not even the pause.
        if (!objectEffectLauncher.isEnabled()) return
        viewModel.pausePlayback()
        // The launcher gets this fragment only through a WeakReference, so it does not keep the
        // fragment alive.
        objectEffectLauncher.applyEffect(WeakReference(this), ObjectEffect.TextEffect::class, null, videoRanges, isCaptions)
    }

    /** The stickers sheet finds this screen as its parent and hands it the picked sticker. */
    override fun onStickersTapped() {
        viewModel.pausePlayback()
        // The child fragment manager makes this fragment the sheet's parent, and STICKERS_TAG is
        // its tag there.
        EditorStickersDialog().show(childFragmentManager, STICKERS_TAG)
    }

    /**
     * Unlike the stickers sheet, this dialog opens without pausing playback.
     */
    override fun onInteractionsTapped() = EditorInteractionsDialog().show(childFragmentManager, "EditorInteractionsDialog")

    /** The blur editor opens over the editor, on the back stack, with the editor's clips. */
    override fun onBlurTapped() {
        viewModel.pausePlayback()
        // The blur editor goes into this fragment's own container in the parent's manager and
        // receives only the ranges, not the whole EditorArgs.
        parentFragmentManager.addFragment(BlurEffectEditorFragment().apply {
            arguments = bundleOf("EXTRA_VIDEO_RANGES" to videoRanges)
        }, "BlurEffectEditorFragment", id, true)
    }

    /**
     * This only switches the overlay; the track list itself arrives through the
     * autoCutTracksLiveData observer.
     */
    override fun onAutoCutTapped() = editorOverlayView.setState(109)

    /** A track of the auto-cut music list: it is downloaded, and then shows as accepted. */
    override fun onMusicSelected(track: AutoCutTrackWithState) = viewModel.selectAutoCutTrack(track)

    // EffectPickListener: the sticker picked in the stickers sheet

    override fun onItemSelected(item: StickerEffectCreationParams) = viewModel.addSticker(item)

    // EffectActionCallback: a visual or time effect is applied while its button is held down

    override fun onEffectSelected(effect: Effect) = if (effect.isLocal()) Unit else downloadEffectCoroutine(viewModel, effect)

    override fun onEffectAnimated(effect: Effect) {
        // The timeline colour is effect.colorInt if set, otherwise its colorRes resolved through
        // the context, and otherwise typeId. For example, with colorInt null and colorRes set,
        // getColor supplies the value.
        editorOverlayView.applyTimelineEffect(effect.colorInt ?: effect.colorRes?.let { requireContext().getColor(it) } ?: effect.typeId)
        viewModel.startApplyingEffect()
    }

    /**
     * Releasing the held button stops the effect that onEffectAnimated started applying.
     */
    override fun onEffectRemoved(effect: Effect) = viewModel.stopApplyingEffect()

    companion object {
        const val TAG = "EditorFragment"
        private const val STICKERS_TAG = "EditorStickersDialog"
        private const val EXTRA_EDITOR_ARGS = "EXTRA_EDITOR_ARGS"

        @JvmStatic
        fun newInstance(args: EditorArgs): EditorFragment = EditorFragment().apply {
            // This is the only place the arguments are set; a fragment built with the bare
            // constructor throws as soon as editorArgs is read.
            arguments = bundleOf(EXTRA_EDITOR_ARGS to args)
        }
    }
}
