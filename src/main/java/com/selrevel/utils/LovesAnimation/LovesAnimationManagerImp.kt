/*
 * Drives the "loves" reaction UI: a button whose taps and long presses go to listener objects,
 * three tier containers (100, 500, 1000) that fade in and out through ViewPropertyAnimator, and
 * Lottie views that play one-shot assets and hide themselves when done. Per-item state lives in
 * the LovesEventStore under loveIndex. Handlers read the event there, write a new one (usually
 * ShownEvent), and then reveal, hide or refresh the containers. Motion for each tier comes from
 * FeatureConfig.featureParams, with a refresh flag for the alternate variant. The exact scaleX of
 * love100Container also acts as state: it is compared with 0.5, 1.0 and 1.01 to decide whether
 * containers may be revealed or hidden.
 */
package com.selrevel.utils.LovesAnimation

import android.animation.Animator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.loves.animation.FeatureConfig
import app.loves.animation.LovesAnimationController
import app.loves.animation.LovesAnimationFeatureParams
import app.loves.animation.LovesAnimationHideRunnable
import app.loves.animation.LovesAnimationPlayClickListener
import app.loves.animation.LovesAnimationLongClickListener
import app.loves.animation.LovesAnimationResetClickListener
import app.loves.animation.LovesAnimationRetryClickListener
import app.loves.animation.LovesAnimationStartFastRunnable
import app.loves.animation.LovesAnimationStartRunnable
import app.loves.animation.LovesAnimationToggleClickListener
import app.loves.animation.LovesAnimationZeroStateRunnable
import app.loves.animation.LovesAnimatorListener
import app.loves.animation.LovesEvent
import app.loves.animation.LovesEventStore
import androidx.core.view.isVisible
import app.anim.makeInvisible
import app.anim.show
import com.airbnb.lottie.LottieAnimationView

/**
 * Most container logic needs stateListener. When it is null, the eligibility checks return false,
 * and hideContainers, refreshContainers, initAnimation, onLongClick, refreshView and resumeLove do
 * nothing. When initOnCreate is false, the owner must call setupClickListeners before the button
 * and containers get any listeners.
 */
