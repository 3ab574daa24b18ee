/*
 * Hosts the video editor's overlay UI. It inflates one layout, wires its buttons, lists and seek
 * bar to forward user actions to an EditorActionCallback, and animates the surface, the board and
 * the effect panels between a small set of integer view states. Control enters through setState,
 * which plays the exit animation of the state being left, then stores the new state and calls
 * applyStateAnimations for the entry animation. Child views are looked up once through
 * findCachedView and kept in viewCache. A shared animating flag, set through
 * animationInProgressCallback, blocks list scrolling, outside-tap closing and navigation clicks
 * while a panel animation runs.
 */
package com.fenriro.sdk.veui.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.widget.TitledImageView
import com.fenriro.sdk.core.ui.widget.WaitDialogView
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.fenriro.sdk.veui.ui.PlaybackControllerView
import com.fenriro.sdk.veui.ui.editor.EditorViewModel
import com.selrevel.R
import gl.render.CheckableArEffect
import app.gl.Viewport
import app.media.effects.ImageLoader
import app.ui.ext.EffectListAdapter
import app.ui.anim.fadeAll
import app.ui.anim.layoutInflater
import app.ui.anim.playAnimatorsTogether
import app.ui.anim.slideDown
import app.ui.anim.slideUp
import app.ui.anim.translateYBy
import app.editor.util.animateScale
import app.editor.listeners.ScrollToStartRunnable
import app.thumb.collector.ThumbCollectorThread.ResultVideoThumbsMeta
import com.fenriro.sdk.core.ui.ext.setOneFirePerIntervalClickListener
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.editor.drafts.TimeLineEntryPosition
import app.effects.ui.EffectsAdapter
import app.effects.ui.EffectsData
import app.autocut.dialog.AutoCutMusicAdapter
import app.autocut.dialog.AutoCutTrackWithState
import app.editor.listeners.DebouncedClickListener
import app.editor.listeners.EditorOverlayApplyListener
import app.editor.listeners.EditorOverlayCancelListener
import app.editor.listeners.EditorOverlayDismissListener
import app.editor.listeners.EditorOverlayStateListener
import app.editor.listeners.EffectActionCallback
import app.editor.listeners.EffectCheckListener
import app.editor.listeners.LutIntensityListener
import app.editor.listeners.PlaybackControlListener
import app.editor.listeners.TimeLineOverlayListener
import java.util.Stack
import kotlin.LazyThreadSafetyMode

/**
 * Takes only a Context and an optional AttributeSet and passes a default style attribute of 0, so
 * styling comes from the attributes read in init.
 */
class EditorOverlayView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {

    /**
     * Contract through which the overlay reports user actions. Inside this class every call goes
     * through the nullable callback with a safe call, so actions are dropped while callback is
     * null.
     */
    interface EditorActionCallback {
        fun onPlayClicked()
        fun onUndoRequested()
        fun onTrimRequested()
        fun onNextRequested()
        fun onBackRequested()
        /**
         * onEditorCancelled and onEditorApplied receive the code from getViewStateCode, not the
         * internal state constant.
         */
        fun onEditorCancelled(viewState: Int)
        fun onEditorApplied(viewState: Int)
        fun onLutIntensityChanged(intensity: Float)
        fun onVolumeChanged(volume: Float)
        fun getVolumeLevel(): Float
        fun onThumbnailSelected(thumb: ThumbnailsView.ThumbParams)
        fun getAspectRatio(): Float
        fun onSeek(position: Int)
        fun onSeekStart()
        fun onSeekEnd()
        fun onTrimChanged(value: Int)

        fun onConfigOpened()
        fun onConfigClosed()

        fun onColorEffectSelected(effect: CheckableArEffect)

        fun onVisualEffectsTapped()
        fun onMaskEffectsTapped()
        fun onTimeEffectsTapped()
        fun onColorEffectsTapped()
        fun onMusicTapped()
        fun onTextTapped()
        fun onCaptionsTapped()
        fun onStickersTapped()
        fun onInteractionsTapped()
        fun onBlurTapped()
        fun onAutoCutTapped()
        fun onMusicSelected(track: AutoCutTrackWithState)
    }

    /**
     * Id-to-view cache filled lazily by findCachedView. LinkedHashMap keeps entries in insertion
     * order, and only non-null lookups are stored.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Holds one of the private STATE_ constants and starts at STATE_DEFAULT. Only setState changes
     * it.
     */
    var viewState = STATE_DEFAULT
        private set

    private val colorEffectsAdapter = EffectListAdapter(R.layout.item_editor_lut)
    private val visualEffectsAdapter = EffectsAdapter()
    /**
     * Selecting a track in the AutoCut music list is passed straight on to onMusicSelected.
     */
    private val autoCutMusicAdapter = AutoCutMusicAdapter { track -> callback?.onMusicSelected(track) }

    /**
     * Shared by the one-fire-per-interval listeners in init and by isClickAllowed, so both use the
     * same window.
     */
    private var clickInterval = ClickInterval.NORMAL
    /**
     * Compared against SystemClock.elapsedRealtime in isClickAllowed. It is public and not written
     * inside this class, and it starts at 0, so touches are allowed from the start.
     */
    var lastClickTime: Long = 0

    /**
     * Reused on every touch, so onTouchEvent allocates no Rect per event.
     */
    private val hitRect: Rect = Rect()

    /**
     * Written by animationInProgressCallback and read by onTouchEvent and by the effects list's
     * layout manager.
     */
    private var animating: Boolean = false

    /**
     * Passed to playAnimatorsTogether for the panel transitions. Invoked with true, it marks an
     * animation as running and makes the navigation buttons unclickable; invoked with false, it
     * restores both.
     */
    var animationInProgressCallback: ((Boolean) -> Unit) = {
        animating = it
        setNavigationButtonsClickable(!it)
    }

    var callback: EditorActionCallback? = null

    /**
     * Only setEffectApplying writes it. While it is true, closeCurrentEditor does nothing.
     */
    var effectApplying: Boolean = false
        private set

    /**
     * Holds the set last returned by playAnimatorsTogether in animateEditorOptions, so the next
     * call can cancel it.
     */
    private var optionsAnimator: AnimatorSet? = null

    /**
     * Views that fade together in animateActionViews. The set is mutable because
     * updateTrimButtonVisibility and bindState add and remove the trim button and the music top
     * button. LazyThreadSafetyMode.NONE assumes access from the UI thread only.
     */
    private val actionViews: MutableSet<View> by lazy(LazyThreadSafetyMode.NONE) {
        mutableSetOf<View>(
            findCachedView(R.id.editorActionsView),
            findCachedView(R.id.editorNextButton)
        )
    }

    /**
     * Views faded by animateEditorOptions and toggled by setOptionViewsVisible. The trim button
     * joins only in the DRAFTS close state.
     */
    private val editorOptionViews: MutableSet<View> by lazy(LazyThreadSafetyMode.NONE) {
        mutableSetOf<View>(
            findCachedView(R.id.editorBackView),
            findCachedView(R.id.editorNextButton),
            findCachedView(R.id.editorActionsView)
        )
    }

    /**
     * Fixed list whose clickability animationInProgressCallback switches off while a panel
     * animates.
     */
    private val navigationButtonViews: List<View> by lazy(LazyThreadSafetyMode.NONE) {
        listOf<View>(
            findCachedView(R.id.editorBackView),
            findCachedView(R.id.editorConfigViewerCloseView),
            findCachedView(R.id.autocutMusicTryAgainButton),
            findCachedView(R.id.editorTrimBtn),
            findCachedView(R.id.editorAutoCutMusicApplyBtn)
        )
    }

