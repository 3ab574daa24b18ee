/*
 * Shows users' stories in a ViewPager2, one page per StoryUser, after verifyUserIsLogged runs the
 * setup block. onCreate either takes a numeric id from a deep link and hands the loaded history to
 * StoriesGroupingObserver, or reads the list from createIntent's extras, drops some users, works
 * out the start page and calls setupPager. The page-change callback keeps selectedPosition and the
 * view model's currentPosition in step and notifies the selected fragment's storiesManager.
 * onStoryCompleted and onStoryDismissed move between pages with a fake-drag animation that
 * animationRunning keeps to one at a time.
 */
package com.selrevel.refactor.stories.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.viewpager2.widget.ViewPager2
import app.databinding.PagerBinding
import app.network.prefs.TokenStore
import app.stories.DepthPageTransformer
import app.stories.StoryCallback
import app.stories.display.FakeDragAnimatorListener
import app.stories.display.ResumeState
import app.stories.display.StoriesGroupingObserver
import app.stories.display.StoryPagerAdapter
import app.terms2.verifyUserIsLogged
import app.utils.logException
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.model.StoryUser
import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondViewModel
import javax.inject.Inject

class StoriesViewerActivity : Hilt_StoriesViewerActivity(), StoryCallback{

    private val viewModel: StoriesViewerViewModel by viewModels()
    private val acceptTermsViewModel: AcceptTermsAndCondViewModel by viewModels()

    lateinit var pagerAdapter2: StoryPagerAdapter
    lateinit var binding: PagerBinding

    @Inject
    lateinit var tokenAuthHandler: TokenStore


    fun getStoriesViewModel(): StoriesViewerViewModel = viewModel

