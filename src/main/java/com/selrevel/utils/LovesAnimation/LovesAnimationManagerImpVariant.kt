/*
 * Drives show and hide animations for three love-amount containers (100, 500, 1000) and plays
 * one-shot Lottie files on a canvas, all keyed to the event a LovesEventStore holds at
 * currentIndex. Entry points such as initAnimation, refreshView, resumeLove, onLongClick and the
 * onLove handlers read that event and the 100 container's current scaleX. From those two values
 * they either start show animations or call hideContainers. Show animations started through
 * animateViewInWithListener report to the nested LoveAnimationListener, which raises and clears
 * the animating flags that resumeLove checks first. Several handlers write ShownEvent into the
 * store before hiding, because the hide path only runs when that event is present.
 */
package com.selrevel.utils.LovesAnimation

import app.anim.playLottieOnce
import app.anim.show
import android.animation.Animator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.loves.animation.FeatureConfig
import app.loves.animation.LovesAnimationController
import app.loves.animation.LovesAnimationFeatureParams
import app.loves.animation.LovesAnimationVariantHideRunnable
import app.loves.animation.LovesAnimationVariantLongClickListener
import app.loves.animation.LovesAnimationVariantPlayClickListener
import app.loves.animation.LovesAnimationVariantResetClickListener
import app.loves.animation.LovesAnimationVariantRetryClickListener
import app.loves.animation.LovesAnimationVariantStartFastRunnable
import app.loves.animation.LovesAnimationVariantStartRunnable
import app.loves.animation.LovesAnimationVariantToggleClickListener
import app.loves.animation.LovesAnimationVariantZeroStateRunnable
import app.loves.animation.LovesEvent
import app.loves.animation.LovesEventStore
import app.loves.animation.LovesVariantAnimatorListener
import kotlin.random.Random

/**
 * currentIndex picks the store entry that every state check and write in this class uses; it is
 * public and mutable, and updateLoveIndex replaces it.
 */
