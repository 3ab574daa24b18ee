/*
 * Horizontal row of PausableProgressBar segments, one per story, split by fixed-width spacers. The
 * count comes from the first StoriesProgressView styleable attribute at inflation and is replaced
 * by setStoriesCount, which rebuilds every bar. setAllStoryDuration then configures the bars that
 * exist at that moment and forwards their callbacks to the listener. Calling setStoriesCount after
 * setAllStoryDuration discards that configuration, while the listener is read at callback time so
 * it may be set in any order.
 */
package com.selrevel.utils.storiesutils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.stories.PausableProgressBar
import com.selrevel.R

class StoriesProgressView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var storyCount = -1
        private set
    val progressBars: MutableList<PausableProgressBar>  = arrayListOf()
    private var listener: StoriesProgressListener? = null

    /**
     * The bar of the story shown, -1 while none is.
     */
    var selectedIndex = -1
    private var currentPosition = -1

    init {
        orientation = HORIZONTAL
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StoriesProgressView)
        // With no attribute given the default is 0, which builds no bars.
        storyCount = ta.getInt(0, 0)
        ta.recycle()
        buildProgressBars()
    }

    private fun buildProgressBars() {
        progressBars.clear()
        removeAllViews()
        // A count of 3 yields five children: bar, spacer, bar, spacer, bar; zero or negative
        // counts leave the row empty.
        for (i in 0 until storyCount) {
            val p = PausableProgressBar(context).also {
                it.layoutParams = weightedParams
                it.tag = "p($currentPosition) c($i)"
            }
            progressBars.add(p)
            addView(p)
            if (i + 1 < storyCount) {
                addView(View(context).also {
                    it.layoutParams = spacerParams
                })
            }
        }
    }

    fun setStoriesCount(count: Int) {
        storyCount = count
        selectedIndex = -1
        buildProgressBars()
    }

    fun setAllStoryDuration(duration: Long) {
        progressBars.forEachIndexed { i, pb ->
            pb.setDuration(duration)
            pb.setStoryIndex(i)
            pb.setCallback(object: PausableProgressBar.ProgressCallback {
                override fun onSegmentFinished(index: Int) {
                    this@StoriesProgressView.listener?.onPrevious(index)
                }

                override fun onSegmentStarted(index: Int) {
                    this@StoriesProgressView.listener?.onNext(index)
                }
            })
            pb.hide()
        }
    }

    fun setStoriesListener(listener: StoriesProgressListener?){
        this.listener = listener
    }

    interface StoriesProgressListener {
        fun onNext(position: Int)
        fun onPrevious(position: Int)
    }

    companion object {
        /**
         * Width 0 with weight 1 shares the row equally among the bars, while each spacer keeps a
         * fixed 5 pixels.
         */
        private val weightedParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F)
        private val spacerParams = LayoutParams(5, LayoutParams.WRAP_CONTENT)
    }
}