    /**
     * Chooses which back icon is shown and whether the trim button is used. It changes only
     * through setCloseButtonState.
     */
    private var closeButtonState: EditorCloseButtonState = EditorCloseButtonState.NORMAL
    /**
     * Drawable resource ids read from styled attributes in init; each falls back to ic_default.
     */
    private var backIconNormal: Int = 0
    private var backIconDrafts: Int = 0
    private var trimIcon: Int = 0
    /**
     * Index 0 holds the music-off icon and index 1 the music-on icon, filled in init.
     */
    private var musicTopIcons: IntArray = intArrayOf()

    /**
     * Start and end hooks for playAnimatorsTogether come in pairs: suffix 1 is the start hook and
     * suffix 2 the end hook. This start hook makes the visual and time effects panel visible but
     * fully transparent, so it is laid out but not yet seen when the slide begins.
     */
    private val animateExpandVisualEffects1: () -> Unit = {
        val visualListContainer: View = findCachedView(R.id.editorVisualAndTimeEffectsParentView)
        visualListContainer.alpha = 0f
        visualListContainer.visibility = View.VISIBLE
    }

    /**
     * End of the visual effects expand. It fades the action buttons out and makes the panel
     * opaque.
     */
    private val animateExpandVisualEffects2: () -> Unit = {
        animateActionViews(show = false)
        val visualListContainer: View = findCachedView(R.id.editorVisualAndTimeEffectsParentView)
        visualListContainer.alpha = 1f
    }

    /**
     * Same as the visual effects start hook, applied to the AutoCut music panel.
     */
    private val animateExpandAutoCutMusic1: () -> Unit = {
        val visualListContainer: View = findCachedView(R.id.editorAutoCutMusicParentView)
        visualListContainer.alpha = 0f
        visualListContainer.visibility = View.VISIBLE
    }

    /**
     * End of the AutoCut music expand. It fades the action buttons out and makes the music panel
     * opaque.
     */
    private val animateExpandAutoCutMusic2: () -> Unit = {
        animateActionViews(show = false)
        val visualListContainer: View = findCachedView(R.id.editorAutoCutMusicParentView)
        visualListContainer.alpha = 1f
    }

    /**
     * Collapse start. The panel is kept visible and opaque so it can be seen while it slides away.
     */
    private val animateCollapseVisualEffects1: () -> Unit = {
        val visualListContainer: View = findCachedView(R.id.editorVisualAndTimeEffectsParentView)
        visualListContainer.visibility = View.VISIBLE
        visualListContainer.alpha = 1f
    }

    /**
     * Collapse end. It brings the action buttons back and removes the panel from layout with GONE.
     */
    private val animateCollapseVisualEffects2: () -> Unit = {
        animateActionViews(show = true)
        val visualListContainer: View = findCachedView(R.id.editorVisualAndTimeEffectsParentView)
        visualListContainer.visibility = View.GONE
    }

    /**
     * AutoCut music collapse start. The panel is kept visible and opaque during the slide.
     */
    private val animateCollapseAutoCutMusic1: () -> Unit = {
        val visualListContainer: View = findCachedView(R.id.editorAutoCutMusicParentView)
        visualListContainer.visibility = View.VISIBLE
        visualListContainer.alpha = 1f
    }

    /**
     * AutoCut music collapse end. It shows the action buttons again and sets the music panel to
     * GONE.
     */
    private val animateCollapseAutoCutMusic2: () -> Unit = {
        animateActionViews(show = true)
        val visualListContainer: View = findCachedView(R.id.editorAutoCutMusicParentView)
        visualListContainer.visibility = View.GONE
    }

    /**
     * Color panel expand start. The panel becomes transparent, and the LUT intensity row, hidden
     * in init, becomes visible.
     */
    private val animateExpandColorEffects1: () -> Unit = {
        val containerView: View = findCachedView(R.id.editorColorEffectsParentView)
        containerView.alpha = 0f
        val lutIntensityView: View = findCachedView(R.id.lutIntensityContainer)
        lutIntensityView.visibility = View.VISIBLE
    }

    /**
     * Color panel expand end. It hides the action buttons and makes the panel opaque.
     */
    private val animateExpandColorEffects2: () -> Unit = {
        animateActionViews(show = false)
        val containerView: View = findCachedView(R.id.editorColorEffectsParentView)
        containerView.alpha = 1f
    }

    /**
     * Color panel collapse start. The panel stays opaque and the intensity row visible while it
     * slides.
     */
    private val animateCollapseColorEffects1: () -> Unit = {
        val containerView: View = findCachedView(R.id.editorColorEffectsParentView)
        containerView.alpha = 1f
        val lutIntensityView: View = findCachedView(R.id.lutIntensityContainer)
        lutIntensityView.visibility = View.VISIBLE
    }

    /**
     * Collapse end. It shows the action buttons and sets the panel to alpha 0; the panel's
     * visibility is left as it was.
     */
    private val animateCollapseColorEffects2: () -> Unit = {
        animateActionViews(show = true)
        val containerView: View = findCachedView(R.id.editorColorEffectsParentView)
        containerView.alpha = 0f
    }

