/*
 * Shows the current tool's title in an editor action bar and animates between titles. The
 * constructor inflates the bar layout, finds the title box and tab bar, and reads a tab content
 * holder id from styled attributes. onStateAttached then links the tab bar to that holder and sets
 * up a hidden placeholder title. showTitle treats the last entry of titleViews as the visible
 * title and fades in a replacement. The swap animation's end listener drops the old view from the
 * list again.
 */
package ly.img.android.pesdk.ui.widgets

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import com.selrevel.R
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.data.TitleData
import ly.img.android.pesdk.ui.model.state.UiState
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import editor.ui.view.StateAwareRelativeLayout
import app.theme.StyleAttributes
import ui.editor.tasks.EditorHost
import sdk.editor.android.lib.ui.widgets.ImgLyTabContentHolder
import app.gallery.preview.AnimationEndListener

open class ImgLyTitleBar : StateAwareRelativeLayout {

    private val uiStateLazy = lazy { UiState }
    /**
     * Evaluated on the first read of menuState, not at construction, because it goes through
     * stateHandler.
     */
    private val menuStateLazy = lazy { stateHandler.getStateModel(UiStateMenu::class.java) }

    private val uiState: UiState
        get() = uiStateLazy.value

    private val menuState: UiStateMenu
        get() = menuStateLazy.value


    private val layoutInflater: LayoutInflater

    /** List of title views. */
    private val titleViews = mutableListOf<View>()
    /** Is the first title.  */
    private var isFirstTitle = true

    /**
     * Reference to the title box
     */
    private val titleBox: ViewGroup?
    /**
     * Reference to the tab bar
     */
    private val tabBar: ImgLyTabBar?

    /** View id of the tab content holder, 0 if there is none. */
    private val titleStyleRes: Int
    private var tabContentHolder: ImgLyTabContentHolder? = null


    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        // Any context that is not an EditorHost makes construction fail with
        // IllegalArgumentException.
        layoutInflater = when (context) {
            is EditorHost -> context.getInflater(0)
            else -> throw IllegalArgumentException("Context needs to be an ImgLyContext")
        }
        layoutInflater.inflate(R.layout.imgly_widget_actionbar, this)
        titleBox = findViewById(R.id.actionBarTitleBox)
        tabBar = findViewById(R.id.tabBar)

