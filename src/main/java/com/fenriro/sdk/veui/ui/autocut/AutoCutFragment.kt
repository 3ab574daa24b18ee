/*
 * Drives an auto-cut screen that seeds a shared view model with a video list from its arguments,
 * then either restores saved themes from the session file or starts processing. onCreate fills the
 * view model. onViewCreated wires the player surface, the buttons, the horizontal theme list and
 * the observers. screenStateChanged turns each processing state into one of four layouts; while
 * Loading it also runs a looping thumbnail animation and a progress-text collector, which other
 * states and onDestroyView cancel. Playback pauses on every stop and resumes on start only when
 * presenting and the play state reads PLAYING. The done button writes the selected theme to the
 * session, then goes back or hands the videos to the host callback resolved in onAttach.
 */
package com.fenriro.sdk.veui.ui.autocut

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenriro.sdk.ve.data.EditorAspectSettings
import app.editor.export.autocut.AutoCutTheme
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.ui.PlayState
import com.selrevel.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import app.media.util.CheckableData
import gl.render.EffectSource
import app.media.effects.ImageLoader
import app.ui.ext.ConsumableEvent
import app.ui.anim.cancelIfRunning
import app.ui.ext.applyTopInsetMargin
import app.ui.ext.doOnApplyWindowInsets
import vendor.sdk.modules.core.ui.setOneFireClickListener
import app.timeline.VisualTimedEffect
import app.ve.timeline.TimelineIndex
import app.ui.bindings.ScreenBinding
import app.autocut.dialog.AutoCutPreviewListener
import app.autocut.dialog.AutoCutProgressObserver
import app.autocut.dialog.AutoCutThemesState
import app.autocut.dialog.AutoCutTryAgainObserver
import app.autocut.dialog.PlayStateObserver
import app.autocut.dialog.ScrollToPositionObserver
import app.autocut.dialog.StartSpacingDecoration
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect

/**
 * Also serves as the callback for the progress and try-again dialogs, which reach it through
 * onTryAgain, onDismissed and onCancelledFromEditor.
 */
class AutoCutFragment : Fragment(), AutoCutProgressDialog.Callback, AutoCutTryAgainDialog.Callback {

    /**
     * Shared with the activity, so the videos, themes, play state and processing state outlive
     * this fragment's view and are still there when the view is recreated.
     */
    internal val viewModel by sharedViewModel<AutoCutViewModel>()
    /**
     * Tapping a theme item calls applyThemeWithMusic on the view model; the adapter uses the same
     * injected image loader as the loading animation.
     */
    private val themesAdapter by lazy { AutoCutThemeAdapter(viewModel::applyThemeWithMusic, imageLoader) }
    internal val imageLoader: ImageLoader by inject { parametersOf(this) }
    private var animatorSet: AnimatorSet? = null
    private var _binding: ScreenBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    internal val binding get() = _binding!!
    /**
     * Fragment-side job that only updates the progress text while Loading; it is separate from
     * viewModel.processingJob, which onDestroyView cancels as well.
     */
    private var processingJob: Job? = null
    /**
     * Decides whether the done button goes back or reports to the callback, and whether
     * firstTextView is hidden while presenting.
     */
    internal var isOpenFromEditor: Boolean = false

    private var actionCallback: OnActionCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isOpenFromEditor = arguments?.getBoolean(ARG_IS_OPEN_FROM_EDITOR) ?: false