    init {
        // Inflates into this RelativeLayout, so every id used below is a descendant reachable
        // through findCachedView.
        context.layoutInflater().inflate(R.layout.view_editor_overlay, this)
        // The numeric indices refer to positions in R.styleable.EditorOverlayView and must follow
        // that array's order. Missing icons fall back to ic_default.
        context.obtainStyledAttributes(attrs, R.styleable.EditorOverlayView).apply {
            backIconNormal = getResourceId(3, R.drawable.ic_default)
            backIconDrafts = getResourceId(4, R.drawable.ic_default)
            trimIcon = getResourceId(5, R.drawable.ic_default)

            //Gradient
            val topFadeGradientResId = getResourceId(2, 0)
            // A resource id of 0 means the attribute was not set, and the gradient view is then
            // left untouched.
            if (topFadeGradientResId != 0) {
                val topFadeGradient: AppCompatImageView =
                    findCachedView(R.id.editorTopFadeGradient)
                topFadeGradient.setImageResource(topFadeGradientResId)
                topFadeGradient.visibility = View.VISIBLE
            }

            // Applies the same rule to the bottom gradient.
            val bottomFadeGradientResId = getResourceId(1, 0)
            if (bottomFadeGradientResId != 0) {
                val bottomFadeGradient: AppCompatImageView =
                    findCachedView(R.id.editorBottomFadeGradient)
                bottomFadeGradient.setImageResource(bottomFadeGradientResId)
                bottomFadeGradient.visibility = View.VISIBLE
            }

            // One drawable from index 0 becomes the background of both the visual/time effects
            // panel and the color effects panel.
            val drawable = getDrawable(0)
            val visualAndTimeEffectsParent: ConstraintLayout =
                findCachedView(R.id.editorVisualAndTimeEffectsParentView)
            visualAndTimeEffectsParent.background = drawable
            val lutsParent: LinearLayout = findCachedView(R.id.editorColorEffectsParentView)
            lutsParent.background = drawable

            val editorLutIntensityView: LinearLayoutCompat =
                findCachedView(R.id.lutIntensityContainer)
            // The intensity row starts hidden and is first shown by the color panel expand hook.
            editorLutIntensityView.visibility = View.GONE

            // Top music button icons
            val musicOnResId = getResourceId(7, R.drawable.ic_default)
            val musicOffResId = getResourceId(6, R.drawable.ic_default)
            // Stored with the off icon first, so musicTopIcons[1] is the on icon; the button
            // starts with it.
            musicTopIcons = intArrayOf(musicOffResId, musicOnResId)
            val musicTopBtnView: TitledImageView =
                findCachedView(R.id.editorOverlayMusicTopBtn)
            musicTopBtnView.setImageResource(musicTopIcons[1])

            // The TypedArray must be recycled once reading is done, and no attribute is read after
            // this call.
            recycle()
        }

        // Playback controls
        val playbackView: PlaybackControllerView =
            findCachedView(R.id.editorEffectsPlaybackView)
        // Playback events go to a PlaybackControlListener constructed with this view.
        playbackView.callback = PlaybackControlListener(this)

        // close btn init
        updateCloseButtonIcon()
        // The back button's icon was just set by updateCloseButtonIcon from the attribute values
        // read above. The button reports onBackRequested at most once per clickInterval.
        val btnBack: AppCompatImageView = findCachedView(R.id.editorBackView)
        btnBack.setOneFirePerIntervalClickListener(clickInterval) { callback?.onBackRequested() }

        // Trim btn init
        val btnTrim: TitledImageView = findCachedView(R.id.editorTrimBtn)
        btnTrim.setImageResource(trimIcon)
        // With the initial NORMAL close state, this hides the trim button and keeps it out of both
        // animation sets. It also creates the two lazy sets.
        updateTrimButtonVisibility()
        btnTrim.setOneFirePerIntervalClickListener(clickInterval) { callback?.onTrimRequested() }

        // ar effects init
        val rvArEffects: RecyclerView = findCachedView(R.id.editorColorEffectsRv)
        rvArEffects.layoutManager = LinearLayoutManager(
            rvArEffects.context,
            RecyclerView.HORIZONTAL,
            false
        )
        rvArEffects.adapter = colorEffectsAdapter
        // With the item animator removed, submitted lists swap without change animations.
        rvArEffects.itemAnimator = null
        // Checks on a color effect item go through an EffectCheckListener constructed with this
        // view.
        colorEffectsAdapter.viewHolderListener = EffectCheckListener(this)
        // effect  botnavbtns
        val visualEffectsBtn: TitledImageView = findCachedView(R.id.editorVisualEffectsBtn)
        // The tab buttons use DebouncedClickListener bound to this view, unlike back, trim and the
        // config buttons, which use setOneFirePerIntervalClickListener.
        visualEffectsBtn.setOnClickListener(DebouncedClickListener(this) { callback?.onVisualEffectsTapped() })
        val maskEffectsBtn: TitledImageView = findCachedView(R.id.editorMaskEffectsBtn)
        maskEffectsBtn.setOnClickListener(DebouncedClickListener(this) { callback?.onMaskEffectsTapped() })
        val timeEffectsBtn: TitledImageView = findCachedView(R.id.editorTimeEffectsBtn)
        timeEffectsBtn.setOnClickListener(DebouncedClickListener(this) { callback?.onTimeEffectsTapped() })
        val lutEffectsBtn: TitledImageView = findCachedView(R.id.editorLutsEffectsBtn)
        lutEffectsBtn.setOnClickListener(DebouncedClickListener(this) { callback?.onColorEffectsTapped() })
        // other options
        val editorMusicBtn: TitledImageView = findCachedView(R.id.editorMusicBtn)
        editorMusicBtn.setOnClickListener(DebouncedClickListener(this) { callback?.onMusicTapped() })

        val btnNext: TextView = findCachedView(R.id.editorNextButton)
        btnNext.isActivated = true
        btnNext.setOnClickListener(DebouncedClickListener(this) { callback?.onNextRequested() })
        val btnStickers: TitledImageView = findCachedView(R.id.editorStickersBtn)
        btnStickers.setOnClickListener(DebouncedClickListener(this) {
            callback?.onStickersTapped()
        })
        val btnViewConfig: TextView = findCachedView(R.id.editorViewConfigBtn)
        // Both opening and closing the config viewer go through the callback; this view does not
        // toggle the viewer itself.
        btnViewConfig.setOneFirePerIntervalClickListener(clickInterval) { callback?.onConfigOpened() }
        val btnHideConfig: AppCompatImageView =
            findCachedView(R.id.editorConfigViewerCloseView)
        btnHideConfig.setOneFirePerIntervalClickListener(clickInterval) { callback?.onConfigClosed() }
        val btnText: TitledImageView = findCachedView(R.id.editorTextBtn)
        btnText.setOnClickListener(DebouncedClickListener(this) { callback?.onTextTapped() })

        val btnCaptions: TitledImageView = findCachedView(R.id.editorCaptionsBtn)
        btnCaptions.setOnClickListener(DebouncedClickListener(this) { callback?.onCaptionsTapped() })

        val btnInteractions: TitledImageView =
            findCachedView(R.id.editorInteractionsBtn)
        btnInteractions.setOnClickListener(DebouncedClickListener(this) { callback?.onInteractionsTapped() })

        val btnBlur: TitledImageView = findCachedView(R.id.editorBlurEffectsBtn)
        btnBlur.setOnClickListener(DebouncedClickListener(this) { callback?.onBlurTapped() })

        val btnAutoCut: TitledImageView = findCachedView(R.id.editorAutoCutBtn)
        btnAutoCut.setOnClickListener(DebouncedClickListener(this) { callback?.onAutoCutTapped() })

        val musicView: RecyclerView = findCachedView(R.id.autoCutMusicList)
        musicView.adapter = autoCutMusicAdapter
        val editorMusicBtnView: Button = findCachedView(R.id.autocutMusicTryAgainButton)
        // The try-again, apply and close buttons of the music panel each get a listener
        // constructed with this view.
        editorMusicBtnView.setOnClickListener(EditorOverlayCancelListener(this))
        val editorMusicApplyBtn: ImageView = findCachedView(R.id.editorAutoCutMusicApplyBtn)
        editorMusicApplyBtn.setOnClickListener(EditorOverlayDismissListener(this))
        val editorMusicCloseBtn: ImageView = findCachedView(R.id.editorAutoCutMusicCloseBtn)
        editorMusicCloseBtn.setOnClickListener(EditorOverlayStateListener(this))

        // vfx and telfx
        val vfxRv: RecyclerView = findCachedView(R.id.editorVisualAndTimeEffectsRv)
        vfxRv.itemAnimator = null
        // An anonymous layout manager, so horizontal scrolling can be blocked by the animating
        // flag.
        vfxRv.layoutManager = object :
            LinearLayoutManager(vfxRv.context, RecyclerView.HORIZONTAL, false) {
            // The list is not scrollable while the panel is animating
            override fun canScrollHorizontally(): Boolean {
                return !animating && super.canScrollHorizontally()
            }
        }
        vfxRv.adapter = visualEffectsAdapter

        // Time line view
        val timeLineView: TimeLineEditorView = findCachedView(R.id.editorTimeLineView)
        // Timeline actions are forwarded through a TimeLineOverlayListener constructed with this
        // view.
        timeLineView.actionCallback = TimeLineOverlayListener(this)
        val undoEffectButton: TextView = findCachedView(R.id.editorEffectUndoBtn)
        // The undo button's clicks go to an EditorOverlayApplyListener holding this view.
        undoEffectButton.setOnClickListener(EditorOverlayApplyListener(this))

        // Plays the entry animation for STATE_DEFAULT: the action views fade in and the option
        // views are made visible.
        applyStateAnimations()
        // Goes through the override below, which installs a non-null delegate even for null.
        // View.setOnClickListener then marks this view clickable, so touches no child takes are
        // consumed here instead of reaching views behind the overlay.
        setOnClickListener(null)
        val intensitySeekBar: AppCompatSeekBar = findCachedView(R.id.lutIntensitySeekBar)
        // Seek bar changes are forwarded through a LutIntensityListener constructed with this
        // view.
        intensitySeekBar.setOnSeekBarChangeListener(LutIntensityListener(this))
    }

