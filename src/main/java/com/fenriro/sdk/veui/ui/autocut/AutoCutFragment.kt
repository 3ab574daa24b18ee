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
import com.fenriro.sdk.ve.data.autocut.AutoCutTheme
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
import sdk.video.common.core.effects.VisualEffectSource
import app.media.effects.ImageLoader
import app.ui.ext.ConsumableEvent
import sdk.video.common.core.ui.anim.cancelIfRunning
import sdk.video.common.core.ui.applyTopInsetMargin
import sdk.video.common.core.ui.setOnInsetsListener
import sdk.video.common.core.ui.setOneFireClickListener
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
import sdk.video.common.utils.ext.image.loadWithSize

/**
 * Screen that drives auto-cut processing and theme choice. Its views follow processingState; the
 * view model is shared with the host, so its state outlives this view.
 */
internal class AutoCutFragment : Fragment(), AutoCutProgressDialog.Callback, AutoCutTryAgainDialog.Callback {

    private val viewModel by sharedViewModel<AutoCutViewModel>()
    private val themesAdapter by lazy { AutoCutThemeAdapter(viewModel::applyThemeWithMusic, imageLoader) }
    private val imageLoader: ImageLoader by inject { parametersOf(this) }
    private var animatorSet: AnimatorSet? = null
    private var _binding: ScreenBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var processingJob: Job? = null
    private var isOpenFromEditor: Boolean = false

    private var actionCallback: OnActionCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isOpenFromEditor = arguments?.getBoolean(ARG_IS_OPEN_FROM_EDITOR) ?: false