        viewModel.apply {
            // requireArguments throws when no bundle was set, and a missing video list throws
            // IllegalArgumentException, so newInstance must be used.
            val video = (requireArguments().getParcelable<VideoRangeList>(ARG_VIDEO_LIST)
                ?: throw IllegalArgumentException("'parcelable' data must be set!")).data
            this.videos.value = video
            // Built from the same videos so that saved millisecond positions below can be mapped
            // back onto timeline bundles.
            lastResult = TimelineIndex().apply {
                setRecordRanges(video)
            }

            // A missing session file or missing saved themes both give null, which falls through
            // to startProcessing.
            val savedThemes = sessionHelper.getSessionFile()?.let { SessionJsonSerializer.readAutoCutThemes(it) }
            Log.d(TAG, "Init: contains restored themes = ${savedThemes != null}")
            if (savedThemes != null) {
                val restoredThemes = ArrayList<AutoCutTheme>(savedThemes.themes.size)
                for (savedTheme in savedThemes.themes) {
                    val effects = ArrayList<VisualTimedEffect>()
                    for (effectData in savedTheme.effects) {
                        // 1 - visual effect, 8 - transition
                        val source = when (effectData.type) {
                            1 -> {
                                // Matches by the simple class name of the provided object, so the
                                // first catalog entry with that name wins; provide() runs for
                                // every candidate checked and once more for the match.
                                editorEffects.visual
                                    .find { it.provide().javaClass.simpleName == effectData.drawableClassName }
                                    ?.provide()
                            }
                            8 -> {
                                editorEffects.transitions
                                    .find { it.provide().javaClass.simpleName == effectData.drawableClassName }
                                    ?.provide()
                            }
                            else -> {
                                null
                            }
                        } as EffectSource?
                        if (source != null) {
                            // Times are truncated to Int; for a start of 1500 and a duration of
                            // 700, fromMs is 1500 and toMs is 2200, and both are looked up in
                            // lastResult.
                            val fromMs = effectData.startOnTimelineMs.toInt()
                            val toMs = (effectData.startOnTimelineMs + effectData.effectDurationMs).toInt()
                            val beginOnTimeline = lastResult!!.bundleAt(fromMs)
                            val endOnTimeline = lastResult!!.bundleAt(toMs)
                            effects += VisualTimedEffect(
                                source,
                                beginOnTimeline,
                                fromMs,
                                endOnTimeline,
                                toMs
                            )
                        }
                    }
                    restoredThemes += AutoCutTheme(
                        savedTheme.trackId,
                        savedTheme.trackName,
                        savedTheme.trackArtist,
                        savedTheme.trackCoverUrl,
                        savedTheme.trackUrl,
                        effects
                    )
                }
                // The repository keeps every restored theme, but only the first ten are shown and
                // selectable.
                autoCutThemesRepository.themes = restoredThemes
                val themes = restoredThemes.take(10)
                this.themes = themes
                if (themes.isNotEmpty()) {
                    // An out-of-range saved index gives null, so no item is checked and the first
                    // theme is selected; for example, index 12 with fifteen saved themes falls
                    // outside the ten kept.
                    val selectedTheme = themes
                        .getOrNull(savedThemes.selectedThemeIndex)
                    val state = themes
                        .map { theme ->
                            CheckableData(theme, theme == selectedTheme)
                        }
                    // Restoring shows the theme list without starting playback, unlike Presenting.
                    processingState.value = AutoCutThemesState.Restoring(state)

                    val themesResult = effectsRepository.getMusic().filterIsInstance<EditorMusicEffect>()
                    this.tracks = themesResult
                    selectTheme(selectedTheme ?: themes.first())
                    // Emits the raw saved index, not clamped to the ten kept themes;
                    // ScrollToPositionObserver receives it.
                    progressEvent.value = ConsumableEvent(savedThemes.selectedThemeIndex)
                    // Skips startProcessing; a saved list that restores to empty falls through and
                    // processes from scratch instead.
                    return
                }
            }
            startProcessing()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "Fragment: Cancel animated progress")
        // The surface holder is still needed by releaseAll, so _binding is cleared only at the
        // end, after both jobs, the player and the animation are stopped.
        processingJob?.cancel()
        processingJob = null
        viewModel.releaseAll(binding.surfaceView.holder)
        Log.d(TAG, "Stop processing")
        // Marks the in-flight processing result as unavailable before cancelling the view model's
        // job.
        viewModel.processDisposable?.available = false
        viewModel.processingJob?.cancel()
        viewModel.processingJob = null
        animatorSet?.cancelIfRunning()
        animatorSet = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart")
        val state = viewModel.processingState.value
        Log.d(TAG, "Restore state = state")
        // Only Presenting resumes playback here; Loading, Idle and Restoring are left to the state
        // collector.
        when (state) {
            is AutoCutThemesState.Presenting -> {
                if (viewModel.playState.value == PlayState.PLAYING) {
                    // Uses updateState = false, the same as the pause in onStop, so this
                    // start/stop pair does not go through the path a user toggle takes.
                    viewModel.play(updateState = false)
                }
            }
            else -> Log.w(TAG, "Unhandled restore state = state")
        }
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop")
        // Pauses in every state, even if nothing is playing.
        viewModel.pause(updateState = false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Pushes the player surface below the top system inset each time insets are applied.
        view.doOnApplyWindowInsets { insets ->
            binding.surfaceView
                .applyTopInsetMargin(insets)
        }

        val surfaceHolder = binding.surfaceView.holder

        // The player gets its surface before any state is collected, so a Presenting state can
        // call play right away.
        viewModel.initVideoPlayer(surfaceHolder)

        binding.apply {
            imageView.setOneFireClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            firstImageButton.setOneFireClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            thirdImageButton.setOneFireClickListener {
                Log.d(TAG, "Toggle play")
                // Any value other than PAUSED, including null, leads to pause.
                if (viewModel.playState.value == PlayState.PAUSED) {
                    viewModel.play(updateState = true)
                } else {
                    viewModel.pause(updateState = true)
                }
            }
            secondImageButton.setOneFireClickListener {
                // When not opened from the editor, the recordings and an original aspect ratio are
                // saved first, so the session exists before the theme effects are written.
                if (!isOpenFromEditor) {
                    viewModel.sessionHelper.saveCameraRecordings(viewModel.videos.value, emptyList())
                    viewModel.sessionHelper.setAspectSettings(
                        EditorAspectSettings.Original(viewModel.getAspectRatio())
                    )
                }
                // When no session file exists, the selected theme is not saved and the flow still
                // continues.
                viewModel.sessionHelper.getSessionFile()?.let { SessionJsonSerializer.serializeEditorEffects(it, viewModel.saveSelectedTheme()) }
                if (isOpenFromEditor) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                } else {
                    // With no callback resolved in onAttach, this does nothing.
                    actionCallback?.onAutoCutDone(viewModel.videos.value)
                }
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@AutoCutFragment.context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(StartSpacingDecoration(requireContext()))
                adapter = themesAdapter
            }
        }
        viewModel.apply {
            playState.observe(viewLifecycleOwner, PlayStateObserver(this@AutoCutFragment))
            // Collection runs in the view's lifecycle scope, so it stops when the view is
            // destroyed and starts again with the current state on the next view.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                processingState.collect(::screenStateChanged)
            }
            musicReadyEvent.observe(viewLifecycleOwner, AutoCutProgressObserver(this@AutoCutFragment))
            musicErrorEvent.observe(viewLifecycleOwner, AutoCutTryAgainObserver(this@AutoCutFragment))
            progressEvent.observe(viewLifecycleOwner, ScrollToPositionObserver(this@AutoCutFragment))
        }
    }

    /**
     * Each branch sets every group's visibility explicitly, so the layout depends only on the
     * latest state, whatever state came before.
     */
    private fun screenStateChanged(state: AutoCutThemesState) {
        Log.d(TAG, "Fragment: collect screen state = $state")
        when (state) {
            // Processing in progress
            AutoCutThemesState.Loading -> {
                binding.apply {
                    firstGroup.visibility = View.GONE
                    thirdGroup.visibility = View.GONE
                    secondGroup.visibility = View.VISIBLE
                    firstView.visibility = View.VISIBLE
                    imageView.visibility = View.VISIBLE
                    // A fresh set is built on every entry to this state and cancelled in every
                    // other state or on view destruction.
                    animatorSet = AnimatorSet()
                    // Throws if the video list is empty; the first video's thumbnail is the
                    // animated image.
                    val firstVideo = viewModel.videos
                        .value
                        .first()
                        .sourceUri
                    imageLoader.loadWithSize(shapeableImageView, firstVideo)
                    // One 1300 ms turn matches one scale cycle: 650 ms from 1 down to 0.4 plus 650
                    // ms back, so rotation and pulse stay in phase.
                    val rotationAnim: ObjectAnimator = ObjectAnimator
                        .ofFloat(shapeableImageView, View.ROTATION, 0f, 360f)
                        .also { animation ->
                            animation.duration = 1300L
                            animation.interpolator = LinearInterpolator()
                            animation.repeatMode = ValueAnimator.RESTART
                            animation.repeatCount = ValueAnimator.INFINITE
                        }
                    val scaleXAnim: ObjectAnimator = ObjectAnimator
                        .ofFloat(shapeableImageView, View.SCALE_X, 1f, 0.4f)
                        .also { animation ->
                            animation.duration = 650L
                            animation.interpolator = LinearInterpolator()
                            animation.repeatMode = ValueAnimator.REVERSE
                            animation.repeatCount = ValueAnimator.INFINITE
                        }
                    val scaleYAnim: ObjectAnimator = ObjectAnimator
                        .ofFloat(shapeableImageView, View.SCALE_Y, 1f, 0.4f)
                        .also { animation ->
                            animation.duration = 650L
                            animation.interpolator = LinearInterpolator()
                            animation.repeatMode = ValueAnimator.REVERSE
                            animation.repeatCount = ValueAnimator.INFINITE
                        }
                    // The preview listener is attached only when a second video exists.
                    viewModel.videos
                        .value
                        .getOrNull(1)
                        ?.sourceUri
                        ?.let { uri ->
                            scaleYAnim.addListener(
                                AutoCutPreviewListener(this@AutoCutFragment, uri)
                            )
                        }
                    // The accelerate interpolator keeps the image mostly opaque early in each
                    // fade, then drops quickly toward transparent.
                    val alphaAnim: ObjectAnimator = ObjectAnimator
                        .ofFloat(shapeableImageView, View.ALPHA, 1f, 0f)
                        .also { animation ->
                            animation.duration = 650L
                            animation.interpolator = AccelerateInterpolator()
                            animation.repeatMode = ValueAnimator.REVERSE
                            animation.repeatCount = ValueAnimator.INFINITE
                        }
                    animatorSet?.apply {
                        playTogether(
                            rotationAnim,
                            scaleXAnim,
                            scaleYAnim,
                            alphaAnim
                        )
                        start()
                    }
                    // Rewrites the progress text on each emitted value until another state or
                    // onDestroyView cancels it.
                    processingJob = viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.progressState.collect { progress: Int ->
                            binding.secondTextView.text = getString(R.string.autocut_processing_progress, progress)
                        }
                    }
                }
            }

            // Processing failed
            AutoCutThemesState.Idle -> {
                // Idle marks a failed run; the retry button runs processing again, which should
                // return the screen to Loading.
                animatorSet?.cancelIfRunning()
                animatorSet = null
                binding.apply {
                    secondGroup.visibility = View.GONE
                    thirdGroup.visibility = View.GONE
                    firstView.visibility = View.VISIBLE
                    firstGroup.visibility = View.VISIBLE
                    imageView.visibility = View.VISIBLE
                    button.setOneFireClickListener {
                        restartProcessing()
                    }
                }
                cancelProcessingJob()
            }

            // User make choice
            is AutoCutThemesState.Presenting -> {
                animatorSet?.cancelIfRunning()
                animatorSet = null
                binding.apply {
                    firstView.visibility = View.GONE
                    secondGroup.visibility = View.GONE
                    firstGroup.visibility = View.GONE
                    imageView.visibility = View.GONE
                    thirdGroup.visibility = View.VISIBLE
                    // When opened from the editor, firstTextView keeps whatever visibility it
                    // already has.
                    if (!isOpenFromEditor) firstTextView.visibility = View.GONE
                }
                themesAdapter.submitList(state.autoCutThemes)
                // Starts playback only when resumed, so a state that arrives while stopped does
                // not start playing in the background.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    viewModel.play(updateState = true)
                }
                cancelProcessingJob()
            }

            // Restore saved state
            is AutoCutThemesState.Restoring -> {
                // Same layout as Presenting, but without autoplay and without touching
                // firstTextView.
                animatorSet?.cancelIfRunning()
                animatorSet = null
                binding.apply {
                    firstView.visibility = View.GONE
                    secondGroup.visibility = View.GONE
                    firstGroup.visibility = View.GONE
                    imageView.visibility = View.GONE
                    thirdGroup.visibility = View.VISIBLE
                }
                themesAdapter.submitList(state.autoCutThemes)
                cancelProcessingJob()
            }
        }
    }

    private fun restartProcessing() {
        Log.d(TAG, "Restart")
        viewModel.startProcessing()
    }

    private fun cancelProcessingJob() {
        Log.d(TAG, "Fragment: Cancel animated progress")
        processingJob?.cancel()
        processingJob = null
    }

    /**
     * Reapplies the last chosen theme; with no current theme, nothing happens.
     */
    override fun onTryAgain() {
        Log.d(TAG, "Retry previous theme = ${viewModel.currentTheme}")
        viewModel.currentTheme?.let { theme ->
            viewModel.applyThemeWithMusic(theme)
        }
    }

    /**
     * Dismissing the progress dialog cancels the theme download job in the view model.
     */
    override fun onDismissed() {
        Log.d(TAG, "Cancel downloading")
        viewModel.apply {
            themeJob?.cancel()
            themeJob = null
        }
    }

    override fun onCancelledFromEditor() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks for the callback on the parent fragment first, then on the host context; otherwise
        // it logs and leaves the callback null.
        actionCallback = when {
            parentFragment is OnActionCallback -> parentFragment as OnActionCallback
            this.context is OnActionCallback -> this.context as OnActionCallback
            else -> {
                Log.wtf(this::class.java.simpleName, if (this.context == null) "Fragment not attached to host" else "Can not get ${OnActionCallback::class.java.simpleName} callback")
                null
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached host is no longer referenced.
        actionCallback = null
    }

    companion object {
        private const val TAG = "AutoCut"
        private const val ARG_VIDEO_LIST = "videoList"
        private const val ARG_IS_OPEN_FROM_EDITOR = "isOpenFromEditor"

        /**
         * The bundle built here supplies both keys that onCreate reads.
         */
        fun newInstance(videos: VideoRangeList, isOpenFromEditor: Boolean): AutoCutFragment {
            return AutoCutFragment().apply {
                arguments = bundleOf(
                    ARG_VIDEO_LIST to videos,
                    ARG_IS_OPEN_FROM_EDITOR to isOpenFromEditor
                )
            }
        }
    }

    /**
     * Implemented by the parent fragment or the host activity; it receives the videos once the
     * auto-cut result is saved.
     */
    interface OnActionCallback {
        fun onAutoCutDone(videos: List<VideoRecordRange>)
    }
}