    /**
     * The result is cast unchecked to whatever T the caller names. A wrong T surfaces as a
     * ClassCastException where the result is used, and a missing id yields null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findCachedView(id: Int): T {
        var view = viewCache[id]
        // On a miss, the subtree is searched with findViewById. Null results are not stored, so a
        // missing id is searched again on every call.
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T
    }

    /**
     * Returns true once more than clickInterval.milliseconds have passed since lastClickTime. For
     * example, with lastClickTime at 10000 and an interval of 500, a touch at 10400 is refused and
     * one at 10501 is allowed.
     */
    fun isClickAllowed(): Boolean {
        return SystemClock.elapsedRealtime() - lastClickTime > clickInterval.milliseconds
    }

    /**
     * Plays the exit animation for the state being left, using the old viewState, then stores the
     * new state and plays its entry animation. Calling it with the current state runs both
     * animations. States with no case here, such as STATE_DEFAULT, have no exit animation.
     */
    fun setState(viewState: Int) {
        when (this.viewState) {
            STATE_COLOR_EFFECTS_EFFECTS -> {
                // Hide color effects
                val view: LinearLayout = findCachedView(R.id.editorColorEffectsParentView)
                // The color panel slides over 250 ms with no delay, and the collapse hooks show
                // the action buttons at the end.
                val animator = view.slideDown()
                playAnimatorsTogether(
                    animators = arrayOf<Animator>(animator),
                    durationMillis = 250L,
                    onAnimationStart = animateCollapseColorEffects1,
                    onAnimationEnd = animateCollapseColorEffects2,
                    startDelay = 0L,
                    animationInProgressCallback = animationInProgressCallback
                )
            }
            STATE_EFFECTS_AR_BACKGROUND_CHANGE,
            STATE_EFFECTS_AR_BACKGROUND,
            STATE_EFFECTS_EDITOR_CUT -> {
                // Reverses the entry transform from applyStateAnimations. For a top margin of 40,
                // a list height of 400 and a startMargin of 16: earlySpace is 360, earlyMargin 180
                // and endTranslation 164. That is exactly the negative of the entry
                // startTranslation, 16 + (40 - 400) / 2 = -164, so surface and board move back by
                // the same amount as long as margin and list height are unchanged.
                val startMargin = context.resources.getDimensionPixelSize(R.dimen.editor_overlay_timeline_extra_margin)

                // A target scale of 1f for both surface and board undoes the entry scale.
                val surfaceViewScaleFactor = 1f
                val boardViewScaleFactor = 1f

                val editorBackView: View = findCachedView(R.id.editorBackView)
                // If the back view's layout params carry no margins, the margin counts as 0.
                val lp: ViewGroup.MarginLayoutParams? = editorBackView.layoutParams as? ViewGroup.MarginLayoutParams
                val margin = lp?.topMargin ?: 0

                val effectsList: View = findCachedView(R.id.editorVisualAndTimeEffectsParentView)
                val listHeight = effectsList.height
                val earlySpace = listHeight - margin
                val earlyMargin = (earlySpace / 2f)
                val endTranslation = earlyMargin - startMargin

                val surfaceView: View = findCachedView(R.id.editorSurfaceView)
                val surfaceViewScale = surfaceView.animateScale(surfaceViewScaleFactor)
                val surfaceViewTranslation = surfaceView.translateYBy(endTranslation)
                val animList: MutableList<Animator> = mutableListOf(
                    surfaceViewScale,
                    surfaceViewTranslation
                )
                // The board gets the same scale and translation as the surface, so the two stay
                // aligned.
                val boardView: BoardView = findCachedView(R.id.editorBoardView)
                val boardVIewScale = boardView.animateScale(boardViewScaleFactor)
                animList.add(boardVIewScale)
                val boardViewTranslation = boardView.translateYBy(endTranslation)
                animList.add(boardViewTranslation)
                val visualListContainer: View = findCachedView(R.id.editorVisualAndTimeEffectsParentView)
                // The list container's slide animator joins the same set, so all parts move
                // together.
                animList.add(visualListContainer.slideUp())
                playAnimatorsTogether(
                    animators = animList.toTypedArray(),
                    onAnimationStart = animateCollapseVisualEffects1,
                    onAnimationEnd = animateCollapseVisualEffects2,
                    animationInProgressCallback = animationInProgressCallback
                )
            }
            // Leaving either options state fades the option views back in. STATE_EDITOR_OPTIONS
            // also shows the board it hid on entry.
            STATE_EDITOR_OPTIONS -> {
                animateEditorOptions(show = true)
                val boardView: BoardView = findCachedView(R.id.editorBoardView)
                boardView.visibility = View.VISIBLE
            }
            STATE_OPTIONS_ONLY -> {
                animateEditorOptions(show = true)
            }
            // Applies the same reverse transform as the timeline states, measured against the
            // AutoCut music panel's height.
            STATE_AUTO_CUT_SHOW -> {
                val startMargin = context.resources.getDimensionPixelSize(R.dimen.editor_overlay_timeline_extra_margin)

                val surfaceViewScaleFactor = 1f
                val boardViewScaleFactor = 1f

                val editorBackView: View = findCachedView(R.id.editorBackView)
                val lp: ViewGroup.MarginLayoutParams? = editorBackView.layoutParams as? ViewGroup.MarginLayoutParams
                val margin = lp?.topMargin ?: 0

                val autoCutMusicParentView: View = findCachedView(R.id.editorAutoCutMusicParentView)
                val listHeight = autoCutMusicParentView.height
                val earlySpace = listHeight - margin
                val earlyMargin = (earlySpace / 2f)
                val endTranslation = earlyMargin - startMargin

                val surfaceView: View = findCachedView(R.id.editorSurfaceView)
                val surfaceViewScale = surfaceView.animateScale(surfaceViewScaleFactor)
                val surfaceViewTranslation = surfaceView.translateYBy(endTranslation)
                val animList: MutableList<Animator> = mutableListOf(
                    surfaceViewScale,
                    surfaceViewTranslation
                )
                val boardView: BoardView = findCachedView(R.id.editorBoardView)
                val boardVIewScale = boardView.animateScale(boardViewScaleFactor)
                animList.add(boardVIewScale)
                val boardViewTranslation = boardView.translateYBy(endTranslation)
                animList.add(boardViewTranslation)
                // The music panel's slide joins the surface and board animators in one set.
                val visualListContainer: View = findCachedView(R.id.editorAutoCutMusicParentView)
                animList.add(visualListContainer.slideUp())
                playAnimatorsTogether(
                    animators = animList.toTypedArray(),
                    onAnimationStart = animateCollapseAutoCutMusic1,
                    onAnimationEnd = animateCollapseAutoCutMusic2,
                    animationInProgressCallback = animationInProgressCallback
                )
            }
            else -> {}
        }
        // Assigned only after the exit case above has read the old state.
        this.viewState = viewState
        applyStateAnimations()
    }