class LovesAnimationManagerImp(
    private val loveButtonView: View,
    private val love100Container: View,
    private val love1000Container: View,
    private val love500Container: View,
    private val lottieLoveMultilove: LottieAnimationView,
    private val lottieLoveSingleLoveArray: ArrayList<LottieAnimationView>? = null,
    private val lovesFeatureType: FeatureConfig,
    private val callbacks: LovesAnimationController,
    val stateListener: LovesEventStore? = null,
    private val initOnCreate: Boolean = true,
    private val secondaryLottieView: LottieAnimationView? = null,
    private val receivedLoveViews: ArrayList<LottieAnimationView>? = null,
    var loveIndex: Int = -1
) : LovesAnimationManager {

    /**
     * True while the 100 tier's fade-in from revealContainers runs, as set by
     * VisibilityFlagListener. resumeLove does nothing while any of the three flags is true.
     */
    var animating100: Boolean = false
    var animating500: Boolean = false
    var animating1000: Boolean = false
    /**
     * Lottie asset names picked at random for single and received loves. init always replaces this
     * initial list.
     */
    private var lottieArrayResources: ArrayList<String> = arrayListOf(
        "Love_L_1.json",
        "Love_R_1.json",
        "Love_L_2.json",
        "Love_R_2.json",
        "Love_center_high.json",
        "Love_center_low.json"
    )
    /**
     * Positions into lottieArrayResources, from which playSingleLove draws one with random().
     * random() throws on an empty list, so the rebuilt list must stay non-empty, which both
     * resource sets satisfy.
     */
    private var singleIndexList: List<Int> = mutableListOf(0, 1, 2, 3, 4)
    /**
     * Same role for playReceivedLove.
     */
    private var receivedIndexList: List<Int> = mutableListOf(0, 1, 2, 3, 4)

    init {
        // Rooms uses its own three-animation resource set
        lottieArrayResources = if (lovesFeatureType is FeatureConfig.FeatureRooms) {
            arrayListOf("love_left.json", "love_center.json", "love_right.json")
        } else {
            arrayListOf(
                "Love_L_1.json",
                "Love_R_1.json",
                "Love_L_2.json",
                "Love_R_2.json",
                "Love_center_high.json",
                "Love_center_low.json"
            )
        }
        if (initOnCreate) {
            setupClickListeners()
        }
        // Rebuilt here, after the resource list is chosen, so random picks stay in range: rooms
        // gives [0, 1, 2] and the other types give [0..5]. The initial 0..4 lists would never pick
        // the sixth file.
        singleIndexList = List(lottieArrayResources.size) { it }
        receivedIndexList = List(lottieArrayResources.size) { it }
    }

    /**
     * Sets one scale on all three containers. The 0.5 default is the starting size for fade-ins,
     * and initAnimation treats love100Container at exactly 0.5 as the state in which revealing is
     * allowed.
     */
    private fun scaleContainers(
        scale: Float = 0.5f
    ) {
        love100Container.scaleX = scale
        love100Container.scaleY = scale
        love500Container.scaleX = scale
        love500Container.scaleY = scale
        love1000Container.scaleX = scale
        love1000Container.scaleY = scale
    }

    /**
     * Plays an asset on the given view only when that view is idle. setAnimation runs either way,
     * but show, the HideOnEndListener and playAnimation happen only when a new run starts. Each
     * started run therefore adds one listener, which detaches itself on end or cancel.
     */
    fun loadAnimation(
        lottieAnimationView: LottieAnimationView,
        animationUrl: String
    ) {
        lottieAnimationView.setAnimation(animationUrl)
        if (!lottieAnimationView.isAnimating) {
            lottieAnimationView.show()
            lottieAnimationView.addAnimatorListener(HideOnEndListener(lottieAnimationView))
            lottieAnimationView.playAnimation()
        }
    }

    /**
     * Same one-shot play as loadAnimation, fixed to the multi-love view. It is used for the tier
     * assets and as the fallback when no single-love views exist.
     */
    fun playMultiLove(animationUrl: String) {
        val animationView = lottieLoveMultilove
        animationView.setAnimation(animationUrl)
        if (!animationView.isAnimating) {
            animationView.show()
            animationView.addAnimatorListener(HideOnEndListener(animationView))
            animationView.playAnimation()
        }
    }

    /**
     * Same one-shot play on secondaryLottieView; it does nothing when that view was not supplied.
     */
    fun playOptionalLove(animationUrl: String) {
        val view = secondaryLottieView
        if (view != null) {
            view.setAnimation(animationUrl)
            if (!view.isAnimating) {
                view.show()
                view.addAnimatorListener(HideOnEndListener(view))
                view.playAnimation()
            }
        }
    }

    /**
     * Either path leaves loveIndex equal to index. The early return only skips writing an
     * identical value other than -1.
     */
    override fun updateLoveIndex(index: Int) {
        if (index != -1 && index == loveIndex) {
            return
        }
        loveIndex = index
    }

    /**
     * Acts only while callbacks.isPaused() is true. The event count is read before putEvent, so
     * removeEventAt uses the count from before this change. Events other than HiddenEvent and
     * OnOpenedBigLoves are ignored.
     */
    override fun onLongClick() {
        if (!callbacks.isPaused()) return
        stateListener?.let { eventStore ->
            val i = eventStore.getEventCount()
            when (eventStore.getEventAt(loveIndex)) {
                is LovesEvent.HiddenEvent -> {
                    eventStore.putEvent(loveIndex, LovesEvent.NoneEvent)
                    eventStore.removeEventAt(i)
                    // The reveal happens only when love500Container is not VISIBLE and
                    // love100Container is at scale 1.0. Otherwise the empty callback runs and the
                    // item stays as NoneEvent with the containers untouched.
                    revealContainers(
                        love500Container.visibility != View.VISIBLE &&
                                love100Container.scaleX == 1.0f
                    ) {}
                }

                is LovesEvent.OnOpenedBigLoves -> {
                    eventStore.putEvent(loveIndex, LovesEvent.ShownEvent)
                    hideContainers()
                    eventStore.removeEventAt(i)
                }

                else -> {}
            }
        }
    }

    /**
     * When shouldReveal is false, only onConditionFalse runs. Otherwise all three containers are
     * made VISIBLE and shrunk to 0.5 first. The fade-in's scaleX/scaleY are absolute targets while
     * xBy/yBy are relative offsets, so each fade grows from that size and moves from the current
     * position. Each tier gets its own featureParams and the amount that VisibilityFlagListener
     * maps to a flag.
     */
    fun revealContainers(shouldReveal: Boolean, onConditionFalse: () -> Unit) {
        if (!shouldReveal) return onConditionFalse()
        love100Container.visibility = View.VISIBLE
        love500Container.visibility = View.VISIBLE
        love1000Container.visibility = View.VISIBLE
        scaleContainers()
        fadeInWithListener(
            love100Container,
            lovesFeatureType.featureParams(100),
            100
        )
        fadeInWithListener(love500Container,
            lovesFeatureType.featureParams(500), 500
        )
        fadeInWithListener(love1000Container, lovesFeatureType.featureParams(1000), 1000
        )
    }

    /**
     * Animates a view to its settle pose: alpha to shownAlpha over hideDuration, a relative settle
     * translation and an absolute settle scale, decelerating, then
     * LovesAnimationZeroStateRunnable. show() is called right after start().
     */
    fun startAnimation(
        view: View,
        y: LovesAnimationFeatureParams
    ) {
        view.animate().alpha(y.shownAlpha).setDuration(y.hideDuration).withEndAction(
            LovesAnimationZeroStateRunnable(this)
        ).xBy(y.settleTranslationX)
            .yBy(y.settleTranslationY).scaleX(y.settleScaleX).scaleY(
                y.settleScaleY
            )
            .setInterpolator(DecelerateInterpolator()).start()
        view.show()
    }

    /**
     * Fades the containers out only when one of the six eligibility checks holds. That needs
     * stateListener present, love100Container.scaleX exactly 1.01, ShownEvent at loveIndex, and
     * the feature type that check names. Example: a Posts feature with ShownEvent but scaleX 1.0
     * fails every check, so nothing moves. The tiers start in order 1000, 500, 100, each with its
     * default params.
     */
    override fun hideContainers() {
        stateListener?.let {
            if (isTypeEEligible() || isTypeDEligible() || isTypeBEligible() || isTypeFEligible() || isTypeAEligible() || isTypeCEligible()) {
                fadeOutAccelerate(
                    love1000Container,
                    lovesFeatureType.featureParams(1000)
                )
                fadeOutAccelerate(
                    love500Container,
                    lovesFeatureType.featureParams(500)
                )
                fadeOutAccelerate(
                    love100Container,
                    lovesFeatureType.featureParams(100)
                )
            }
        }
    }

    /**
     * Same gate as hideContainers. It uses the refresh params (no visible animation) instead of the default
     * params.
     */
    fun refreshContainers() {
        stateListener?.let {
            if (isTypeEEligible() || isTypeDEligible() || isTypeBEligible() || isTypeFEligible() || isTypeAEligible() || isTypeCEligible()) {
                fadeOutAccelerate(
                    love1000Container,
                    lovesFeatureType.featureParams(1000, true)
                )
                fadeOutAccelerate(
                    love500Container,
                    lovesFeatureType.featureParams(500, true)
                )
                fadeOutAccelerate(
                    love100Container,
                    lovesFeatureType.featureParams(100, true)
                )
            }
        }
    }

    /**
     * Moves a container to its hidden pose with accelerating motion: hiddenAlpha over
     * hideDuration, a relative hide translation and an absolute hide scale. withEndAction runs
     * LovesAnimationHideRunnable only if the fade ends normally, not if a later animate() on the
     * view cancels it. No listener is set here, so the view's single ViewPropertyAnimator keeps
     * whichever listener the last fade-in set.
     */
    private fun fadeOutAccelerate(
        view: View,
        y: LovesAnimationFeatureParams
    ) {
        view.animate().alpha(y.hiddenAlpha).setDuration(y.hideDuration).withEndAction(
            LovesAnimationHideRunnable(this, view)
        ).xBy(y.hideTranslationX)
            .yBy(y.hideTranslationY).scaleX(y.hideScaleX).scaleY(
                y.hideScaleY
            )
            .setInterpolator(AccelerateInterpolator()).start()
    }

    /**
     * Fade-in used by revealContainers: shownAlpha over showDuration, a relative show translation
     * and an absolute show scale, accelerating, then LovesAnimationStartRunnable.
     * VisibilityFlagListener turns the tier's flag on at start and off at end or cancel. It stays
     * on this view's animator for later runs until another setListener replaces it.
     */
    private fun fadeInWithListener(
        view: View,
        y: LovesAnimationFeatureParams,
        loveAmount: Int,
    ) {
        view.animate().alpha(y.shownAlpha).setDuration(y.showDuration).withEndAction(
            LovesAnimationStartRunnable(this, view, y)
        ).xBy(y.showTranslationX)
            .yBy(y.showTranslationY).scaleX(y.showScaleX).scaleY(
                y.showScaleY
            )
            .setInterpolator(AccelerateInterpolator())
            .setListener(VisibilityFlagListener(loveAmount, this)).start()
    }

    /**
     * Refresh-path counterpart of fadeInWithListener, used by refreshView, with the same pose
     * fields. Its end action is LovesAnimationStartFastRunnable, and LovesAnimatorListener
     * replaces any VisibilityFlagListener on the view. Adding 0.0f leaves the offsets unchanged.
     */
    private fun fadeInAnimate(
        view: View,
        y: LovesAnimationFeatureParams,
        loveAmount: Int,
    ) {
        view.animate().alpha(y.shownAlpha).setDuration(y.showDuration)
            .withEndAction(
                LovesAnimationStartFastRunnable(this, view, y)
            ).xBy(0.0f + y.showTranslationX)
            .yBy(0.0f + y.showTranslationY)
            .scaleX(y.showScaleX).scaleY(y.showScaleY)
            .setInterpolator(AccelerateInterpolator())
            .setListener(LovesAnimatorListener(loveAmount, this))
            .start()
    }

    /**
     * Story variant of the hide gate. The five sibling checks differ only in the FeatureConfig
     * subtype. All compare love100Container.scaleX with the exact float 1.01, so a container at
     * 1.0 or 0.5 never qualifies.
     */
    fun isTypeFEligible(): Boolean {
        val eventStore = stateListener
        return eventStore != null && love100Container.scaleX == 1.01f &&
                lovesFeatureType is FeatureConfig.FeatureStory && eventStore.getEventAt(loveIndex) is LovesEvent.ShownEvent
    }

    /**
     * Each setter replaces that view's previous listener, so calling this again re-binds rather
     * than stacks. Every listener receives this manager.
     */
    override fun setupClickListeners() {
        loveButtonView.setOnClickListener(
            LovesAnimationPlayClickListener(
                this
            )
        )
        loveButtonView.setOnLongClickListener(
            LovesAnimationLongClickListener(
                this
            )
        )
        love1000Container.setOnClickListener(
            LovesAnimationRetryClickListener(
                this
            )
        )
        love100Container.setOnClickListener(
            LovesAnimationResetClickListener(
                this
            )
        )
        love500Container.setOnClickListener(
            LovesAnimationToggleClickListener(
                this
            )
        )
    }

    /**
     * Marks the item shown before hiding, so the event part of the hide gate passes, though the
     * scale part must still hold. The tier asset plays only if callbacks.isPlaying(100).
     * removeEventAt gets the store's count as read after the put.
     */
    override fun onLove100() {
        stateListener?.putEvent(loveIndex, LovesEvent.ShownEvent)
        hideContainers()
        if (callbacks.isPlaying(100)) {
            playMultiLove("loves100.json")
        }
        stateListener?.let { it.removeEventAt(it.getEventCount()) }
    }

    /**
     * Same flow as onLove100, with the 500 asset and isPlaying(500).
     */
    override fun onLove500() {
        stateListener?.putEvent(loveIndex, LovesEvent.ShownEvent)
        hideContainers()
        if (callbacks.isPlaying(500)) {
            playMultiLove("loves500.json")
        }
        stateListener?.let { it.removeEventAt(it.getEventCount()) }
    }

    /**
     * Tier assets on the optional view. This and the 500 and 1000 variants do nothing without
     * secondaryLottieView.
     */
    override fun playOptionalLove100() {
        playOptionalLove("loves100.json")
    }

    override fun playOptionalLove500() {
        playOptionalLove("loves500.json")
    }

    override fun playOptionalLove1000() {
        playOptionalLove("loves1000.json")
    }

    /**
     * Falls back to love1.json on the multi-love view when no single-love views were given.
     * Otherwise a random asset plays on the view at callbacks.index. This method never advances
     * the index; it only wraps it to 0 after the last view. Example: with 3 views, index 2 gives 2
     * >= 2 and resets to 0, while index 1 calls pauseAll instead.
     */
    fun playSingleLove() {
        val currentList = lottieLoveSingleLoveArray
        if (currentList.isNullOrEmpty()) {
            playMultiLove("love1.json")
            return
        }

        val singleLoveIndex = singleIndexList.random()
        // Precondition: callbacks.index must be a valid position in currentList. It is not
        // bounds-checked here.
        val animationView = currentList[callbacks.index]
        loadAnimation(animationView, lottieArrayResources[singleLoveIndex])
        if (currentList.isEmpty() || callbacks.index >= currentList.size - 1) {
            callbacks.index = 0
        } else {
            callbacks.pauseAll()
        }
    }

    /**
     * Same pattern as playSingleLove over receivedLoveViews, with the position taken from
     * callbacks.getActiveCount(), which is not bounds-checked. There is no fallback: with no views
     * it returns at once. At the last view (e.g. count 4 of 5) it calls playAt(0); earlier
     * positions call stopAll.
     */
    override fun playReceivedLove() {
        val currentList = receivedLoveViews
        if (currentList.isNullOrEmpty()) return

        val receivedLoveIndex = receivedIndexList.random()
        val animationView = currentList[callbacks.getActiveCount()]

        loadAnimation(animationView, lottieArrayResources[receivedLoveIndex])

        if (currentList.isEmpty() || callbacks.getActiveCount() >= currentList.size - 1) {
            callbacks.playAt(0)
        } else {
            callbacks.stopAll()
        }
    }

    /**
     * Reveals the containers when the event at loveIndex is ShownEvent and love100Container is at
     * exactly 0.5 scale. Any other case falls to hideContainers, whose own gate may still leave
     * them alone.
     */
    override fun initAnimation() {
        stateListener?.let {
            revealContainers((it.getEventAt(loveIndex) is LovesEvent.ShownEvent) && (love100Container.scaleX == 0.5f)) {
                hideContainers()
            }
        }
    }

    override fun onLove1000() {
        stateListener?.putEvent(loveIndex, LovesEvent.ShownEvent)
        hideContainers()
        if (callbacks.isPlaying(1000)) {
            playMultiLove("loves1000.json")
        }
        stateListener?.let { it.removeEventAt(it.getEventCount()) }
    }

    /**
     * With no stateListener the event is null and nothing happens. HiddenEvent is matched by
     * equality rather than with is. When love500Container is visible, the item is marked shown and
     * the refresh fade-out runs. A running multi-love animation is cancelled either way.
     */
    override fun refreshView() {
        when (val event = stateListener?.getEventAt(loveIndex)) {
            LovesEvent.HiddenEvent -> {
                if (love500Container.isVisible) {
                    stateListener?.putEvent(loveIndex, LovesEvent.ShownEvent)
                    refreshContainers()
                }
                if (lottieLoveMultilove.isAnimating) {
                    lottieLoveMultilove.cancelAnimation()
                }
            }

            is LovesEvent.OnOpenedBigLoves -> {
                if (!love500Container.isVisible) {
                    // The outer check already guarantees love500Container is not VISIBLE, so the
                    // choice rests on love100Container.scaleX being exactly 1.0. At 1.0 the
                    // containers are re-shown from 0.5 scale with the refresh fade-in. At any
                    // other scale the item is marked shown and the refresh fade-out runs.
                    if (love500Container.visibility != View.VISIBLE && love100Container.scaleX == 1.0f) {
                        love100Container.visibility = View.VISIBLE
                        love500Container.visibility = View.VISIBLE
                        love1000Container.visibility = View.VISIBLE
                        scaleContainers()
                        fadeInAnimate(
                            love100Container, lovesFeatureType.featureParams(100, true), 100
                        )
                        fadeInAnimate(
                            love500Container, lovesFeatureType.featureParams(500, true), 500
                        )
                        fadeInAnimate(
                            love1000Container, lovesFeatureType.featureParams(1000, true), 1000
                        )
                    } else {
                        stateListener?.putEvent(loveIndex, LovesEvent.ShownEvent)
                        refreshContainers()
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Does nothing while any tier fade-in is still flagged. Shown and hidden items play a single
     * love only if callbacks.isPlaying(1). NoneEvent and OnOpenedBigLoves items are marked shown
     * and hidden, and removeEventAt gets the count read after the put.
     */
    override fun resumeLove() {
        if (!animating100 && !animating500 && !animating1000) {
            stateListener?.run {
                when (getEventAt(loveIndex)) {
                    is LovesEvent.ShownEvent ->
                        if (callbacks.isPlaying(1)) playSingleLove()

                    is LovesEvent.HiddenEvent ->
                        if (callbacks.isPlaying(1)) playSingleLove()

                    is LovesEvent.NoneEvent,
                    is LovesEvent.OnOpenedBigLoves -> {
                        putEvent(loveIndex, LovesEvent.ShownEvent)
                        hideContainers()
                        removeEventAt(getEventCount())
                    }

                    else -> {}
                }
            }
        }
    }

    fun isTypeAEligible(): Boolean {
        val eventStore = stateListener
        return eventStore != null && love100Container.scaleX == 1.01f &&
                lovesFeatureType is FeatureConfig.FeatureGalreBex && eventStore.getEventAt(loveIndex) is LovesEvent.ShownEvent
    }

    fun isTypeBEligible(): Boolean {
        val eventStore = stateListener
        return eventStore != null && love100Container.scaleX == 1.01f &&
                lovesFeatureType is FeatureConfig.FeatureMisabex && eventStore.getEventAt(loveIndex) is LovesEvent.ShownEvent
    }

    fun isTypeCEligible(): Boolean {
        val eventStore = stateListener
        return eventStore != null && love100Container.scaleX == 1.01f &&
                lovesFeatureType is FeatureConfig.FeatureLive && eventStore.getEventAt(loveIndex) is LovesEvent.ShownEvent
    }

    fun isTypeDEligible(): Boolean {
        val eventStore = stateListener
        return eventStore != null && love100Container.scaleX == 1.01f &&
                lovesFeatureType is FeatureConfig.FeaturePosts && eventStore.getEventAt(loveIndex) is LovesEvent.ShownEvent
    }

    fun isTypeEEligible(): Boolean {
        val eventStore = stateListener
        return eventStore != null && love100Container.scaleX == 1.01f &&
                lovesFeatureType is FeatureConfig.FeatureRooms && eventStore.getEventAt(loveIndex) is LovesEvent.ShownEvent
    }

    /**
     * Maps a tier amount to its animating flag: start sets it, and end and cancel clear it.
     * Amounts other than 100, 500 and 1000 change nothing. Clearing in both callbacks is harmless,
     * since Animator also reports end after a cancel.
     */
    class VisibilityFlagListener(
        private val loveAmount: Int, private val manager: LovesAnimationManagerImp
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            when (loveAmount) {
                100 -> {
                    manager.animating100 = true
                }

                500 -> {
                    manager.animating500 = true
                }

                1000 -> {
                    manager.animating1000 = true
                }
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            when (loveAmount) {
                100 -> {
                    manager.animating100 = false
                }

                500 -> {
                    manager.animating500 = false
                }

                1000 -> {
                    manager.animating1000 = false
                }
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            when (loveAmount) {
                100 -> {
                    manager.animating100 = false
                }

                500 -> {
                    manager.animating500 = false
                }

                1000 -> {
                    manager.animating1000 = false
                }
            }
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Hides a Lottie view after one run and detaches itself, so each listener added by
     * loadAnimation, playMultiLove or playOptionalLove removes itself. On cancel it only detaches
     * and does not call makeInvisible.
     */
    class HideOnEndListener(private val view: LottieAnimationView) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            view.removeAnimatorListener(this)
            view.makeInvisible()
        }

        override fun onAnimationCancel(animation: Animator) {
            view.removeAnimatorListener(this)
        }
        override fun onAnimationRepeat(animation: Animator) {}
    }

}
