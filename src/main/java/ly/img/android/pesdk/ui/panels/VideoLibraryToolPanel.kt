/*
 * Shows video clip categories in a horizontal option list and the clips of the chosen category in
 * a grid below it. preAttach must run first, because it fills the lateinit view fields that
 * onAttached and the animators use. onAttached binds the adapters to the configured category list
 * and restores the remembered category. After that, onItemClick drives the panel: a category swaps
 * the grid data and stores its index in UiStateVideoLibrary, a clip starts a load task, and the
 * add item launches an external intent. Insert and bulk-add events from the category list are
 * handed to delayed runnables.
 */
package ly.img.android.pesdk.ui.panels

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView

import com.selrevel.R

import ly.img.android.Feature
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.activity.ImgLyActivity
import ly.img.android.pesdk.ui.activity.StartActivityForResultRunnable
import ly.img.android.pesdk.ui.adapter.DataSourceInterface
import app.ui.panels.layout.FilterListAdapter
import ly.img.android.pesdk.ui.model.state.UiConfigComposition
import ly.img.android.pesdk.ui.model.state.UiConfigVideoLibrary
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.model.state.UiStateVideoLibrary
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.AbstractItem
import ly.img.android.pesdk.ui.panels.item.VideoClipAddItem
import ly.img.android.pesdk.ui.panels.item.VideoClipCategoryItem
import ly.img.android.pesdk.ui.panels.item.VideoClipItem
import ly.img.android.pesdk.ui.widgets.DraggableExpandView
import ly.img.android.pesdk.utils.DataSourceArrayList
import ly.img.android.pesdk.utils.ThreadUtils

import app.audio.pcm.LayerTypeAnimatorListener
import app.core.AppContext

import unnamed.ItemInsertedRunnable
import unnamed.ItemsAddedRunnable
import unnamed.LoadVideoClipTask
import unnamed.Runnable2

/**
 * Listens both to option clicks from the two adapters and to change events from the category data
 * source registered in onAttached.
 */
open class VideoLibraryToolPanel @Keep constructor(stateHandler: StateHandler) : AbstractToolPanel(stateHandler), FilterListAdapter.ColorClickListener<DataSourceInterface>, DataSourceArrayList.ChangeListener {
    lateinit var videoListAdapter: FilterListAdapter
    lateinit var categoryListAdapter : FilterListAdapter

    lateinit var videoListView: RecyclerView
    lateinit var categoryListView: RecyclerView

    /**
     * These state objects are fetched once from the state handler at construction and read by
     * helper runnables and actions such as AddVideoAction.
     */
    val videoLibraryConfig: UiConfigVideoLibrary = stateHandler[UiConfigVideoLibrary::class]
    val compositionConfig: UiConfigComposition = stateHandler[UiConfigComposition::class]

    val menuState: UiStateMenu = stateHandler[UiStateMenu::class]
    val compositionSettings: VideoCompositionSettings = stateHandler[VideoCompositionSettings::class]
    val videoLibraryState: UiStateVideoLibrary = stateHandler[UiStateVideoLibrary::class]

    /**
     * Nullable because the layout lookup may find no expandView; the show animator then animates
     * the grid instead.
     */
    var expandView: DraggableExpandView? = null

    /**
     * Runs four animations over 300 ms: the category list fades in and rises from its own height,
     * and the target rises from half its height. For example, a 120 px category list starts at
     * translationY 120, and a 400 px target starts at 200. A view with height 0 only fades.
     */
    final override fun createShowAnimator(panelView: View): Animator {
        val animation = AnimatorSet()
        val transTargetView = expandView ?: videoListView
        val apAnim = ObjectAnimator
                .ofFloat(categoryListView, "alpha", 0f, 1f)
        val topAnim = ObjectAnimator
                .ofFloat(categoryListView, "translationY", categoryListView.height.toFloat(), 0f)
        val gabpAnim = ObjectAnimator
                .ofFloat(transTargetView, "alpha", 0f, 1f)
        val gabtAnim = ObjectAnimator
                .ofFloat(transTargetView, "translationY", transTargetView.height / 2f, 0f)

        val targets2 = arrayOf(transTargetView)

        animation.playTogether(apAnim, topAnim, gabpAnim, gabtAnim)
        animation.addListener(LayerTypeAnimatorListener(categoryListView, *targets2))
        animation.duration = 300L
        return animation
    }

    /**
     * The whole panel fades out and moves down by the grid's height, so a 400 px grid gives a
     * final translationY of 400.
     */
    final override fun createExitAnimator(panelView: View): Animator {
        val animation = AnimatorSet()

        val gpapAnim = ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f)
        val gptAnim = ObjectAnimator.ofFloat(panelView, "translationY", 0f, videoListView.height.toFloat())