    /**
     * Any running options fade is cancelled first, so a show and a hide cannot run at once.
     * Visibility is switched on at the start of a show and off at the end of a hide, so the views
     * stay visible for the whole fade either way.
     */
    fun animateEditorOptions(show: Boolean) {
        optionsAnimator?.cancel()
        val alpha = if (show) 1f else 0f
        val animators = arrayOf<Animator>(*editorOptionViews.fadeAll(alpha))
        optionsAnimator = playAnimatorsTogether(
            animators = animators,
            onAnimationStart = { if (show) setOptionViewsVisible(true) },
            onAnimationEnd = { if (!show) setOptionViewsVisible(false) }
        )
    }

    /**
     * Unlike animateEditorOptions, no earlier fade is cancelled. Hidden views become INVISIBLE and
     * keep their layout space.
     */
    fun animateActionViews(show: Boolean) {
        val alpha = if (show) 1f else 0f
        val anims = arrayOf<Animator>(*actionViews.fadeAll(alpha))
        playAnimatorsTogether(
            animators = anims,
            onAnimationStart = {
                if (show) actionViews.forEach { view -> view.visibility = View.VISIBLE }
            },
            onAnimationEnd = {
                if (!show) actionViews.forEach { view -> view.visibility = View.INVISIBLE }
            }
        )
    }

    /**
     * Affects only the fixed navigationButtonViews list.
     */
    private fun setNavigationButtonsClickable(clickable: Boolean) {
        navigationButtonViews.forEach { it.isClickable = clickable }
    }

    /**
     * In the default and options states no cancel is reported. In any other state,
     * onEditorCancelled gets the state's code and the view returns to STATE_DEFAULT. A state
     * without a code returns early without resetting.
     */
    fun handleCloseRequest() {
        when (viewState) {
            STATE_DEFAULT,
            STATE_EDITOR_OPTIONS,
            STATE_OPTIONS_ONLY -> {
                // No need to process close request for this states
            }
            else -> {
                val viewStateCode = getViewStateCode() ?: return
                callback?.onEditorCancelled(viewStateCode)
            }
        }
        // Also runs the exit animation for the current state, including the options states.
        setState(STATE_DEFAULT)
    }

    /**
     * Delegates to the board view; nothing is stored here.
     */
    var screenViewport: Viewport?
        get() = findCachedView<BoardView>(R.id.editorBoardView).screenViewport
        set(value) {
            findCachedView<BoardView>(R.id.editorBoardView).screenViewport = value
        }

    /**
     * Returns the holder of the SurfaceView in the layout; each read looks the view up through the
     * cache.
     */
    val surfaceHolder: SurfaceHolder
        get() = findCachedView<SurfaceView>(R.id.editorSurfaceView).holder

    /**
     * A plain setter. Setting true makes closeCurrentEditor ignore requests until it is set back
     * to false.
     */
    fun setEffectApplying(effectApplying: Boolean) {
        this.effectApplying = effectApplying
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Internal state values. getViewStateCode translates them into the codes passed to the
         * callback.
         */
        private const val STATE_DEFAULT = 100
        private const val STATE_COLOR_EFFECTS_EFFECTS = 101
        private const val STATE_EFFECTS_AR_BACKGROUND_CHANGE = 102
        private const val STATE_EFFECTS_AR_BACKGROUND = 103

        private const val STATE_EDITOR_OPTIONS = 106
        private const val STATE_OPTIONS_ONLY = 107

        private const val STATE_EFFECTS_EDITOR_CUT = 108

        private const val STATE_AUTO_CUT_SHOW = 109
    }

    /**
     * The back view and the config viewer close view both get the icon for the current close
     * state.
     */
    fun updateCloseButtonIcon() {
        val iconRes = when (closeButtonState) {
            EditorCloseButtonState.NORMAL -> backIconNormal
            EditorCloseButtonState.DRAFTS -> backIconDrafts
        }
        findCachedView<AppCompatImageView>(R.id.editorBackView).setImageResource(iconRes)
        findCachedView<AppCompatImageView>(R.id.editorConfigViewerCloseView).setImageResource(iconRes)
    }

    /**
     * The trim button is in both animation sets only for DRAFTS, and is taken out otherwise.
     */
    fun updateTrimButtonVisibility() {
        findCachedView<TitledImageView>(R.id.editorTrimBtn).visibility =
            if (closeButtonState == EditorCloseButtonState.DRAFTS) View.VISIBLE else View.GONE

        // Sets ignore a duplicate add and the removal of an absent view, so repeated calls leave
        // at most one trim button entry in each set.
        if (closeButtonState == EditorCloseButtonState.DRAFTS) {
            actionViews.add(findCachedView(R.id.editorTrimBtn))
            editorOptionViews.add(findCachedView(R.id.editorTrimBtn))
        } else {
            actionViews.remove(findCachedView<View>(R.id.editorTrimBtn))
            editorOptionViews.remove(findCachedView<View>(R.id.editorTrimBtn))
        }
    }

    /**
     * True only in STATE_DEFAULT; both options states count as not default.
     */
    val isDefaultState: Boolean
        get() = viewState == STATE_DEFAULT

    /**
     * Passing true enters STATE_OPTIONS_ONLY, whose entry animation fades editorOptionViews out
     * (show = false). Passing false returns to STATE_DEFAULT, and leaving STATE_OPTIONS_ONLY fades
     * them back in.
     */
    fun setEditorOptionsVisible(visible: Boolean) {
        val newState = if (visible) STATE_OPTIONS_ONLY else STATE_DEFAULT
        setState(newState)
    }

    /**
     * Scrolls to the first checked effect. A checked item at index 3 scrolls to 3. Index 0 scrolls
     * only when force is true. With no checked item the index is -1 and nothing scrolls.
     */
    fun scrollToSelectedColorEffect(force: Boolean) {
        val items = colorEffectsAdapter.currentList
        val selectedItem: CheckableArEffect? = items.firstOrNull { it.checked }

        val filterPosition = if (selectedItem != null) items.indexOf(selectedItem) else -1
        if (filterPosition > 0 || (filterPosition == 0 && force)) {
            findCachedView<RecyclerView>(R.id.editorColorEffectsRv).scrollToPosition(filterPosition)
        }
    }

    /**
     * Visual effect item actions go to this callback, which is set on the adapter rather than
     * routed through EditorActionCallback.
     */
    fun setActionEffectCallback(callback: EffectActionCallback) {
        visualEffectsAdapter.effectCallback = callback
    }

    /**
     * ScrollToStartRunnable, built from the data and this view, is passed to submitList together
     * with the effects list.
     */
    fun setEffects(effects: EffectsData) {
        visualEffectsAdapter.submitList(
            effects.effects,
            ScrollToStartRunnable(effects, this)
        )
    }

    /**
     * The scroll runs in the submitList completion block, after the new list is handed over, so
     * positions refer to the submitted items.
     */
    fun setColorEffects(newEffects: List<CheckableArEffect>) {
        colorEffectsAdapter.submitList(
            newEffects
        ) {
            // Skipped when the view has no lifecycle owner, because the null chain does not equal
            // true, and when the owner is below CREATED.
            if (findViewTreeLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
                scrollToSelectedColorEffect(false)
            }
        }
    }