        viewModel.apply {
            // A missing video list fails at creation. The same list feeds the timeline index, so
            // restored effect times are mapped against these videos.
            val video = (requireArguments().getParcelable<VideoRangeList>(ARG_VIDEO_LIST)
                ?: throw IllegalArgumentException("'parcelable' data must be set!")).data
            this.videos.value = video
            durationHelper = TimelineIndex().apply {
                setRecordRanges(video)
            }

            val savedThemes = SessionJsonSerializer.readAutoCutThemes(sessionHelper.getSessionFile())
            Log.d(TAG, "Init: contains restored themes = ${savedThemes != null}")
            if (savedThemes != null) {
                val restoredThemes = ArrayList<AutoCutTheme>(savedThemes.themes.size)
                for (savedTheme in savedThemes.themes) {
                    val effects = ArrayList<VisualTimedEffect>()
                    for (effectData in savedTheme.effects) {
                        // 1 - visual effect, 8 - transition
                        val source = when (effectData.type) {
                            1 -> {
                                // Providers are matched by the simple class name of the instance
                                // they provide. An unknown name or any other type leaves source
                                // null, and that effect is dropped without error.
                                editorEffects.effectProviders
                                    .find { it.provide().javaClass.simpleName == effectData.drawableClassName }
                                    ?.provide()
                            }
                            8 -> {
                                editorEffects.transitionProviders
                                    .find { it.provide().javaClass.simpleName == effectData.drawableClassName }
                                    ?.provide()
                            }
                            else -> {
                                null
                            }
                        } as VisualEffectSource?
                        if (source != null) {
                            // Saved times are Long, but timeline positions are Int milliseconds.
                            // For example, a start of 1500 and a duration of 2000 give fromMs 1500
                            // and toMs 3500.
                            val fromMs = effectData.startOnTimelineMs.toInt()
                            val toMs = (effectData.startOnTimelineMs + effectData.effectDurationMs).toInt()
                            val beginOnTimeline = durationHelper.getTimeBundleFromTotalPosition(fromMs)
                            val endOnTimeline = durationHelper.getTimeBundleFromTotalPosition(toMs)
                            effects += VisualTimedEffect(
                                source,
                                beginOnTimeline,
                                fromMs,
                                endOnTimeline,
                                toMs
                            )
                        }
                    }
                    // A theme is kept even when none of its effects could be restored.
                    restoredThemes += AutoCutTheme(
                        savedTheme.trackId,
                        savedTheme.trackName,
                        savedTheme.trackArtist,
                        savedTheme.trackCoverUrl,
                        savedTheme.trackUrl,
                        effects
                    )
                }
                // The repository keeps every restored theme, but only the first 10 are shown and
                // selectable.
                autoCutThemesRepository.themes = restoredThemes
                val themes = restoredThemes.take(10)
                this.themes = themes
                if (themes.isNotEmpty()) {
                    // An out-of-range saved index gives null, so no item is checked. The first
                    // theme is still applied, and the raw index is still posted for scrolling.
                    val selectedTheme = themes
                        .getOrNull(savedThemes.selectedThemeIndex)
                    val state = themes
                        .map { theme ->
                            CheckableData(theme, theme == selectedTheme)
                        }
                    processingState.value = AutoCutThemesState.Restoring(state)

                    val themesResult = editorStateHolder.getAudioTracks()
                    this.tracks = themesResult
                    selectTheme(selectedTheme ?: themes.first())
                    selectedThemeEvent.value = ConsumableEvent(savedThemes.selectedThemeIndex)
                    // Skips fresh processing only when at least one theme came back. A session
                    // with no themes falls through to startProcessing.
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
        processingJob?.cancel()
        processingJob = null
        // This uses the binding, so it must run before _binding is cleared.
        viewModel.releaseAll(binding.autocutVideoPreview.holder)
        Log.d(TAG, "Stop processing")
        viewModel.processDisposable?.isRunning = false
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
        when (state) {
            is AutoCutThemesState.Presenting -> {
                // Playback resumes only for the Presenting state and only when playState still
                // reads PLAYING. It is marked as a non-user action, matching the pause in onStop.
                if (viewModel.playState.value == PlayState.PLAYING) {
                    viewModel.play(isUser = false)
                }
            }
            else -> Log.w(TAG, "Unhandled restore state = state")
        }
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop")
        viewModel.pause(isUser = false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnInsetsListener { insets ->
            binding.autocutVideoPreview
                .applyTopInsetMargin(insets)
        }

        // The player is bound to this view's surface and released in onDestroyView.
        val surfaceHolder = binding.autocutVideoPreview.holder

        viewModel.initVideoPlayer(surfaceHolder)

        binding.apply {
            autocutBackView.setOneFireClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            autocutCancelButton.setOneFireClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            autocutPlayButton.setOneFireClickListener {
                Log.d(TAG, "Toggle play")
                if (viewModel.playState.value == PlayState.PAUSED) {
                    viewModel.play(isUser = true)
                } else {
                    viewModel.pause(isUser = true)
                }
            }
            autocutDoneButton.setOneFireClickListener {
                // When opened from the editor, the session is left as is. Otherwise the record
                // ranges, original aspect and videos are written before the theme is saved and the
                // host is told.
                if (!isOpenFromEditor) {
                    viewModel.effectsRepository.setRecordRanges(viewModel.videos.value, emptyList())
                    viewModel.sessionHelper.setAspectSettings(
                        EditorAspectSettings.Original(viewModel.getAspectRatio())
                    )
                    viewModel.sessionHelper.setVideos(viewModel.videos.value)
                }
                // The theme is saved on both paths.
                viewModel.saveSelectedTheme()
                if (isOpenFromEditor) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                } else {
                    actionCallback?.onAutoCutDone(viewModel.videos.value)
                }
            }
            autocutThemesRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@AutoCutFragment.context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(StartSpacingDecoration(requireContext()))
                adapter = themesAdapter
            }
        }
        viewModel.apply {
            playState.observe(viewLifecycleOwner, PlayStateObserver(this@AutoCutFragment))
            // Collection is tied to the view lifecycle and stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                processingState.collect(::screenStateChanged)
            }
            progressEvent.observe(viewLifecycleOwner, AutoCutProgressObserver(this@AutoCutFragment))
            musicReadyEvent.observe(viewLifecycleOwner, AutoCutTryAgainObserver(this@AutoCutFragment))
            selectedThemeEvent.observe(viewLifecycleOwner, ScrollToPositionObserver(this@AutoCutFragment))
        }
    }