class LovesAnimationManagerImpVariant(
    private val loveButtonView: View,
    private val love100Container: View,
    private val love1000Container: View,
    private val love500Container: View,
    private val loveLikeCanvas: ConstraintLayout,
    private val lovesFeatureType: FeatureConfig,
    private val callbacks: LovesAnimationController,
    val stateStore: LovesEventStore?,
    private val initOnCreate: Boolean,
    var currentIndex: Int
) : LovesAnimationManager {

    /**
     * LoveAnimationListener sets the flag for its amount when a show animation starts and clears
     * it on end or cancel; resumeLove does nothing while any of the three is true.
     */
    var animating100: Boolean = false
    var animating500: Boolean = false
    var animating1000: Boolean = false
    /**
     * Holds the six default names only until init replaces the list by feature type; resumeLove
     * and playReceivedLove pick from whichever list is then in place.
     */
    private var animationFiles: ArrayList<String> = arrayListOf(
        "Love_L_1.json",
        "Love_R_1.json",
        "Love_L_2.json",
        "Love_R_2.json",
        "Love_center_high.json",
        "Love_center_low.json"
    )

    private val loveAnimList = arrayListOf(
        0, 1,
        2, 3,
        4
    )

    private val folderLoveRectImageAnim =
        arrayListOf(0, 1, 2, 3, 4)

    /**
     * Kotlin runs this block before animationIndices and remainingAnimationIndices are
     * initialized, so anything setupClickListeners reaches during construction must not read them.
     */
    init {
        // The rooms feature uses its own, smaller set of animations
        animationFiles = if (lovesFeatureType is FeatureConfig.FeatureRooms) {
            arrayListOf(
                "love_left.json",
                "love_center.json",
                "love_right.json"
            )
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
    }

    /**
     * Declared after init, so its size comes from the list init chose: 3 for FeatureRooms, giving
     * indices 0..2, and 6 otherwise, giving 0..5.
     */
    private val animationIndices = MutableList(animationFiles.size) { it }

    /**
     * Starts with the same index range as animationIndices but is a separate list.
     */
    private val remainingAnimationIndices = MutableList(animationFiles.size) { it }

    /**
     * Applied just before each group of show animations starts; initAnimation only shows the
     * containers when the 100 container's scaleX is exactly 0.5.
     */
    private fun setLoveViewsScale(s: Float = 0.5f) {
        love100Container.scaleX = s
        love100Container.scaleY = s
        love500Container.scaleX = s
        love500Container.scaleY = s
        love1000Container.scaleX = s
        love1000Container.scaleY = s
    }


    /**
     * Moves the view by the hide offsets relative to where it is, fades to hiddenAlpha and scales
     * to the hide scale on an accelerating curve; LovesAnimationVariantHideRunnable runs only if
     * the animation ends without being cancelled. No listener is set here, and view.animate()
     * returns the view's single ViewPropertyAnimator, so a listener left by an earlier show on the
     * same view stays attached and also hears this animation.
     */
    fun animateViewAccelerate(view: View, featureParams: LovesAnimationFeatureParams) {
        view.animate()
            .alpha(featureParams.hiddenAlpha)
            .setDuration(featureParams.hideDuration)
            .withEndAction(LovesAnimationVariantHideRunnable(this, view))
            .xBy(featureParams.hideTranslationX)
            .yBy(featureParams.hideTranslationY)
            .scaleX(featureParams.hideScaleX)
            .scaleY(featureParams.hideScaleY)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }

    /**
     * Settles the view to shownAlpha and the settle offsets and scale on a decelerating curve,
     * timed by hideDuration. LovesAnimationVariantZeroStateRunnable runs when it completes, while
     * view.show() is called as soon as start() returns, not after the animation.
     */
    fun startAnimation(view: View, featureParams: LovesAnimationFeatureParams) {
        view.animate()
            .alpha(featureParams.shownAlpha)
            .setDuration(featureParams.hideDuration)
            .withEndAction(LovesAnimationVariantZeroStateRunnable(this))
            .xBy(featureParams.settleTranslationX)
            .yBy(featureParams.settleTranslationY)
            .scaleX(featureParams.settleScaleX)
            .scaleY(featureParams.settleScaleY)
            .setInterpolator(DecelerateInterpolator())
            .start()
        view.show()
    }

    /**
     * Runs the show motion over showDuration; LoveAnimationListener keeps the animating flag for
     * loveAmount true while it runs, and LovesAnimationVariantStartRunnable receives the same view
     * and params on normal completion.
     */
    fun animateViewInWithListener(
        view: View,
        featureParams: LovesAnimationFeatureParams,
        loveAmount: Int
    ) {
        view.animate()
            .alpha(featureParams.shownAlpha)
            .setDuration(featureParams.showDuration)
            .withEndAction(LovesAnimationVariantStartRunnable(this, view, featureParams))
            .xBy(featureParams.showTranslationX)
            .yBy(featureParams.showTranslationY)
            .scaleX(featureParams.showScaleX)
            .scaleY(featureParams.showScaleY)
            .setInterpolator(AccelerateInterpolator())
            .setListener(LoveAnimationListener(loveAmount, this))
            .start()
    }

    /**
     * Same show motion as animateViewInWithListener, but it ends with
     * LovesAnimationVariantStartFastRunnable and sets LovesVariantAnimatorListener, so
     * LoveAnimationListener does not track it. Adding 0f leaves both offsets unchanged.
     */
    fun animateViewInFeature(
        view: View,
        featureParams: LovesAnimationFeatureParams,
        loveAmount: Int
    ) {
        view.animate()
            .alpha(featureParams.shownAlpha)
            .setDuration(featureParams.showDuration)
            .withEndAction(LovesAnimationVariantStartFastRunnable(this, view, featureParams))
            .xBy(featureParams.showTranslationX + 0f)
            .yBy(0f + featureParams.showTranslationY)
            .scaleX(featureParams.showScaleX)
            .scaleY(featureParams.showScaleY)
            .setInterpolator(AccelerateInterpolator())
            .setListener(LovesVariantAnimatorListener(loveAmount, this))
            .start()
    }

    /**
     * The six ready checks differ only in the FeatureConfig subtype. Each also needs a store, a
     * 100-container scaleX of exactly 1.01 (an exact float comparison, so any nearby value fails)
     * and a ShownEvent at currentIndex. Their OR in hideContainers and animateViewsIn can only be
     * true for GalreBex, Misabex, Live, Posts, Rooms and Story.
     */
    private fun isFeatureAReady(): Boolean {
        return stateStore != null
                && this.love100Container.scaleX == 1.01f
                && this.lovesFeatureType is FeatureConfig.FeatureGalreBex
                && stateStore.getEventAt(this.currentIndex) is LovesEvent.ShownEvent
    }

    private fun isFeatureBReady(): Boolean {
        return stateStore != null
                && this.love100Container.scaleX == 1.01f
                && this.lovesFeatureType is FeatureConfig.FeatureMisabex
                && stateStore.getEventAt(this.currentIndex) is LovesEvent.ShownEvent

    }

    private fun isFeatureCReady(): Boolean {
        return stateStore != null
                && this.love100Container.scaleX == 1.01f
                && this.lovesFeatureType is FeatureConfig.FeatureLive
                && stateStore.getEventAt(this.currentIndex) is LovesEvent.ShownEvent
    }

    private fun isFeatureDReady(): Boolean {
        return stateStore != null
                && this.love100Container.scaleX == 1.01f
                && this.lovesFeatureType is FeatureConfig.FeaturePosts
                && stateStore.getEventAt(this.currentIndex) is LovesEvent.ShownEvent
    }

    private fun isFeatureEReady(): Boolean {
        return stateStore != null
                && this.love100Container.scaleX == 1.01f
                && this.lovesFeatureType is FeatureConfig.FeatureRooms
                && stateStore.getEventAt(this.currentIndex) is LovesEvent.ShownEvent
    }

    private fun isFeatureFReady(): Boolean {
        return stateStore != null
                && this.love100Container.scaleX == 1.01f
                && this.lovesFeatureType is FeatureConfig.FeatureStory
                && stateStore.getEventAt(this.currentIndex) is LovesEvent.ShownEvent
    }

    /**
     * Plays the named file once on loveLikeCanvas; the completion lambda is empty, so nothing here
     * reacts when playback finishes.
     */
    fun showLottieAnimation(animationUrl: String) {
        this.loveLikeCanvas.playLottieOnce(animationUrl) {
        }
    }

    /**
     * Used by playReceivedLove and the playOptionalLove methods; it too plays once with no
     * completion work.
     */
    fun showLottieAnimationLoveReceived(animationUrl: String) {
        this.loveLikeCanvas.playLottieOnce(animationUrl) {
        }
    }

    /**
     * Used only by resumeLove for its random pick.
     */
    private fun showLottieAnimationVariant(animationUrl: String) {
        this.loveLikeCanvas.playLottieOnce(animationUrl) {
        }
    }

    /**
     * When condition holds, all three containers are made visible and reset to scale 0.5 before
     * their tracked show animations start, so all three animating flags go true as they begin;
     * otherwise only onConditionFalse runs.
     */
    fun animateViewsInOrElse(condition: Boolean, onConditionFalse: () -> Unit) {
        if (condition) {
            love100Container.isVisible = true
            love500Container.isVisible = true
            love1000Container.isVisible = true
            this.setLoveViewsScale()
            this.animateViewInWithListener(
                this.love100Container,
                lovesFeatureType.featureParams(100),
                100
            )
            this.animateViewInWithListener(
                this.love500Container,
                lovesFeatureType.featureParams(500),
                500
            )
            this.animateViewInWithListener(
                this.love1000Container,
                lovesFeatureType.featureParams(1000),
                1000
            )
        } else {
            onConditionFalse()
        }
    }

    /**
     * Same flow, but it passes featureParams(amount, true) and uses animateViewInFeature, so this
     * path does not set the animating flags.
     */
    fun animateViewsInFeatureOrElse(
        condition: Boolean,
        cc: Pair<Long, Long>,
        onConditionFalse: () -> Unit
    ) {
        if (condition) {
            love100Container.isVisible = true
            love500Container.isVisible = true
            love1000Container.isVisible = true
            this.setLoveViewsScale()
            this.animateViewInFeature(
                this.love100Container,
                this.lovesFeatureType.featureParams(100, true),
                100
            )
            this.animateViewInFeature(
                this.love500Container,
                this.lovesFeatureType.featureParams(500, true),
                500
            )
            this.animateViewInFeature(
                this.love1000Container,
                this.lovesFeatureType.featureParams(1000, true),
                1000
            )
        } else {
            onConditionFalse()
        }
    }


    /**
     * Each listener receives this manager. init calls this only when initOnCreate is true;
     * otherwise nothing in this class wires the views.
     */
    override fun setupClickListeners() {
        this.loveButtonView.setOnClickListener(LovesAnimationVariantRetryClickListener(this))
        this.loveButtonView.setOnLongClickListener(LovesAnimationVariantLongClickListener(this))
        this.love1000Container.setOnClickListener(LovesAnimationVariantPlayClickListener(this))
        this.love100Container.setOnClickListener(LovesAnimationVariantToggleClickListener(this))
        this.love500Container.setOnClickListener(LovesAnimationVariantResetClickListener(this))
    }

    override fun resumeLove() {
        // Nothing happens while any tracked show animation is running or when there is no store.
        if (!this.animating100 && !this.animating500 && !this.animating1000) {
            if (this.stateStore != null) {
                // Shown and Hidden go on to the random Lottie only when callbacks.isPlaying(1) is
                // true. None and OnOpenedBigLoves hide the containers and return without playing,
                // and any other event returns at once.
                when (this.stateStore.getEventAt(this.currentIndex)) {
                    is LovesEvent.ShownEvent -> {
                        if (!this.callbacks.isPlaying(1)) {
                            return
                        }
                    }
                    is LovesEvent.HiddenEvent -> {
                        if (!this.callbacks.isPlaying(1)) {
                            return
                        }
                    }
                    is LovesEvent.NoneEvent,
                    is LovesEvent.OnOpenedBigLoves
                    -> {
                        // The state is set to ShownEvent before hideContainers because every
                        // ready check it relies on requires a ShownEvent at currentIndex; in the
                        // other order the hide animation would be skipped.
                        this.stateStore.putEvent(this.currentIndex, LovesEvent.ShownEvent)
                        this.hideContainers()
                        this.stateStore.removeEventAt(this.stateStore.getEventCount())
                        return
                    }
                    else -> return
                }
                // Reached only from the Shown or Hidden branches; it draws from 3 files for
                // FeatureRooms and 6 otherwise.
                this.showLottieAnimationVariant(animationFiles.random(Random))
            }
        }
    }

    /**
     * Readiness is evaluated once, before any of the three hides starts, so the 100 container's
     * scaleX is read before its own hide changes it; the containers then go in the order 1000,
     * 500, 100, each with its own params.
     */
    override fun hideContainers() {
        if (this.stateStore != null)
            if (this.isFeatureEReady() || this.isFeatureDReady() || this.isFeatureBReady() || this.isFeatureFReady() || this.isFeatureAReady() || this.isFeatureCReady()) {
                animateViewAccelerate(
                    love1000Container,
                    this.lovesFeatureType.featureParams(1000)
                )
                animateViewAccelerate(
                    love500Container,
                    this.lovesFeatureType.featureParams(500)
                )
                animateViewAccelerate(
                    love100Container,
                    this.lovesFeatureType.featureParams(100)
                )
            }
    }


    /**
     * Runs the same accelerating hide motion under the same readiness gate as hideContainers, but
     * with featureParams(amount, true). refreshView writes ShownEvent before calling it so that
     * gate can pass.
     */
    private fun animateViewsIn() {
        if (this.stateStore != null)
            if (this.isFeatureEReady() || this.isFeatureDReady() || this.isFeatureBReady() || this.isFeatureFReady() || this.isFeatureAReady() || this.isFeatureCReady()) {
                this.animateViewAccelerate(
                    this.love1000Container,
                    this.lovesFeatureType.featureParams(1000, true)
                )
                this.animateViewAccelerate(
                    this.love500Container,
                    this.lovesFeatureType.featureParams(500, true)
                )
                this.animateViewAccelerate(
                    this.love100Container,
                    this.lovesFeatureType.featureParams(100, true)
                )
            }
    }


    override fun refreshView() {
        // With no store the event is null and falls into the empty else branch.
        when (val event = this.stateStore?.getEventAt(this.currentIndex)) {
            LovesEvent.HiddenEvent -> {
                // A visible 500 container leads to ShownEvent and animateViewsIn; a hidden one
                // leaves everything as it is.
                if (this.love500Container.isVisible) {
                    this.stateStore?.putEvent(this.currentIndex, LovesEvent.ShownEvent)
                    this.animateViewsIn()
                }
            }
            is LovesEvent.OnOpenedBigLoves -> {
                if (!this.love500Container.isVisible) {
                    // Inside this branch the visibility test is already true, so only scaleX
                    // decides. Exactly 1f starts the feature show animations; any other value,
                    // such as 1.01, writes ShownEvent and runs animateViewsIn.
                    val animateIn =
                        this.love500Container.isVisible.not() && this.love100Container.scaleX == 1f
                    // The event is smart-cast to OnOpenedBigLoves here, which is what makes
                    // its range (cc) readable.
                    val bigLoveRange: Pair<Long, Long> = event.cc
                    this.animateViewsInFeatureOrElse(animateIn, bigLoveRange) {
                        this.stateStore?.putEvent(this.currentIndex, LovesEvent.ShownEvent)
                        this.animateViewsIn()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Shows the containers only for a ShownEvent at currentIndex with a 100-container scaleX of
     * exactly 0.5. A ShownEvent at 1.01, or a HiddenEvent, goes to hideContainers, whose ready
     * checks then decide. No store means no work.
     */
    override fun initAnimation() {
        if (this.stateStore != null)
            this.animateViewsInOrElse(this.stateStore.getEventAt(this.currentIndex) is LovesEvent.ShownEvent && this.love100Container.scaleX == 0.5f) {
                this.hideContainers()
            }
    }

    override fun onLove100() {
        // The state is set to ShownEvent first for the same reason: hideContainers only runs when
        // the event at currentIndex is ShownEvent. The state change and the hide happen even when
        // the lottie below is not played.
        this.stateStore?.putEvent(this.currentIndex, LovesEvent.ShownEvent)
        this.hideContainers()
        // With a null store the writes are skipped and hideContainers does nothing, but the Lottie
        // can still play when callbacks.isPlaying(100) is true.
        if (this.callbacks.isPlaying(100)) {
            this.showLottieAnimation("loves100.json")
        }
        this.stateStore?.removeEventAt(this.stateStore.getEventCount())

    }

    /**
     * Same sequence as onLove100, keyed on 500 for both the isPlaying check and the file.
     */
    override fun onLove500() {
        this.stateStore?.putEvent(this.currentIndex, LovesEvent.ShownEvent)
        this.hideContainers()
        if (this.callbacks.isPlaying(500)) {
            this.showLottieAnimation("loves500.json")
        }

        this.stateStore?.removeEventAt(this.stateStore.getEventCount())
    }

    /**
     * Same sequence again, keyed on 1000.
     */
    override fun onLove1000() {
        this.stateStore?.putEvent(this.currentIndex, LovesEvent.ShownEvent)
        this.hideContainers()
        if (this.callbacks.isPlaying(1000)) {
            this.showLottieAnimation("loves1000.json")

        }
        this.stateStore?.removeEventAt(this.stateStore.getEventCount())

    }

    /**
     * Both branches leave currentIndex equal to index. For example, 4 with a current value of 2
     * stores 4, 4 with a current value of 4 writes nothing, and -1 is always stored.
     */
    override fun updateLoveIndex(index: Int) {
        if (index != -1) {
            if (index != this.currentIndex) {
                this.currentIndex = index
            }
        } else this.currentIndex = index

    }

    /**
     * A random pick from animationFiles, with no store change and no isPlaying check.
     */
    override fun playReceivedLove() {
        this.showLottieAnimationLoveReceived(
            animationFiles.random(Random)
        )
    }

    /**
     * Unlike onLove100, this plays the fixed file without consulting callbacks or touching the
     * store; the 500 and 1000 variants behave the same way.
     */
    override fun playOptionalLove100() {
        this.showLottieAnimationLoveReceived("loves100.json")

    }

    override fun playOptionalLove500() {
        this.showLottieAnimationLoveReceived("loves500.json")

    }

    override fun playOptionalLove1000() {
        this.showLottieAnimationLoveReceived("loves1000.json")

    }

    override fun onLongClick() {
        // Acts only while callbacks report paused and a store exists; events other than Hidden and
        // OnOpenedBigLoves are ignored.
        if (this.callbacks.isPaused()) {
            if (this.stateStore != null) {
                // The count is read before putEvent, so both removals below use the count as it
                // stood before this call changed the store.
                val eventCount = this.stateStore.getEventCount()
                val event = this.stateStore.getEventAt(this.currentIndex)
                if (event is LovesEvent.HiddenEvent) {
                    this.stateStore.putEvent(this.currentIndex, LovesEvent.NoneEvent)
                    this.stateStore.removeEventAt(eventCount)
                    val animateIn = this.love500Container.isVisible.not() && this.love100Container.scaleX == 1f
                    // Shows the containers only if the 500 container is hidden and the 100
                    // container's scaleX is exactly 1f. If not, the empty lambda does nothing, but
                    // the NoneEvent write and the removal above still stand.
                    this.animateViewsInOrElse(animateIn) {
                    }
                } else if (event is LovesEvent.OnOpenedBigLoves) {
                    // ShownEvent is written first so the ready checks inside hideContainers can
                    // pass, and the entry is removed only after the hide.
                    this.stateStore.putEvent(this.currentIndex, LovesEvent.ShownEvent)
                    this.hideContainers()
                    this.stateStore.removeEventAt(eventCount)
                }
            }
        }
    }

    /**
     * A nested, not inner, class, so it reaches the flags through the manager passed in. An amount
     * other than 100, 500 or 1000 matches no branch and changes no flag.
     */
    class LoveAnimationListener(
        private val loveAmount: Int,
        private val manager: LovesAnimationManagerImpVariant
    ) : Animator.AnimatorListener {

        /**
         * Cancel clears the flag just as end does, so an interrupted show cannot leave
         * resumeLove blocked.
         */
        override fun onAnimationCancel(animation: Animator) {
            when (this.loveAmount) {
                100 -> manager.animating100 = false
                500 -> manager.animating500 = false
                1000 -> manager.animating1000 = false
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            when (this.loveAmount) {
                100 -> manager.animating100 = false
                500 -> manager.animating500 = false
                1000 -> manager.animating1000 = false
            }
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        /**
         * Raising the flag at start makes resumeLove return early for as long as a tracked show is
         * running.
         */
        override fun onAnimationStart(animation: Animator) {
            when (this.loveAmount) {
                100 -> manager.animating100 = true
                500 -> manager.animating500 = true
                1000 -> manager.animating1000 = true
            }
        }
    }

}