    /**
     * In the color effects state, a touch outside the panel's hit rect applies and closes the
     * editor. getHitRect reports the panel's bounds in its parent's coordinates, which match
     * event.x and event.y when that parent is this view. While an animation runs, touches get the
     * default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (viewState == STATE_COLOR_EFFECTS_EFFECTS && !animating) {
            val EditorColorEFfectsParentView: LinearLayout = findCachedView(R.id.editorColorEffectsParentView)
            EditorColorEFfectsParentView.getHitRect(hitRect)
            // Event coordinates are truncated to Int for the Rect test.
            if (!hitRect.contains(event.x.toInt(), event.y.toInt())) {
                closeCurrentEditor()
                // Returning true consumes the touch, so nothing else reacts to the closing tap.
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true intercepts the gesture from all children until the click interval since
        // lastClickTime has passed.
        return if (isClickAllowed()) super.onInterceptTouchEvent(ev) else true
    }

    /**
     * Reports onEditorApplied with the current state code and returns to STATE_DEFAULT. It does
     * nothing while an effect is being applied or when the state has no code.
     */
    fun closeCurrentEditor() {
        if (!effectApplying) {
            val viewStateCode = getViewStateCode() ?: return
            callback?.onEditorApplied(viewStateCode)
            setState(STATE_DEFAULT)
        }
    }

    /**
     * The same loader goes to the board and to all three adapters.
     */
    fun setImageLoader(imageLoader: ImageLoader) {
        findCachedView<BoardView>(R.id.editorBoardView).setImageLoader(imageLoader)
        colorEffectsAdapter.imageLoader = imageLoader
        visualEffectsAdapter.imageLoader = imageLoader
        autoCutMusicAdapter.imageLoader = imageLoader
    }

    /**
     * The two error texts and the try-again button share one visibility, so they appear and
     * disappear together.
     */
    fun setAutoCutMusicErrorState(isError: Boolean) {
        findCachedView<TextView>(R.id.checkYourConnectionTV).setVisibility(if (isError) VISIBLE else GONE)
        findCachedView<TextView>(R.id.smthWentWrongTV).setVisibility(if (isError) VISIBLE else GONE)
        findCachedView<Button>(R.id.autocutMusicTryAgainButton).setVisibility(if (isError) VISIBLE else GONE)
    }

    fun setAutoCutMusicLoadingState(isLoading: Boolean) {
        findCachedView<ProgressBar>(R.id.editorAutoCutMusicProgress).setVisibility(if (isLoading) VISIBLE else GONE)
    }

    /**
     * Wraps the listener, even a null one, in a new ClickListenerDelegate, so the view always has
     * a non-null listener and stays clickable. With a null listener, clicks do nothing but are
     * still consumed.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        val delegate = ClickListenerDelegate()
        delegate.listener = listener
        super.setOnClickListener(delegate)
    }

    /**
     * Forwards clicks to listener when one is set and ignores them otherwise.
     */
    inner class ClickListenerDelegate : OnClickListener {
        var listener: OnClickListener? = null

        override fun onClick(v: View) {
            listener?.onClick(v)
        }
    }

    fun setMusicList(items: List<AutoCutTrackWithState>) {
        autoCutMusicAdapter.submitList(items)
    }

    fun setDuration(duration: Int) {
        findCachedView<TimeLineEditorView>(R.id.editorTimeLineView).setDuration(duration)
    }

    fun setGesturesEnabled(enabled: Boolean) {
        findCachedView<BoardView>(R.id.editorBoardView).gesturesEnabled = enabled
    }

    /**
     * Each setSupports method forwards one flag unchanged to the EditorActionsView.
     */
    fun setSupportsConfigView(supports: Boolean) {
        findCachedView<EditorActionsView>(R.id.editorActionsView)
            .setSupportsConfigView(supports)
    }

    fun setSupportsVisualEffects(supports: Boolean) {
        findCachedView<EditorActionsView>(R.id.editorActionsView)
            .setSupportsVisualEffects(supports)
    }

    fun setSupportsTimeEffects(supports: Boolean) {
        findCachedView<EditorActionsView>(R.id.editorActionsView)
            .setSupportsTimeEffects(supports)
    }

    fun setSupportsMaskEffects(supports: Boolean) {
        findCachedView<EditorActionsView>(R.id.editorActionsView)
            .setSupportsMaskEffects(supports)
    }

    fun setSupportsColorEffects(supports: Boolean) {
        findCachedView<EditorActionsView>(R.id.editorActionsView)
            .setSupportsColorEffects(supports)
    }

    fun setSupportsJallaLio(supports: Boolean) {
        findCachedView<EditorActionsView>(R.id.editorActionsView)
            .setSupportsJallaLio(supports)
    }

    /**
     * Forwards only to setSupportsStickers.
     */
    fun setSupportsStickersInteractions(supports: Boolean) {
        findCachedView<EditorActionsView>(R.id.editorActionsView).setSupportsStickers(supports)
    }

    fun setSupportsInteractions(supports: Boolean) {
        findCachedView<EditorActionsView>(R.id.editorActionsView).setSupportsInteractions(supports)
    }

    fun setSupportsBlurEffects(supports: Boolean) {
        findCachedView<EditorActionsView>(R.id.editorActionsView)
            .setSupportsBlurEffects(supports)
    }

    fun setSupportsAutoCut(supports: Boolean) {
        findCachedView<EditorActionsView>(R.id.editorActionsView).setSupportsAutoCut(supports)
    }

    fun setSupportsMusicMixer(supports: Boolean) {
        findCachedView<EditorActionsView>(R.id.editorActionsView).setSupportsMusicMixer(supports)
    }

    fun setThumbs(thumbs: List<Bitmap>) {
        findCachedView<TimeLineEditorView>(R.id.editorTimeLineView).setThumbs(thumbs)
    }

    fun setThumbsMeta(thumbsMeta: ResultVideoThumbsMeta) {
        findCachedView<TimeLineEditorView>(R.id.editorTimeLineView).setThumbsMeta(thumbsMeta)
    }

    /**
     * The board always receives the position widened to Long. The timeline progress moves only in
     * the three timeline states.
     */
    fun setProgressPosition(position: Int) {
        findCachedView<BoardView>(R.id.editorBoardView).setPosition(position.toLong())

        if (viewState == STATE_EFFECTS_AR_BACKGROUND_CHANGE
            || viewState == STATE_EFFECTS_AR_BACKGROUND ||
            viewState == STATE_EFFECTS_EDITOR_CUT
        ) {
            findCachedView<TimeLineEditorView>(R.id.editorTimeLineView).setProgressPosition(position)
        }
    }

    fun setObjectEffects(effects: Set<ObjectEffect>) {
        findCachedView<BoardView>(R.id.editorBoardView).setEffects(effects)
    }

    fun setConfig(configText: String) {
        val config: TextView = findCachedView(R.id.editorConfigViewerText)
        config.text = configText
    }

    /**
     * While STATE_EDITOR_OPTIONS is active, the board stays GONE even when visible is true, in
     * line with that state hiding the board on entry.
     */
    fun setBoardVisible(visible: Boolean) {
        findCachedView<BoardView>(R.id.editorBoardView).visibility =
            if (visible && viewState != STATE_EDITOR_OPTIONS) View.VISIBLE else View.GONE
    }

