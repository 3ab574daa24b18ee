/*
 * Lets the user build a question, quiz, poll or interest interaction over the video and add it to
 * the editor as an effect. onViewCreated takes the type from an existing effect or from the
 * editor's current selection, inflates the matching widget, seeds its params, and wires up either
 * the appearance pager or the interest suggestion list. Layout callbacks play a one-time entry
 * animation once window insets are known. Done hands success and error handlers to the widget, and
 * success snapshots it into a new effect. Both done and cancel end in finishEditing, and
 * isTransitioning blocks overlapping exits.
 */
package com.fenriro.sdk.veui.ui.interaction

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.ParcelUuid
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.anim.PermissionAndToastUtils
import com.fenriro.sdk.core.ext.anim.fadeAll
import com.fenriro.sdk.core.ext.anim.fadeBetween
import com.fenriro.sdk.core.ext.anim.playAnimatorsTogether
import com.fenriro.sdk.core.ext.anim.translateYBy
import com.fenriro.sdk.core.ext.nonNullLiveData
import com.fenriro.sdk.core.ext.setMargins
import com.fenriro.sdk.core.ext.setOneFireClickListener
import com.fenriro.sdk.core.ext.setOnInsetsListener
import gl.render.FloatArrayBuffer
import com.fenriro.sdk.core.ui.SdkBaseFragment
import com.fenriro.sdk.export.applyTransformToQuad
import com.fenriro.sdk.veui.animateScale
import com.fenriro.sdk.veui.concatArrays
import com.fenriro.sdk.veui.createCoordinatesParams
import com.fenriro.sdk.veui.domain.InteractionOnVideoType
import com.fenriro.sdk.veui.domain.InteractionParams
import com.fenriro.sdk.veui.domain.InteractionRole
import com.fenriro.sdk.veui.domain.InterestData
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.getInputMethodManager
import com.fenriro.sdk.veui.ui.AbstractEditEffectFragment
import app.effects.ui.InteractionParamsProvider
import com.fenriro.sdk.veui.ui.SuggestedInterestsAdapter
import com.fenriro.sdk.veui.ui.editor.EditorViewModel
import com.fenriro.sdk.veui.ui.widget.InteractionOnVideoCallback
import com.fenriro.sdk.veui.ui.widget.InterestView
import com.fenriro.sdk.veui.ui.widget.PollView
import com.fenriro.sdk.veui.ui.widget.QuestionView
import com.fenriro.sdk.veui.ui.widget.QuizView
import com.selrevel.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

/**
 * Serves as the widget's ready listener and the interest widget's query listener, so widget events
 * arrive back through onFlag and onText.
 */
class InteractionOnVideoFragment : AbstractEditEffectFragment(), FlagCallback, TextCallback {

    override val layoutResId: Int
        get() = R.layout.fragment_editor_interaction_on_video

    private val editorViewModel by sharedViewModel<EditorViewModel>()
    private val interactionViewModel by viewModel<InteractionOnVideoViewModel>()