    /**
     * Needs binding and the view model's stories set first, and it is the only place pagerAdapter2
     * is assigned. Every media link of every user's stories is preloaded through Glide, so later
     * pages can show from its cache.
     */
    fun setupPager() {
        val images: Iterable<StoryUser> =
            getStoriesViewModel().stories
        val stringList = images.flatMap { it.stories }.map { it.mediaLink }
        for (i in stringList) {
            Glide.with(this).load(i)
                .preload()
        }
        pagerAdapter2 = StoryPagerAdapter(this, getStoriesViewModel().stories)

        binding.viewPager.adapter = pagerAdapter2
        binding.viewPager.setPageTransformer(DepthPageTransformer())
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Log.d("onPageScrollState", "onPageSelected(): position($position)")
                selectedPosition = position
                // Storing the page here keeps the view model's currentPosition equal to the
                // visible page, so later reads of it match what the user sees.
                getStoriesViewModel().currentPosition = position
                val storyDisplayFragment =
                    getFragmentAt(position)
                storyDisplayFragment?.storiesManager?.notifyPageSelected()
            }
        })

        // The current item can only be set once the pager is attached
        if (binding.viewPager.isAttachedToWindow) {
            // smoothScroll false jumps straight to the start page without a scroll animation.
            binding.viewPager.setCurrentItem(getStoriesViewModel().currentPosition, false)
        } else {
            binding.viewPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself first, so the start page is set only on the
                    // first attach.
                    binding.viewPager.removeOnAttachStateChangeListener(this)
                    binding.viewPager.setCurrentItem(getStoriesViewModel().currentPosition, false)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    /**
     * Returns null when no fragment is held for the position, when pagerAdapter2 is not yet
     * initialized, or when the stored object is not a StoryDisplayFragment, because all of these
     * exceptions are caught and logged.
     */
    fun getFragmentAt(position: Int): StoryDisplayFragment? {
        return try {
            (
                    if (pagerAdapter2.fragmentsByPosition[position] != null)
                        pagerAdapter2.fragmentsByPosition[position] else
                        null) as StoryDisplayFragment?
        } catch (e: Exception) {
            e.logException()
            null
        }
    }

 /**
  * Does nothing while animationRunning is nonzero or when beginFakeDrag cannot start a drag, so a
  * second request during a running change is dropped.
  */
 fun animatePageChange(forward: Boolean) {
    if (animationRunning == 0) {
        if (binding.viewPager.beginFakeDrag()) {
            // Values run from 0 to the pager width over 600 ms, one full page;
            // FakeDragAnimatorListener turns them into drag steps in the direction given by
            // forward.
            val animator = ValueAnimator.ofInt(0, binding.viewPager.width)
            animator.duration = 600
            animator.interpolator = FastOutSlowInInterpolator()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Removing the update listeners stops further drag steps before the drag is
                    // ended and animationRunning is reset.
                    animator.removeAllUpdateListeners()
                    if (binding.viewPager.isFakeDragging) {
                        binding.viewPager.endFakeDrag()
                    }
                    animationRunning = 0
                }

                override fun onAnimationCancel(animation: Animator) {
                    // Cancel does the same cleanup as end, so a cancelled change still releases
                    // the fake drag and allows the next animation.
                    animator.removeAllUpdateListeners()
                    if (binding.viewPager.isFakeDragging) {
                        binding.viewPager.endFakeDrag()
                    }
                    animationRunning = 0
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animator.addUpdateListener(
                FakeDragAnimatorListener(
                    this,
                    forward
                )
            )
            animator.start()
        }
    }
}

companion object{
    /**
     * The keys "stories_list" and "user_position" must match the ones onCreate reads from the
     * extras.
     */
    fun createIntent(context: Context, stories : ArrayList<StoryUser>, userPosition : Int) : Intent{
        val intent = Intent(context, StoriesViewerActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelableArrayList("stories_list", stories)
        bundle.putInt("user_position", userPosition)
        intent.putExtras(bundle)
        return intent
    }
}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated by hand and then set as the content view; the lifecycle owner lets the binding
        // observe LiveData.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_stories_viewer, null, false)
        val root: View = binding.getRoot()
        binding.setLifecycleOwner(this)

        setContentView(root)
        // Stays null unless a deep link supplies a numeric id, which picks the branch below.
        var id: Int? = null
        verifyUserIsLogged(
            {
                val intentData = intent.data
                if (intentData != null) {
                    // Links without "stories" carry the id in the "id" query parameter, and others
                    // carry it in the last path segment. toIntOrNull gives null on a non-numeric value.
                    if (!intent.data.toString().contains("stories")) {
                        id = intent.data?.getQueryParameter("id")?.toIntOrNull()
                    } else {
                        if (intent.data!!.lastPathSegment == null) finish()
                        else id = intent!!.data!!.lastPathSegment!!.toIntOrNull()
                    }
                }
                // With an id, the stories come from getHistoryById, and StoriesGroupingObserver
                // handles the result instead of the list path below.
                id?.let { nonNullId ->
                    getStoriesViewModel().getHistoryById(nonNullId).observe(
                        this,
                        StoriesGroupingObserver(this)
                    )
                } ?: run {
                    val stories : ArrayList<StoryUser>? = intent?.extras?.getParcelableArrayList("stories_list")
                    if (stories == null) {
                        // Without a list there is nothing to show; return@verifyUserIsLogged
                        // leaves only the lambda, after finish has been requested.
                        finish()
                        return@verifyUserIsLogged
                    }

                    // Users whose first story has id 0 are left out
                    val storyModels : ArrayList<StoryUser>? = if (stories != null) ArrayList() else null
                    stories?.forEach {
                        if (!(it.stories.getOrNull(0)?.id == 0)){
                            storyModels?.add(it)
                        }
                    }
                    // The cast holds because stories is known to be non-null here, so storyModels
                    // was created.
                    val manageStoryModels : ArrayList<StoryUser> = storyModels as ArrayList<StoryUser>

                    getStoriesViewModel().apply {
                        this.stories = manageStoryModels
                        // The view model is given the filtered list, a first-time resume state and
                        // the requested user index before setupPager reads them.
                        updateState(ResumeState.ResumeFromFirstTime(0))
                        this.userPosition = intent.extras?.getInt("user_position" ,0 ) ?:0
                    }
                    // Equal sizes mean no user was dropped, so the requested index is used as it
                    // is.
                    if (stories?.size == manageStoryModels?.size)
                    {
                        getStoriesViewModel().currentPosition = getStoriesViewModel().userPosition
                    }
                    else {
                        // Shift the start position back when users were left out
                        val iterationCount = stories?.size!!
                        if (iterationCount > (manageStoryModels?.size ?:0 ))
                        {
                            // The start position moves back by the number of users removed before
                            // it. For example, 5 users with 1 removed before userPosition 3
                            // gives currentPosition 2.
                            val removedBefore = stories.orEmpty().take(getStoriesViewModel().userPosition).count { it.stories.getOrNull(0)?.id == 0 }
                            // If the requested user was itself dropped, the page lands on the next
                            // kept user: dropping indices 0 and 2 of 5 with userPosition 2 counts
                            // only index 0, giving page 1, which is the original user 3.
                            getStoriesViewModel().currentPosition = getStoriesViewModel().userPosition - removedBefore
                        }
                    }
                    // Called last because it reads the view model's stories and currentPosition
                    // set above.
                    setupPager()
                }
            }, acceptTermsViewModel, this, tokenAuthHandler.hasLoginToken, tokenAuthHandler.isTosAccepted
        )
    }


    /**
     * Moves back one page only when the pager is past the first page; on page 0 nothing happens,
     * and animation errors are logged.
     */
    override fun onStoryCompleted() {
        if (binding.viewPager.currentItem > 0) {
            try {
                animatePageChange(false)
            } catch (e: Exception) {
                e.logException()
            }
        }
    }

    override fun onStoryDismissed() {
        // Finishes on the first page (currentItem + 1 == 1) or the last one; with 3 pages,
        // currentItem 2 gives 3 >= 3 and finishes, while currentItem 1 animates forward.
        if (binding.viewPager.currentItem + 1 == 1 || binding.viewPager.currentItem + 1 >= (binding.viewPager.adapter?.itemCount ?: 0)) {
            finish()
        } else {
            try {
                animatePageChange(true)
            } catch (e: Exception) {
                e.logException()
            }
        }

    }

    /**
     * 0 means no page-change animation is running; onAnimationEnd and onAnimationCancel set it
     * back to 0.
     */
    var animationRunning = 0

    /** The page the pager last selected. */
    var selectedPosition = 0
}