        animation.playTogether(gpapAnim, gptAnim)
        animation.addListener(LayerTypeAnimatorListener(panelView))
        animation.duration = 300L
        return animation
    }

    /**
     * Only insertions and bulk additions are acted on; the other change callbacks are
     * intentionally empty.
     */
    final override fun onDataReset(data: List<*>) {
    }

    final override fun onItemAdded(list: List<*>, index: Int) {
        // Posting to the grid's queue with a 100 ms delay runs the update on the UI thread after
        // the current change has finished.
        videoListView.postDelayed(ItemInsertedRunnable(this, index), 100L)
    }

    final override fun onItemRemoved(list: List<*>, index: Int) {

    }

    final override fun onRangeRemoving(list: List<*>, index: Int, count: Int) {

    }

    final override fun onRangeAdded(list: List<*>, start: Int, end: Int) {
        videoListView.postDelayed(ItemsAddedRunnable(this, start, end), 100L)
    }

    final override fun onItemChanged(list: List<*>, index: Int) {

    }

    final override fun onRangeRemoved(list: List<*>, start: Int, end: Int) {

    }

    final override fun onItemRemoving(list: List<*>, index: Int) {

    }

    /**
     * Registers this panel on the category list before binding adapters, so later inserts reach
     * onItemAdded and onRangeAdded.
     */
    final override fun onAttached(context: Context, panelView: View) {
        super.onAttached(context, panelView)
        var selected : AbstractItem?

        val list = this.videoLibraryConfig.videoClipListsValue
        list.addCallbacks(this)

        val categoryRecyclerViewAdapter = FilterListAdapter()
        categoryListAdapter = categoryRecyclerViewAdapter
        categoryListAdapter.setDataSource(list)
        categoryListAdapter.setOnItemClickListener(this)
        categoryListView.setAdapter(categoryRecyclerViewAdapter)


        videoListAdapter = FilterListAdapter()
        videoListAdapter.setOnItemClickListener(this)
        videoListView.setAdapter(videoListAdapter)

        // Restore the previously selected category, otherwise fall back to the first category.
        val categoryList = categoryListAdapter.items
        // getOrNull turns a stale index, such as 5 when only 3 categories exist, into null instead
        // of throwing.
        selected = categoryList.getOrNull(videoLibraryState.selectedCategory)
        if (selected == null) {
            // Falls back to the first real category item. If the list has none, nothing is
            // selected and the grid stays empty.
            selected = categoryList.firstOrNull { it is VideoClipCategoryItem }
        }
        if (selected != null) {
            categoryListAdapter.setSelectedItem(selected)
            // Reported as picked, so the grid fills with the restored category's clips.
            onItemClick(selected)
        }
    }

    /**
     * Runs before onAttached and assigns the views it later binds; R.id.grid becomes the clip grid
     * and R.id.optionList the category list.
     */
    final override fun preAttach(context: Context?, view: View) {
        super.preAttach(context, view)
        this.expandView = view.findViewById(R.id.expandView)
        this.videoListView = view.findViewById(R.id.grid)
        this.categoryListView = view.findViewById(R.id.optionList)
    }

    final override fun onDetached() {
        this.videoLibraryConfig.videoClipListsValue.removeCallbacks(this)
    }

    /**
     * Casting to AbstractIdItem throws on null. An item of any other subtype matches no branch and
     * is ignored.
     */
    final override fun onItemClick(item: DataSourceInterface?) {
        val abstractIdItem = item as AbstractIdItem
        if (abstractIdItem is VideoClipCategoryItem) {
            val category = abstractIdItem
            // The position in the category data source is saved so onAttached can restore it
            // later; it is -1 if the item is not found.
            val selected = this.categoryListAdapter.items.indexOf(category)
            videoLibraryState.selectedCategory = selected
            videoLibraryState.notifyChanged("UiStateVideoLibrary..SELECTED_CATEGORY_CHANGED", false)
            // The scroll is reset before the data is swapped, so a newly chosen category always
            // opens at its first clip.
            videoListView.scrollToPosition(0)
            this.videoListAdapter.setDataSource(category.clips)
            this.expandView?.post(Runnable2(this, 14))
        } else if (abstractIdItem is VideoClipItem) {
            val taskId = "LoadVideoClip" + System.identityHashCode(null)
            LoadVideoClipTask(taskId, this, abstractIdItem).execute()
        } else if (abstractIdItem is VideoClipAddItem) {
            val activity = toolView.context as ImgLyActivity
            val intent = Intent(this.compositionConfig.addVideoIntent)
            intent.addFlags(1)
            try {
                ThreadUtils.runOnMainThread(StartActivityForResultRunnable(activity, VideoAddResultCallback(this), intent))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(AppContext.getContext(), R.string.imgly_no_gallery_found, 1).show()
            }
        }
    }
    
    final override fun getHistorySettings(): Array<Class<out Settings<*>?>?> {
        // An empty array means this panel adds no settings to undo history.
        return arrayOf()
    }

    final override fun getLayoutResource(): Int {
        return layoutResource
    }

    final override fun isCancelable(): Boolean {
        // The panel cannot be cancelled.
        return false
    }

    final override fun feature(): Feature {
        return Feature.VIDEO_LIBRARY
    }

    companion object {
        private val layoutResource = R.layout.imgly_panel_tool_video_library
        
        @Keep
        @JvmStatic
        fun openIfEnabled(stateHandler: StateHandler): Boolean {
            // Returns true only after switching the menu, which requires the feature to be enabled
            // and at least one entry in the clip list setting.
            if (stateHandler.isFeatureEnabled(Feature.VIDEO_LIBRARY)) {
                val uiConfigVideoLibrary = stateHandler[UiConfigVideoLibrary::class]
                return if (uiConfigVideoLibrary.videoClipListsValue.size > 0) {
                    stateHandler[UiStateMenu::class]
                            .pushTool("imgly_tool_video_library")
                    true
                } else {
                    false
                }
            }
            return false
        }
    }
}