    /**
     * Non-null only when the arguments carry a UUID that the editor resolves to an Interaction
     * effect, which means an existing effect is being edited. requireArguments throws if the
     * fragment was created without arguments.
     */
    private val previousEffect by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<ParcelUuid>("EXTRA_EFFECT_UUID")
            ?.let { editorViewModel.findEffect(it) } as? ObjectEffect.Interaction
    }

    override val insetViews: Sequence<View> = emptySequence()

    private lateinit var interactionOnVideoCallback: InteractionOnVideoCallback
    /**
     * Receives the bottom inset. getTopInset reads the lateinit lastWindowInsets and would throw
     * before the first insets arrive, so when none are stored yet the margin update and entry
     * animation wait for an insets listener to deliver them.
     */
    override val doAfterOnGlobalLayout: ((Int) -> Unit) = { y ->
        if (!::lastWindowInsets.isInitialized) {
            requireView().setOnInsetsListener { insets ->
                lastWindowInsets = insets
                updateBottomMargins(y)
            }
        } else {
            updateBottomMargins(y)
        }
    }

    /**
     * Lazy, so it must not be read before onViewCreated assigns interactionOnVideoCallback,
     * otherwise the lateinit access throws. The same holds for applyInterestAdapter.
     */
    private val applyDrawableAdapter by lazy(LazyThreadSafetyMode.NONE) { interactionOnVideoCallback is QuizView || interactionOnVideoCallback is QuestionView }

    private val applyInterestAdapter by lazy(LazyThreadSafetyMode.NONE) { interactionOnVideoCallback is InterestView }

    /**
     * Starts true so that the first updateBottomMargins call plays the entry animation, after
     * which it is flipped to false. While it is true, onFlag keeps the done button fully
     * transparent.
     */
    private var isLayoutReady = true
    /**
     * Set when a done or cancel exit starts and cleared at the end of finishEditing, so repeated
     * taps cannot start a second exit.
     */
    private var isTransitioning = false

    private lateinit var lastWindowInsets: WindowInsets

    private val appearanceProvider by inject<InteractionParamsProvider>()

    private val appearanceParams by lazy(LazyThreadSafetyMode.NONE) {
        appearanceProvider.getInteractionParams()
    }

    /**
     * All three sizes are pixel values. itemCount is the number of swatches that fit across the
     * screen, using integer division. For example, a width of 1080, padding of 48 and an item size
     * plus margin of 48 gives (1080-48)/48 = 21.
     */
    private val drawableAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val paddingDp = resources.getDimensionPixelSize(R.dimen.editor_text_viewpager_horizontal_padding) * 2
        val itemMarginDp = resources.getDimensionPixelSize(R.dimen.editor_text_color_min_item_margin) * 2
        val itemSizeDp = resources.getDimensionPixelSize(R.dimen.editor_text_color_item_size)
        val itemCount = (resources.displayMetrics.widthPixels - paddingDp) / (itemMarginDp + itemSizeDp)
        InteractionAppearanceAdapter(appearanceParams, itemCount).apply {
            // A picked appearance goes straight to the widget and does not pass through the
            // fragment's params.
            onColorPickerClicked = { interactionOnVideoCallback.setAppearanceParams(it) }
        }
    }

    private val suggestedInterestsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SuggestedInterestsAdapter().apply {
            // A tapped suggestion replaces the widget's params with an Interest built from that
            // item.
            onInterestClick = { interactionOnVideoCallback.setParams(InteractionParams.Interest(it)) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stores insets as early as possible so that later getTopInset calls have a value to read.
        requireView().setOnInsetsListener { insets -> lastWindowInsets = insets }
        Log.d("VEFragmentsFlow", "InteractionOnVideoFragment - onViewCreated")

        // An edited effect's own type takes priority over the editor's current selection. If both
        // are missing, the inflate below throws.
        val type = previousEffect?.interactionParams?.type
            ?: editorViewModel.interactionTypeLiveData.value?.content

        // The container is passed only for layout params, since attachToRoot is false. The view is
        // added at 160, after its params are set.
        val interactionView = PermissionAndToastUtils.layoutInflater(requireContext()).inflate(
            when (type) {
                InteractionOnVideoType.QUESTION -> R.layout.view_interaction_question
                InteractionOnVideoType.QUIZ -> R.layout.view_interaction_quiz
                InteractionOnVideoType.POLL -> R.layout.view_interaction_poll
                InteractionOnVideoType.INTEREST -> R.layout.view_interaction_interest
                else -> throw IllegalStateException("Invalid Interaction view type")
            },
            view.findViewById<FrameLayout>(R.id.editorInteractionViewContainer),
            false
        )

        // The root of each of the four layouts must implement InteractionOnVideoCallback, or this
        // cast throws ClassCastException.
        interactionOnVideoCallback = (interactionView as InteractionOnVideoCallback).apply {
            setUserRole(InteractionRole.AUTHOR)
            setOnInteractionReadyListener(this@InteractionOnVideoFragment)
        }

        // When editing, the existing params are reused. Otherwise question and quiz default to
        // appearance index 0, which throws if the provider returns an empty list. Poll uses its
        // defaults, and interest starts with empty data.
        val params = previousEffect?.interactionParams ?: when (type) {
            InteractionOnVideoType.QUESTION -> {
                InteractionParams.Question("", appearanceParams[DEFAULT_INDEX])
            }
            InteractionOnVideoType.QUIZ -> {
                InteractionParams.Quiz(appearance = appearanceParams[DEFAULT_INDEX])
            }
            InteractionOnVideoType.POLL -> {
                InteractionParams.Poll()
            }
            InteractionOnVideoType.INTEREST -> {
                InteractionParams.Interest(InterestData(""))
            }
            else -> throw IllegalStateException("Unknown interaction type")
        }

        interactionOnVideoCallback.setParams(params)

        view.findViewById<FrameLayout>(R.id.editorInteractionViewContainer).addView(interactionView)

        // Poll widgets match neither branch, so they get no bottom panel.
        when (val callback = interactionOnVideoCallback) {
            is QuestionView, is QuizView -> {
                view.findViewById<ViewPager>(R.id.editorInteractionDrawableViewPager).adapter = drawableAdapter
                // If the current appearance is not among the adapter's colors, indexOf yields -1
                // and that value is passed on as is.
                interactionOnVideoCallback.getParams().appearance?.let {
                    drawableAdapter.setSelectedPosition(drawableAdapter.colors.indexOf(it))
                }
            }
            is InterestView -> {
                callback.setQueryListener(this)
                // Only Success results replace the list, so any other result keeps the previous
                // suggestions on screen.
                interactionViewModel.interestsLiveData.nonNullLiveData().observeWith(viewLifecycleOwner) { interestData ->
                    if (interestData is InterestsResult.Success) {
                        suggestedInterestsAdapter.submitList(interestData.interests)
                    }
                }
                view.findViewById<RecyclerView>(R.id.interactionInterestRecyclerView).apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    hasFixedSize()
                    adapter = suggestedInterestsAdapter
                }
            }
        }

        val doneBtn = view.findViewById<TextView>(R.id.editorInteractionDoneBtn)
        // The widget decides whether its content is valid and calls back. Success runs only if no
        // exit is already in progress.
        doneBtn.setOneFireClickListener {
            interactionOnVideoCallback.setInteractionCallbacks(
                onSuccess = {
                    if (!isTransitioning) {
                        isTransitioning = true
                        // post delays playReadyAnimation until a later main-thread message, after
                        // show() returns. drawToBitmap throws on a view that has not been laid
                        // out.
                        interactionOnVideoCallback.show()
                        requireView().findViewById<ConstraintLayout>(R.id.editorRootView)
                            .post { playReadyAnimation() }
                    }
                },
                onError = { message ->
                    context?.let { PermissionAndToastUtils.showTopToast(it, message, doneBtn.height) }

                    ObjectAnimator
                        .ofFloat(
                            requireView().findViewById<FrameLayout>(R.id.editorInteractionViewContainer),
                            View.ROTATION,
                            0f,
                            -10f,
                            +10f,
                            0f
                        ).apply {
                            interpolator = DecelerateInterpolator()
                            duration = resources.getInteger(R.integer.interaction_invalid_animation_duration).toLong()
                        }.start()
                }
            )
        }

        val cancelBtn = view.findViewById<TextView>(R.id.editorInteractionCancelBtn)
        // Shrinks and fades out the container together with the exit animators, all over 250 ms.
        // The container is hidden only when the animation ends, and then finishEditing closes the
        // screen.
        cancelBtn.setOneFireClickListener {
            if (!isTransitioning) {
                isTransitioning = true
                playAnimatorsTogether(
                    *(arrayOf(
                        animateScale(
                            view.findViewById(
                                R.id.editorInteractionViewContainer
                            ), 0f
                        ),
                        fadeBetween(
                            view.findViewById(
                                R.id.editorInteractionViewContainer
                            ),
                            1f,
                            0f
                        )
                    ) + createExitAnimators()),
                    duration = 250L,
                    doAfterEnd = {
                        view.findViewById<FrameLayout>(R.id.editorInteractionViewContainer).visibility =
                            View.GONE
                        finishEditing()
                    },
                )
            }
        }

        interactionOnVideoCallback.onSetupFinished()
    }

    /**
     * Used by both done and cancel. It hides only the panel that matches the widget type, hides
     * both top buttons, and sends a back press that backPressedCallback handles. isTransitioning
     * is reset last.
     */
    private fun finishEditing() {
        if (applyDrawableAdapter) {
            requireView().findViewById<ViewPager>(R.id.editorInteractionDrawableViewPager).visibility = View.GONE
        }
        if (applyInterestAdapter) {
            requireView().findViewById<RecyclerView>(R.id.interactionInterestRecyclerView).visibility = View.GONE
        }
        topViewsToAnimate.forEach { it.visibility = View.GONE }
        requireActivity().onBackPressed()
        isTransitioning = false
    }

    /**
     * Holds the cancel and done buttons. They are looked up on first use, which must happen while
     * the view exists.
     */
    private val topViewsToAnimate by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            requireView().findViewById<TextView>(
                R.id.editorInteractionCancelBtn
            ),
            requireView().findViewById<TextView>(
                R.id.editorInteractionDoneBtn
            )
        )
    }

    /**
     * A new non-poll interaction starts with the done button at half alpha, while edits and polls
     * start fully opaque. This matches the invalid and valid alphas used in onFlag.
     */
    private val doneBtnAlpha by lazy(LazyThreadSafetyMode.NONE) {
        if (previousEffect == null && interactionOnVideoCallback !is PollView) 0.5f else 1f
    }

    /**
     * Both panels get their margin, whichever one is actually used. For example, a dimension of 16
     * plus an inset of 300 gives a bottom margin of 316.
     */
    private fun updateBottomMargins(bottomInset: Int) {
        arrayOf(
            requireView().findViewById<ViewPager>(R.id.editorInteractionDrawableViewPager),
            requireView().findViewById<RecyclerView>(R.id.interactionInterestRecyclerView)
        ).forEach {
            it.setMargins(
                bottom = it.resources.getDimensionPixelSize(R.dimen.interaction_bottom_margin) + bottomInset
            )
        }
        // The entry animation plays only on the first call. Later layout passes only adjust
        // margins.
        if (isLayoutReady) {
            val topInset = getTopInset()
            // The container scales to 1 and fades in, both buttons fade in (done only up to
            // doneBtnAlpha), and the top buttons are shifted by topInset. Each bottom panel's
            // fade-in and -topInset shift are passed to concatArrays along with its type flag.
            // createExitAnimators uses the opposite signs.
            playAnimatorsTogether(
                *(
                    listOf(
                        animateScale(
                            requireView().findViewById(
                                R.id.editorInteractionViewContainer
                            ),
                            1f
                        ),
                        fadeBetween(
                            requireView().findViewById(
                                R.id.editorInteractionViewContainer
                            ),
                            0f,
                            1f
                        ),
                        fadeBetween(
                            requireView().findViewById(
                                R.id.editorInteractionCancelBtn
                            ),
                            0f,
                            1f
                        ),
                        fadeBetween(
                            requireView().findViewById(
                                R.id.editorInteractionDoneBtn
                            ),
                            0f,
                            doneBtnAlpha
                        )
                    ) + topViewsToAnimate.map {
                        translateYBy(
                            it,
                            topInset
                        )
                    }
                    ).toTypedArray()
                    .concatArrays(
                        applyDrawableAdapter,
                        fadeBetween(
                            requireView().findViewById(
                                R.id.editorInteractionDrawableViewPager
                            ),
                            0f,
                            1f
                        ),
                        translateYBy(
                            requireView().findViewById(
                                R.id.editorInteractionDrawableViewPager
                            ),
                            -topInset
                        )
                    )
                    .concatArrays(
                        applyInterestAdapter,
                        fadeBetween(
                            requireView().findViewById(
                                R.id.interactionInterestRecyclerView
                            ),
                            0f,
                            1f
                        ),
                        translateYBy(
                            requireView().findViewById(
                                R.id.interactionInterestRecyclerView
                            ),
                            -topInset
                        )
                    ),
                duration = 250L,
                doBeforeStart = {
                    requireView().findViewById<FrameLayout>(R.id.editorInteractionViewContainer).apply { visibility = View.VISIBLE }
                    if (applyDrawableAdapter) {
                        requireView().findViewById<ViewPager>(R.id.editorInteractionDrawableViewPager).apply { visibility = View.VISIBLE }
                    }
                    if (applyInterestAdapter) {
                        requireView().findViewById<RecyclerView>(R.id.interactionInterestRecyclerView).apply { visibility = View.VISIBLE }
                    }
                    topViewsToAnimate.forEach { it.visibility = View.VISIBLE }
                },
                interpolator = OvershootInterpolator()
            )
            // Flips true to false, so this block never runs again for this fragment. From then on
            // onFlag reports the real validity.
            isLayoutReady = !isLayoutReady
        }
    }

    /**
     * Mirrors the entry: the top buttons fade to 0 and shift by -topInset, and the used panel
     * fades out and shifts by +topInset.
     */
    private fun createExitAnimators(): Array<ValueAnimator> {
        val topInset = getTopInset()
        return (fadeAll(topViewsToAnimate, 0f) + topViewsToAnimate.map { translateYBy(it, -topInset) }.toTypedArray())
                .concatArrays(
                    applyDrawableAdapter,
                    fadeBetween(
                        requireView().findViewById(
                            R.id.editorInteractionDrawableViewPager
                        ),
                        1f,
                        0f
                    ),
                    translateYBy(
                        requireView().findViewById(
                            R.id.editorInteractionDrawableViewPager
                        ),
                        topInset
                    )
                )
                .concatArrays(
                    applyInterestAdapter,
                    fadeBetween(
                        requireView().findViewById(
                            R.id.interactionInterestRecyclerView
                        ),
                        1f,
                        0f
                    ),
                    translateYBy(
                        requireView().findViewById(
                            R.id.interactionInterestRecyclerView
                        ),
                        topInset
                    )
                )
    }

    /**
     * Reads the lateinit lastWindowInsets, so it throws if no insets have been delivered yet.
     */
    private fun getTopInset() =
        lastWindowInsets.systemWindowInsetTop.toFloat()

    // Captures the interaction view as a bitmap and adds it to the editor as a new effect
    private fun playReadyAnimation() {
        // When editing, the existing effect is passed to selectEffect first. The new effect built
        // below always gets a fresh random UUID rather than the old one.
        previousEffect?.let { editorViewModel.selectEffect(data = it, isDraggable = false) }
        with(editorViewModel) {
            // The container's position within its parent is the effect's on-screen origin, for
            // both the coordinates and the quad.
            val x = requireView().findViewById<FrameLayout>(R.id.editorInteractionViewContainer).x
            val y = requireView().findViewById<FrameLayout>(R.id.editorInteractionViewContainer).y
            val originalBitmap = (interactionOnVideoCallback as View).drawToBitmap()
            val interactionParams = interactionOnVideoCallback.getParams()
            val coordinates = createCoordinatesParams(
                x,
                y,
                originalBitmap.width,
                originalBitmap.height,
                getCanvasSize()
            )
            val quad = FloatArrayBuffer()
            // An unknown duration becomes 0. The effect spans from 0 to the full duration, so it
            // covers the whole clip.
            val duration = durationLiveData.value ?: 0
            val newEffectItem = ObjectEffect.Interaction(
                uuid = ParcelUuid(UUID.randomUUID()),
                start = 0,
                end = duration.toLong(),
                typeId = 0,
                coordinates = coordinates,
                startTimestamp = System.currentTimeMillis(),
                interactionParams = interactionParams,
                originalBitmap = originalBitmap
            )
            applyTransformToQuad(
                quad,
                x,
                y,
                coordinates.width,
                coordinates.height,
                coordinates.scale,
                coordinates.rotation,
                transformMatrix
            )
            // Appends to the current set, or starts a new one-element set when there is none.
            // Setting value directly requires the main thread, which the posted call provides.
            effectsLiveData.apply { value = value?.plus(newEffectItem) ?: setOf(newEffectItem) }
            // The UI state is rebuilt only when updates are not blocked. hasOverlays is true once
            // any effect exists, and the new one has just been added. Poll inputs are enabled only
            // outside the full flow.
            if (!isUpdateBlocked.get()) {
                uiStateLiveData.value = with(editorViewModel) {
                    EditorViewModel.UiState(
                        hasAudio = settings.hasAudio(),
                        isEffectsEnabled = settings.isStickersEnabled(),
                        isCaptionsEnabled = settings.isCaptionsEnabled(),
                        isVideoClipsEnabled = settings.isDrawEnabled(),
                        hasOverlays = getEffectsList().isNotEmpty() || settings.hasOverlays(),
                        isMusicEnabled = settings.isMusicEnabled(),
                        isTextsEnabled = settings.isTextEnabled(),
                        isTimeRangeEnabled = isRangeEnabled(),
                        isImageClipsEnabled = settings.isBlurEnabled(),
                        isPollInputsEnabled = settings.isPollEnabled() && !isFullFlow(),
                        isFullFlowUiState = isFullFlow(),
                        isTimelineEmpty = isTimelineEmpty()
                    )
                }
            }
            // Closes the screen the same way cancel does, once the effect is in place.
            finishEditing()
        }
    }

    /**
     * Enabled from creation, so it handles every back press, including the one that finishEditing
     * sends. It tells the fragment tagged "EditorFragment" that its views are ready, then pops
     * this fragment. The cast throws if that tag is missing.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (parentFragmentManager.findFragmentByTag("EditorFragment") as SdkBaseFragment).onViewsReady()
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Alpha stays 0 until the entry animation has run. After that it is 1 when the widget reports
     * valid input and 0.5 when it does not.
     */
    override fun onFlag(isValid: Boolean) {
        with(requireView().findViewById<TextView>(R.id.editorInteractionDoneBtn)) { alpha = if (isLayoutReady) 0f else if (isValid) 1f else 0.5f }
    }

    /**
     * Queries from the interest widget go to the view model, and results come back through
     * interestsLiveData, which is observed in onViewCreated.
     */
    override fun onText(query: String?) {
        interactionViewModel.processQuery(query)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle, so the dispatcher drops it when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onStart() {
        super.onStart()
        Log.d("VEFragmentsFlow", "InteractionOnVideoFragment - onStart")
        // Requests the soft keyboard each time the fragment starts, so text entry is ready at
        // once.
        context?.getInputMethodManager()?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    override fun onStop() {
        super.onStop()
        Log.d("VEFragmentsFlow", "InteractionOnVideoFragment - onStop")
        // Hides the keyboard using the view's window token. The view may be null here, in which
        // case a null token is passed.
        context?.getInputMethodManager()?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    companion object {
        /**
         * Index into appearanceParams for the default look of new question and quiz interactions.
         */
        const val DEFAULT_INDEX = 0
    }
}