    /**
     * Hidden option views become INVISIBLE rather than GONE, so the layout does not shift.
     */
    fun setOptionViewsVisible(visible: Boolean) {
        editorOptionViews.forEach {
            it.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * The text is set only when showing; hiding leaves the last text in place.
     */
    fun setWaitDialogState(isVisible: Boolean, state: EditorWaitDialogState) {
        findCachedView<WaitDialogView>(R.id.editorWaitDialog).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            findCachedView<WaitDialogView>(R.id.editorWaitDialog).setText(
                when (state) {
                    EditorWaitDialogState.LOADING -> R.string.alert_loading
                    EditorWaitDialogState.SAVING -> R.string.alert_saving
                }
            )
        }
    }

    /**
     * Updates the icons of both close views and moves the trim button into or out of both
     * animation sets.
     */
    fun setCloseButtonState(state: EditorCloseButtonState) {
        closeButtonState = state
        updateCloseButtonIcon()
        updateTrimButtonVisibility()
    }

    /**
     * While AutoCut is active, the captions, music and time effects buttons are disabled;
     * otherwise their active flags come from state. Captions visibility is set independently of
     * AutoCut, and the remaining buttons always mirror their active flags.
     */
    fun bindState(state: EditorViewModel.State) {
        val actionsView = findCachedView<EditorActionsView>(R.id.editorActionsView)

        val autoCutActive = state.autoCutActive

        // Mutual exclusivity: when AutoCut is active, captions/music/time effects are disabled
        if (autoCutActive) {
            actionsView.findCachedView<TitledImageView>(R.id.editorCaptionsBtn)
                .applyDisabledState()
            actionsView.findCachedView<TitledImageView>(R.id.editorMusicBtn)
                .applyDisabledState()
            actionsView.findCachedView<TitledImageView>(R.id.editorTimeEffectsBtn)
                .applyDisabledState()
        } else {
            actionsView.findCachedView<TitledImageView>(R.id.editorCaptionsBtn)
                .setActive(state.captionsActive)
            actionsView.findCachedView<TitledImageView>(R.id.editorMusicBtn)
                .setActive(state.musicActive)
            actionsView.findCachedView<TitledImageView>(R.id.editorTimeEffectsBtn)
                .setActive(state.timeEffectsActive)
        }

        // Captions visibility
        actionsView.findCachedView<TitledImageView>(R.id.editorCaptionsBtn).visibility =
            if (state.captionsVisible) View.VISIBLE else View.GONE

        actionsView.findCachedView<TitledImageView>(R.id.editorAutoCutBtn)
            .setActive(autoCutActive)

        actionsView.findCachedView<TitledImageView>(R.id.editorLutsEffectsBtn)
            .setActive(state.lutsActive)
        actionsView.findCachedView<TitledImageView>(R.id.editorVisualEffectsBtn)
            .setActive(state.visualEffectsActive)
        actionsView.findCachedView<TitledImageView>(R.id.editorMaskEffectsBtn)
            .setActive(state.maskActive)
        actionsView.findCachedView<TitledImageView>(R.id.editorTextBtn)
            .setActive(state.textActive)
        actionsView.findCachedView<TitledImageView>(R.id.editorStickersBtn)
            .setActive(state.stickersActive)
        actionsView.findCachedView<TitledImageView>(R.id.editorInteractionsBtn)
            .setActive(state.interactionsActive)
        actionsView.findCachedView<TitledImageView>(R.id.editorBlurEffectsBtn)
            .setActive(state.blurActive)

        // Update actionViews set for animation management
        if (autoCutActive) {
            val bgView = findCachedView<View>(R.id.editorOverlayMusicTopBtnBackground)
            actionViews.add(bgView)
            actionViews.add(findCachedView<TitledImageView>(R.id.editorOverlayMusicTopBtn))
        } else {
            actionViews.remove(findCachedView<View>(R.id.editorOverlayMusicTopBtnBackground))
            actionViews.remove(findCachedView<TitledImageView>(R.id.editorOverlayMusicTopBtn))
        }

        // Music top btn visibility
        val musicTopBg = findCachedView<View>(R.id.editorOverlayMusicTopBtnBackground)
        // Visibility is set directly here, without animation.
        musicTopBg.visibility = if (autoCutActive) View.VISIBLE else View.GONE
        val musicTopBtn = findCachedView<TitledImageView>(R.id.editorOverlayMusicTopBtn)
        musicTopBtn.visibility = if (autoCutActive) View.VISIBLE else View.GONE
    }

    /**
     * Pops the newest history entry, if there is one, then redraws the effects list from
     * currentEntries. Outside the three timeline states nothing happens.
     */
    fun undoTimelineEffect() {
        if (viewState == STATE_EFFECTS_AR_BACKGROUND_CHANGE
            || viewState == STATE_EFFECTS_AR_BACKGROUND ||
            viewState == STATE_EFFECTS_EDITOR_CUT
        ) {
            val timeLineView: TimeLineEditorView = findCachedView(R.id.editorTimeLineView)
            val effectsList: TimelineEffectsView =
                timeLineView.findViewById(R.id.timelineEffectsView)

            timeLineView.effectsHistoryHolder.apply {
                // An empty stack is left alone, because Stack.pop would throw EmptyStackException.
                if (historyStack.isNotEmpty()) {
                    historyStack.pop()
                }
            }
            // The list is redrawn from currentEntries even when nothing was popped.
            effectsList.effectsList = timeLineView.effectsHistoryHolder.currentEntries
        }
    }

    /**
     * Adds a zero-length entry of effectType at the current progress fraction and splits the first
     * existing entry that strictly contains that point. For example, progress 3000 of duration
     * 10000 gives 0.3. An entry from 0.1 to 0.5 becomes 0.1 to 0.3 and 0.3 to 0.5 with the same
     * colour, and a new entry from 0.3 to 0.3 is appended. The new entry is also stored as
     * historyHolder.currentEntry.
     */
    fun applyTimelineEffect(effectType: Int) {
        if (viewState == STATE_EFFECTS_AR_BACKGROUND_CHANGE
            || viewState == STATE_EFFECTS_AR_BACKGROUND ||
            viewState == STATE_EFFECTS_EDITOR_CUT
        ) {
            val timeLineView: TimeLineEditorView = findCachedView(R.id.editorTimeLineView)
            // Float division makes the position a fraction of the duration rather than
            // milliseconds.
            val position = timeLineView.progressPosition.toFloat() / timeLineView.durationMs
            val effectsView: TimelineEffectsView =
                timeLineView.findViewById(R.id.timelineEffectsView)
            val historyHolder = timeLineView.effectsHistoryHolder
            // Copied into a new ArrayList, so the edits below do not touch the list the view holds
            // until the result is assigned back.
            val entries = timeLineView.findViewById<TimelineEffectsView>(R.id.timelineEffectsView)
                .effectsList
                
                .let { ArrayList(it) }

            val newEntry = TimeLineEntryPosition(position, position, effectType)
            historyHolder.currentEntry = newEntry
            // An effect that covers the current position is split into two parts around it
            for (entry in entries) {
                val start = entry.startPosition
                // The comparisons are strict, so an entry that starts or ends exactly at position
                // is not split.
                if (start < position && entry.endPosition > position) {
                    entries.add(TimeLineEntryPosition(start, position, entry.colorInt))
                    entries.add(TimeLineEntryPosition(position, entry.endPosition, entry.colorInt))
                    entries.remove(entry)
                    // Leaves the loop right after changing the list, so the iterator never
                    // advances over the modified list and at most one entry is split.
                    break
                }
            }
            entries.add(newEntry)
            effectsView.effectsList = entries
            return
        }
        // Any other state only logs an error, and no effect is added.
        Log.e("EditorOverlayView", "Wrong view state ($viewState) to apply timeline effect")
    }

    /**
     * Plays the entry animation for the current viewState. States without a case do nothing.
     */
    fun applyStateAnimations() {
        when (viewState) {
            STATE_COLOR_EFFECTS_EFFECTS -> {
                val editorColorEffects: LinearLayout =
                    findCachedView(R.id.editorColorEffectsParentView)
                // The panel is first offset downward by its own height, then slides up into place.
                editorColorEffects.translationY = editorColorEffects.height.toFloat()
                val view: LinearLayout = findCachedView(R.id.editorColorEffectsParentView)
                val animator = view.slideUp()
                playAnimatorsTogether(
                    animators = arrayOf<Animator>(animator),
                    durationMillis = 250L,
                    onAnimationStart = animateExpandColorEffects1,
                    onAnimationEnd = animateExpandColorEffects2,
                    startDelay = 0L,
                    animationInProgressCallback = animationInProgressCallback
                )
                // Hides the visual/time effects panel while the color panel is open. INVISIBLE
                // keeps its layout size.
                val visualAndTimeEffectsParent: ConstraintLayout =
                    findCachedView(R.id.editorVisualAndTimeEffectsParentView)
                visualAndTimeEffectsParent.visibility = View.INVISIBLE
            }

            STATE_DEFAULT -> {
                animateActionViews(show = true)
                setOptionViewsVisible(true)
            }

            // Entry hides the board without animation and fades the option views out; leaving the
            // state in setState reverses both.
            STATE_EDITOR_OPTIONS -> {
                val boardView: BoardView = findCachedView(R.id.editorBoardView)
                boardView.visibility = View.INVISIBLE
                animateEditorOptions(show = false)
            }

            STATE_OPTIONS_ONLY -> {
                animateEditorOptions(show = false)
            }

            // Shrinks and shifts surface and board to fit above the music panel. With heightPixels
            // 2000, a top margin of 40, a list height of 400 and a startMargin of 16: targetSpace
            // is 1560, both views scale to 0.78, and startTranslation is 16 + (40 - 400) / 2 =
            // -164.
            STATE_AUTO_CUT_SHOW -> {
                val startMargin = context.resources.getDimensionPixelSize(R.dimen.editor_overlay_timeline_extra_margin)

                val editorBackView: View = findCachedView(R.id.editorBackView)
                val lp: ViewGroup.MarginLayoutParams? = editorBackView.layoutParams as? ViewGroup.MarginLayoutParams
                val margin = lp?.topMargin ?: 0

                val effectsList: View = findCachedView(R.id.editorAutoCutMusicParentView)
                val listHeight = effectsList.height
                // Uses the panel's current height. That height is 0 before the first layout, which
                // gives a scale of (heightPixels - margin) / heightPixels.
                val targetSpace = context.resources.displayMetrics.heightPixels - margin - listHeight
                val surfaceViewScaleFactor =
                    targetSpace.toFloat() / context.resources.displayMetrics.heightPixels.toFloat()
                val startTranslation = startMargin + (margin - listHeight) / 2f

                val surfaceView: View = findCachedView(R.id.editorSurfaceView)
                val surfaceViewScale: Animator = surfaceView.animateScale(surfaceViewScaleFactor)
                val surfaceViewTranslation = surfaceView.translateYBy(startTranslation)
                val animList: MutableList<Animator> = mutableListOf(
                    surfaceViewScale,
                    surfaceViewTranslation
                )
                val boardView: BoardView = findCachedView(R.id.editorBoardView)
                val boardScaleFactor = targetSpace.toFloat() / context.resources.displayMetrics.heightPixels.toFloat()
                // The board scale factor equals the surface's, so both stay aligned.
                animList.add(boardView.animateScale(boardScaleFactor))
                val boardTranslation = boardView.translateYBy(startTranslation)
                animList.add(boardTranslation)
                val visualListContainer: View = findCachedView(R.id.editorAutoCutMusicParentView)
                animList.add(visualListContainer.slideDown())
                playAnimatorsTogether(
                    animators = animList.toTypedArray(),
                    onAnimationStart = animateExpandAutoCutMusic1,
                    onAnimationEnd = animateExpandAutoCutMusic2,
                    animationInProgressCallback = animationInProgressCallback
                )
            }

            // Same computation as the AutoCut case, measured against the visual/time effects
            // panel.
            STATE_EFFECTS_AR_BACKGROUND_CHANGE,
            STATE_EFFECTS_AR_BACKGROUND,
            STATE_EFFECTS_EDITOR_CUT -> {
                val startMargin = context.resources.getDimensionPixelSize(R.dimen.editor_overlay_timeline_extra_margin)

                val editorBackView: View = findCachedView(R.id.editorBackView)
                val lp: ViewGroup.MarginLayoutParams? = editorBackView.layoutParams as? ViewGroup.MarginLayoutParams
                val margin = lp?.topMargin ?: 0

                val effectsList: View = findCachedView(R.id.editorVisualAndTimeEffectsParentView)
                val listHeight = effectsList.height
                val targetSpace = context.resources.displayMetrics.heightPixels - margin - listHeight
                val surfaceViewScaleFactor =
                    targetSpace.toFloat() / context.resources.displayMetrics.heightPixels.toFloat()
                val startTranslation = startMargin + (margin - listHeight) / 2f

                val surfaceView: View = findCachedView(R.id.editorSurfaceView)
                val surfaceViewScale: Animator = surfaceView.animateScale(surfaceViewScaleFactor)
                val surfaceViewTranslation = surfaceView.translateYBy(startTranslation)
                val animList: MutableList<Animator> = mutableListOf(
                    surfaceViewScale,
                    surfaceViewTranslation
                )
                val boardView: BoardView = findCachedView(R.id.editorBoardView)
                val boardScaleFactor = targetSpace.toFloat() / context.resources.displayMetrics.heightPixels.toFloat()
                animList.add(boardView.animateScale(boardScaleFactor))
                val boardTranslation = boardView.translateYBy(startTranslation)
                animList.add(boardTranslation)
                val visualListContainer: View = findCachedView(R.id.editorVisualAndTimeEffectsParentView)
                animList.add(visualListContainer.slideDown())
                playAnimatorsTogether(
                    animators = animList.toTypedArray(),
                    onAnimationStart = animateExpandVisualEffects1,
                    onAnimationEnd = animateExpandVisualEffects2,
                    animationInProgressCallback = animationInProgressCallback
                )
            }
        }
    }

    /**
     * Delegates to the board's onActionCallback and is visible only within the module.
     */
    internal var boardCallback: BoardView.ActionCallback?
        get() = findCachedView<BoardView>(R.id.editorBoardView).onActionCallback
        set(value) {
            findCachedView<BoardView>(R.id.editorBoardView).onActionCallback = value
        }

    /**
     * Maps the five panel states to the codes passed to onEditorCancelled and onEditorApplied. The
     * default and options states map to null, which makes handleCloseRequest and
     * closeCurrentEditor return without acting.
     */
    fun getViewStateCode(): Int? {
        return when (viewState) {
            STATE_EFFECTS_EDITOR_CUT -> 1001
            STATE_COLOR_EFFECTS_EFFECTS -> 1000
            STATE_EFFECTS_AR_BACKGROUND_CHANGE -> 2001
            STATE_EFFECTS_AR_BACKGROUND -> 2002
            STATE_AUTO_CUT_SHOW -> 2005
            else -> null
        }
    }

    /**
     * Exposes the timeline view's history stack; setEffectsHistory replaces that stack.
     */
    val videoEffectsHistory: Stack<ArrayList<TimeLineEntryPosition>>
        get() = findCachedView<TimeLineEditorView>(R.id.editorTimeLineView).effectsHistory

    fun setEffectsHistory(history: Stack<ArrayList<TimeLineEntryPosition>>) {
        findCachedView<TimeLineEditorView>(R.id.editorTimeLineView).effectsHistory = history
    }
}