        // Reads the resource id at attribute index 0; a result of 0 makes onStateAttached skip all
        // tab bar setup.
        val a = context.theme.obtainStyledAttributes(attributeSet, StyleAttributes.sliderAttrs, 0, 0)
        titleStyleRes = a.getResourceId(0, 0)
        a.recycle()
    }

    /**
     * Show the title of the current tool with the forward animation.
     */
    fun showTitleForward() {
        val titleData: TitleData? = uiState.getTitleData(menuState.getCurrentPanelData().id)
        if (titleData != null) {
            showTitle(titleData.title, false, menuState.isAtGround())
        }
    }

    /**
     * Show the title of the current tool with the backward animation.
     */
    fun showTitleBackward() {
        val titleData = uiState.getTitleData(menuState.getCurrentPanelData().id)
        if (titleData != null) {
            showTitle(titleData.title, true, menuState.isAtGround())
        }
    }

    override fun onStateAttached(stateHandler: StateHandler) {
        if (tabBar != null && titleStyleRes != 0) {
            // The id is looked up in the whole rootView, not only inside this bar; a missing view
            // or one of another type throws.
            tabContentHolder = rootView.findViewById<View>(titleStyleRes) as? ImgLyTabContentHolder
                    ?: throw RuntimeException("Only ImgLyTabContentHolder is supported for as tabContent.")
            tabContentHolder?.let {
                tabBar.tabContentHolder = it
                // Inserted at index 0 so it stays below later titles, because showTitle takes the
                // last list entry as the visible one.
                titleViews.add(0, tabBar)
            }
        }
        // Creates the hidden placeholder that the first showTitle call reuses. This is the tab bar
        // when a content holder was linked, otherwise a blank inflated TextView.
        getTitleView(true).apply {
            if (this is TextView) {
                this.text = ""
            }
            visibility = View.INVISIBLE
        }
    }

    /**
     * Get a title view.
     * @param getMainItem if true the title will try to return the main item.
     * @return the new title view
     */
    fun getTitleView(getMainItem: Boolean): View {
        val contentHolder = tabContentHolder
        // The tab bar is used only if both it and the content holder exist. Re-appending it makes
        // it the newest entry, and alpha is reset because an earlier swap may have faded it to 0.
        if (getMainItem && tabBar != null && contentHolder != null) {
            titleViews.add(tabBar)
            tabBar.alpha = 1f
            return tabBar
        } else if (titleBox != null) {
            val titleView = layoutInflater.inflate(R.layout.imgly_widget_actionbar_title, titleBox, false)
                    as TextView
            titleBox.addView(titleView, 0) // Title is added as the first item
            titleViews.add(titleView)
            return titleView
        } else {
            // This fallback view is not attached to any parent or added to titleViews.
            return TextView(context)
        }
    }

    /**
     * Animate the title swap
     *
     * @param oldView the old title view
     * @param newView the new title view
     * @param direction the direction of the animated swap
     */
    fun animateTitleSwap(oldView: View, newView: View, direction: Direction) {
        // Titles move by half the bar height; with a height of 100, TOP_TO_BOTTOM slides the old
        // view to +50 and the new one from -50 to 0.
        val height = height.toFloat()

        val animator = AnimatorSet()
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 500

        when (direction) {
            Direction.TOP_TO_BOTTOM -> {
                animator.playTogether(
                        ObjectAnimator.ofFloat(oldView, "alpha", oldView.alpha, 0f),
                        ObjectAnimator.ofFloat(newView, "alpha", 0f, newView.alpha),
                        ObjectAnimator.ofFloat(oldView, "translationY", oldView.translationY, height / 2f),
                        ObjectAnimator.ofFloat(newView, "translationY", -height / 2f, 0f))
            }
            Direction.BOTTOM_TO_TOP -> {
                animator.playTogether(
                        ObjectAnimator.ofFloat(oldView, "alpha", oldView.alpha, 0f),
                        ObjectAnimator.ofFloat(newView, "alpha", 0f, newView.alpha),
                        ObjectAnimator.ofFloat(oldView, "translationY", oldView.translationY, -height / 2f),
                        ObjectAnimator.ofFloat(newView, "translationY", height / 2f, 0f))
            }
        }
        // Zeroed right away so the new title does not show at full opacity before the animator's
        // first frame.
        newView.alpha = 0f

        // Only TextViews are removed from titleBox, so the tab bar stays in the layout after being
        // swapped out.
        animator.addListener(AnimationEndListener(onEnd = {
            titleViews.remove(oldView)
            if (oldView is TextView) {
                titleBox?.removeView(oldView)
            }
        }))
        animator.start()
    }

    fun showTitle(title: CharSequence, dismiss: Boolean, isInRoot: Boolean) {
        // Without a title box nothing is shown; otherwise titleViews must be non-empty, which
        // onStateAttached ensures.
        if (titleBox == null) {
            return
        }
        // The last added title view, tracked separately from the children of the title box.
        val oldTitleView = titleViews[titleViews.size - 1]
        var newTitleView: View


        // The first call reuses the placeholder, so old and new are the same view and no swap
        // animation runs.
        if (isFirstTitle) {
            newTitleView = oldTitleView
            isFirstTitle = false
        } else {
            // isInRoot asks for the tab bar as the main item when the menu is at its ground level.
            newTitleView = getTitleView(isInRoot)
        }

        if (newTitleView is TextView) {
            newTitleView.text = title
        }
        newTitleView.visibility = View.VISIBLE

        // Identity comparison, so one view reused as both old and new is only retitled and made
        // visible.
        if (oldTitleView !== newTitleView) {
            animateTitleSwap(oldTitleView, newTitleView, if (dismiss) {
                // A dismissing title moves upward, while a forward title drops in from above.
                Direction.BOTTOM_TO_TOP
            } else {
                Direction.TOP_TO_BOTTOM
            })
        }
    }

    enum class Direction {
        TOP_TO_BOTTOM,
        BOTTOM_TO_TOP
    }
}
