package com.selrevel.utils.customviews

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.discover.feed2.ExpandAnimationEndListener
import app.discover.feed2.ExpandAnimationStartListener
import app.discover.feed2.ExpandableTextHeightListener
import app.discover.feed2.ExpandableTextMeasureRunnable
import app.discover.feed2.ExpandableTextToggleListener
import app.discover.feed2.ExpandableTextUpdateListener
import com.selrevel.R

/**
 * [LinearLayout] that shows plain text collapsed to a single line.
 * Tapping the text or its container expands or collapses it with a height animation.
 */
class CustomExpandableTextViewGroup(context: Context, attrs: AttributeSet) : LinearLayout(
    context, attrs, 0
) {
    private var maxCollapsedLines = 0

    var collapsed = true // Whether the layout is collapsed.

    /**
     * Used as the expansion start value until onMeasure records the real collapsed height.
     */
    private var collapsedHeight = 66 // The measured height of the layout in collapsed state.

    private var expandedHeight = 0 // The measured height of the layout in expanded state.

    private var expandAnimator: ValueAnimator? = null // The most recent expansion animator.

    private var textChanged =
        false // To be set to true when the text is changed to invalidate the earlier measured heights.

    var animationGoing = false// To know if animation is currently running

    // When set, receives the animator instead of it being started; the flag is true when collapsing
    var onAnimationStart: ((collapsing: Boolean, va: ValueAnimator) -> Unit)? = null

    lateinit var tv: TextView

    lateinit var linearLayout: LinearLayout

    companion object {
        private val INITIAL_VALUE = 0
    }

    var guideline: (() -> View)? = null

    var duration: Long = 400L
        set(value) {
            field = value
        }

    init {
        init(context)
    }

    private fun init(context: Context) {

        // Inflate the layout
        val view = inflate(context, R.layout.custom_expandable_textview_group, this)
        collapsed = true
        // The collapsed state shows exactly one line; setText and the collapse end restore this
        // limit.
        maxCollapsedLines = INITIAL_VALUE + 1

        // Get individual views
        tv = view.findViewById(R.id.tv)
        linearLayout = view.findViewById(R.id.container)

        // Set up trigger mechanism
        tv.setOnClickListener { toggle() }
        linearLayout.setOnClickListener(ExpandableTextToggleListener(this))

        orientation = LinearLayout.VERTICAL
    }


    fun setText(text: CharSequence?) {
        // Makes onMeasure recompute both heights for the new text.
        textChanged = true
        tv.text = text
        // New text always starts limited to the collapsed line count.
        tv.maxLines = (INITIAL_VALUE + 1)
        // Empty or null text hides the group; textChanged stays true, so the heights are measured
        // once it is visible again.
        visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        clearAnimation()
        // Drops any fixed height so the group wraps the new text.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        requestLayout()
    }

    /** Performs expansion/collapsing operations*/
    fun toggle() {
        // Only act when expanded, or when the text is not taller than the measured expanded height
        if (!collapsed || tv.height <= expandedHeight) {

            // Check if we should expand
            if (collapsed) {
                // For text that has never exceeded one line, expandedHeight is still 0, so the
                // guard above blocks expansion whenever the text has a non-zero height.
                val trueExpandedheight = expandedHeight

                val guideline = guideline?.let { it() }

                val metrics = resources.displayMetrics.heightPixels

                val location = IntArray(2)
                var guideLocation = IntArray(2)

                linearLayout.getLocationOnScreen(location)
                guideline?.getLocationOnScreen(guideLocation)

                val groupYPosition = location[1]
                val guideYPosition = guideLocation[1]

                // Do the expansion
                val va = ValueAnimator.ofInt(collapsedHeight, trueExpandedheight).apply {
                    duration = this@CustomExpandableTextViewGroup.duration

                    addUpdateListener(
                            ExpandableTextHeightListener(this@CustomExpandableTextViewGroup)
                    )

                    addListener(ExpandAnimationStartListener(this@CustomExpandableTextViewGroup))

                    addListener(ExpandAnimationEndListener(this@CustomExpandableTextViewGroup))

                }
                expandAnimator = va
                // Set before the animation runs, so a second tap during expansion takes the
                // collapse branch.
                collapsed = false
                val onAnimationStart = onAnimationStart
                // With no callback the animator starts here; otherwise the callback decides when
                // to start it.
                if (onAnimationStart == null) va.start()
                else onAnimationStart(false, va)


                // Perform collapse animation
            } else {

                collapse(false)
            }
        }
    }

    /**
     * Measures the full text height once per text change, then remeasures at the collapsed line
     * limit if collapsed.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Nothing to recalculate if the text is unchanged or the view is gone
        if (!textChanged || visibility == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)


            // Keep the current measurement while an animation is running
        } else if (animationGoing) {
            // textChanged stays true, so the heights are recalculated on the first measure after
            // the animation.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // Recalculate the heights for the changed text
        } else {

            // Prepare the initial variables
            textChanged =
                false // Refers to the current text change; if text is not changed, it is a repeat measure
            tv.maxLines = Integer.MAX_VALUE // Measure as fully-expanded

            // Measure the expanded size
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // If the text fits in the collapsed lines, there is nothing to expand or collapse
            if (tv.lineCount <= maxCollapsedLines) {
                expandedHeight = 0
            } else {

                // Restore the collapsed line limit
                if (collapsed) tv.maxLines = maxCollapsedLines

                // Full text height including the compound paddings
                val newHeight: Int =
                    tv.layout.getLineTop(tv.lineCount) + tv.compoundPaddingTop + tv.compoundPaddingBottom
                // getLineTop(lineCount) is the bottom of the last line: 3 lines of 40 px with 8 px
                // padding top and bottom give 136.
                expandedHeight = newHeight// The only part not affected by collapsing

                // Measure again with the restored line limit
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)


                // Set collapsed height with the data we got
                if (collapsed) {

                    tv.post(ExpandableTextMeasureRunnable(this@CustomExpandableTextViewGroup))

                    // Recorded only when collapsed, because this measure used the one-line limit.
                    collapsedHeight = this.measuredHeight
                }
            }
        }
    }


    /** Collapse animation*/
    fun collapse(short: Boolean) {
        // Does nothing when already collapsed.
        if (!collapsed) {
            expandAnimator?.cancel()
            // Starts from the current height, so a collapse during expansion continues from that
            // point.
            val va = ValueAnimator.ofInt(
                    height, collapsedHeight
            ).apply {

                duration = this@CustomExpandableTextViewGroup.duration
                // short makes the collapse immediate.
                if (short) duration = 0
                addUpdateListener(ExpandableTextUpdateListener(this@CustomExpandableTextViewGroup))

                // Indicate animation is about to start
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {
                        // Keeps onMeasure from recalculating heights while the height animates.
                        animationGoing = true
                    }
                })

                // Reset the line limit and relayout when animation ends
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        animationGoing = false
                        // The line limit returns only after the animation, so the full text stays
                        // laid out while shrinking.
                        tv.maxLines = maxCollapsedLines
                        // Lets onMeasure pick up any text change deferred during the animation.
                        requestLayout()
                    }

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })


            }
            collapsed = true
            val onAnimationStart = onAnimationStart
            // A short collapse always starts here and skips the callback.
            if (onAnimationStart == null || short) va.start()
            else onAnimationStart(true, va)
        }
    }


}