    private fun screenStateChanged(state: AutoCutThemesState) {
        Log.d(TAG, "Fragment: collect screen state = $state")
        when (state) {
            // Processing in progress
            AutoCutThemesState.Idle -> {
                binding.apply {
                    autoCutErrorGroup.visibility = View.GONE
                    presentingGroup.visibility = View.GONE
                    autocutLoadingGroup.visibility = View.VISIBLE
                    autocutLoadingBackground.visibility = View.VISIBLE
                    autocutBackView.visibility = View.VISIBLE
                    // A fresh set is built on every entry to this state and cancelled on Loading
                    // or view destruction.
                    animatorSet = AnimatorSet()
                    // Throws NoSuchElementException if the video list is empty.
                    val firstVideo = viewModel.videos
                        .value
                        .first()
                        .uri
                    imageLoader.loadWithSize(imagePreview, firstVideo)
                    // One full turn takes 1300 ms. The scale and alpha animators run 650 ms each
                    // way in REVERSE mode, so each completes one shrink-and-grow cycle per turn.
                    val rotationAnim: ObjectAnimator = ObjectAnimator
                        .ofFloat(imagePreview, View.ROTATION, 0f, 360f)
                        .also { animation ->
                            animation.duration = 1300L
                            animation.interpolator = LinearInterpolator()
                            animation.repeatMode = ValueAnimator.RESTART
                            animation.repeatCount = ValueAnimator.INFINITE
                        }
                    val scaleXAnim: ObjectAnimator = ObjectAnimator
                        .ofFloat(imagePreview, View.SCALE_X, 1f, 0.4f)
                        .also { animation ->
                            animation.duration = 650L
                            animation.interpolator = LinearInterpolator()
                            animation.repeatMode = ValueAnimator.REVERSE
                            animation.repeatCount = ValueAnimator.INFINITE
                        }
                    val scaleYAnim: ObjectAnimator = ObjectAnimator
                        .ofFloat(imagePreview, View.SCALE_Y, 1f, 0.4f)
                        .also { animation ->
                            animation.duration = 650L
                            animation.interpolator = LinearInterpolator()
                            animation.repeatMode = ValueAnimator.REVERSE
                            animation.repeatCount = ValueAnimator.INFINITE
                        }
                    // The listener is attached only when there is a second video, and only to the
                    // Y-scale animator.
                    viewModel.videos
                        .value
                        .getOrNull(1)
                        ?.uri
                        ?.let { uri ->
                            scaleYAnim.addListener(
                                AutoCutPreviewListener(this@AutoCutFragment, uri)
                            )
                        }
                    val alphaAnim: ObjectAnimator = ObjectAnimator
                        .ofFloat(imagePreview, View.ALPHA, 1f, 0f)
                        .also { animation ->
                            animation.duration = 650L
                            // Accelerate makes the fade start slowly and finish quickly, in both
                            // directions.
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
                    // Progress values are shown through a format string. This collector is
                    // cancelled in every other state and in onDestroyView.
                    processingJob = viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.progressState.collect { progress: Int ->
                            binding.processingTextView.text = getString(R.string.autocut_processing_progress, progress)
                        }
                    }
                }
            }

            // Processing failed
            AutoCutThemesState.Loading -> {
                animatorSet?.cancelIfRunning()
                animatorSet = null
                binding.apply {
                    autocutLoadingGroup.visibility = View.GONE
                    presentingGroup.visibility = View.GONE
                    autocutLoadingBackground.visibility = View.VISIBLE
                    autoCutErrorGroup.visibility = View.VISIBLE
                    autocutBackView.visibility = View.VISIBLE
                    // The retry button restarts processing.
                    autocutErrorButton.setOneFireClickListener {
                        restartProcessing()
                    }
                }
                cancelProcessingJob()
            }

            // User make choice
            is AutoCutThemesState.Presenting -> {
                binding.apply {
                    autocutLoadingBackground.visibility = View.GONE
                    autocutLoadingGroup.visibility = View.GONE
                    autoCutErrorGroup.visibility = View.GONE
                    autocutBackView.visibility = View.GONE
                    presentingGroup.visibility = View.VISIBLE
                    // The warning subtitle stays visible only when the screen was opened from the
                    // editor.
                    if (!isOpenFromEditor) autocutWarningSubtitle.visibility = View.GONE
                }
                themesAdapter.submitList(state.autocutThemes)
                // Autoplay happens only when the screen is resumed. Otherwise onStart decides
                // whether to play.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    viewModel.play(isUser = true)
                }
                cancelProcessingJob()
            }

            // Restore saved state
            is AutoCutThemesState.Restoring -> {
                binding.apply {
                    autocutLoadingBackground.visibility = View.GONE
                    autocutLoadingGroup.visibility = View.GONE
                    autoCutErrorGroup.visibility = View.GONE
                    autocutBackView.visibility = View.GONE
                    presentingGroup.visibility = View.VISIBLE
                }
                // Unlike Presenting, a restored list is shown without starting playback.
                themesAdapter.submitList(state.autocutThemes)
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

    override fun onTryAgain() {
        Log.d(TAG, "Retry previous theme = ${viewModel.currentTheme}")
        // Does nothing if no theme has been applied yet.
        viewModel.currentTheme?.let { theme ->
            viewModel.applyThemeWithMusic(theme)
        }
    }

    override fun onDismissed() {
        Log.d(TAG, "Cancel downloading")
        viewModel.apply {
            // Cancelling the job stops the theme download. Clearing the reference marks that no
            // download is running.
            themeJob?.cancel()
            themeJob = null
        }
    }

    override fun onCancelledFromEditor() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred over the host context. If neither implements the
        // callback, it stays null, and Done outside the editor then does nothing after saving.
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
        // Cleared on detach so the host is not held after detaching.
        actionCallback = null
    }

    companion object {
        private const val TAG = "AutoCut"
        private const val ARG_VIDEO_LIST = "videoList"
        private const val ARG_IS_OPEN_FROM_EDITOR = "isOpenFromEditor"

        /**
         * Always use this factory. onCreate requires the video list argument, and a missing editor
         * flag reads as false.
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

    interface OnActionCallback {
        fun onAutoCutDone(videos: List<VideoRecordRange>)
    }
}
