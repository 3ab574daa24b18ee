/*
 * Decides which tabs a post's interaction screen shows in a ViewPager2 and builds the fragment for
 * each tab. getItemCount and createFragment read the same constructor flags. A non-owner gets a
 * single likes tab. An owner of a video gets views, likes and loves tabs, and an owner of any
 * other post gets likes and loves, with empty kinds dropped. The two methods repeat the same case
 * split and must change together, so that every position below the count maps to the intended tab.
 */
package app.interactions.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrevel.refactor.selrevel.interactions.fragments.TabLikesFragment
import com.selrevel.refactor.selrevel.interactions.fragments.TabLovesFragment
import com.selrevel.refactor.selrevel.interactions.fragments.TabViewsFragment

class InteractionPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val postId: Int,
    private var isOwner: Boolean,
    private var isVideo: Boolean,
    private val userIdPost: Int,
    private var isViewEmpty: Boolean,
    private var isLikeEmpty: Boolean,
    private var isLoveEmpty: Boolean,
    private var isMisabex: Boolean,
    private var isGalreBex: Boolean,
    private var galreBexId: Int?
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * The count equals the number of non-empty kinds. The exception is when every kind is empty:
     * no case matches, and all tabs stay.
     */
    override fun getItemCount(): Int {

        // Non-owners see one tab whatever the empty flags say. createFragment returns the likes
        // fragment for them at every position.
        if (!isOwner) {
            return 1
        }

        // For video, one empty kind gives 2 tabs and two empty kinds give 1. None empty or all
        // three empty gives 3. For example, isViewEmpty alone gives 2, and isViewEmpty with
        // isLikeEmpty gives 1.
        if (isVideo) {
            if (isViewEmpty && !isLikeEmpty && !isLoveEmpty){
                return 2
            } else if (isLikeEmpty && !isViewEmpty && !isLoveEmpty) {
                return 2
            } else if (isLoveEmpty && !isViewEmpty && !isLikeEmpty) {
                return 2
            } else if (isViewEmpty && isLikeEmpty && !isLoveEmpty) {
                return 1
            } else if (isViewEmpty && isLoveEmpty && !isLikeEmpty) {
                return 1
            } else if (isLikeEmpty && isLoveEmpty && !isViewEmpty) {
                return 1
            }

            return 3

        } else {

            // A non-video post has no views tab. Exactly one of likes and loves empty gives 1 tab.
            // Both present or both empty gives 2.
            if (isLikeEmpty && !isLoveEmpty) {
                return 1
            }

            if (!isLikeEmpty && isLoveEmpty) {
                return 1
            }

            return 2
        }
    }

    /**
     * FragmentStateAdapter asks only for positions below getItemCount, so each branch's tab order
     * must match the count returned for the same flags. Every fragment receives postId, isMisabex,
     * isGalreBex and galreBexId. Only the likes fragment also receives userIdPost.
     */
    override fun createFragment(position: Int): Fragment {

        if (!isOwner) {
            return TabLikesFragment.newInstance(
                postId,
                userIdPost,
                isMisabex,
                isGalreBex,
                galreBexId
            )
        }

        if (isVideo) {

            // With only views empty, the tabs are likes then loves. The count is 2 here, so the
            // else arm is not reached.
            if (isViewEmpty && !isLikeEmpty && !isLoveEmpty) {
                return when (position) {
                    0 -> {
                        TabLikesFragment.newInstance(
                            postId,
                            userIdPost,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                    1 -> {
                        TabLovesFragment.newInstance(
                            postId,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                    else -> {
                        TabViewsFragment.newInstance(
                            postId,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                }
            } else if (isLikeEmpty && !isViewEmpty && !isLoveEmpty) {
               return when (position) {
                    0 -> {
                        TabViewsFragment.newInstance(
                            postId,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                    1 -> {
                        TabLovesFragment.newInstance(
                            postId,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                    else -> {
                        TabViewsFragment.newInstance(
                            postId,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                }
            } else if (isLoveEmpty && !isViewEmpty && isLikeEmpty) {
                return when (position) {
                    0 -> {
                        TabViewsFragment.newInstance(
                            postId,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                    1 -> {
                        TabLikesFragment.newInstance(
                            postId,
                            userIdPost,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                    else -> {
                        TabViewsFragment.newInstance(
                            postId,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                }
            } else if (isViewEmpty && isLikeEmpty && !isLoveEmpty) {
                return when (position) {
                    0 -> {
                        TabLovesFragment.newInstance(
                            postId,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                    else -> {
                        TabViewsFragment.newInstance(
                            postId,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                }
            } else if (isViewEmpty && isLoveEmpty && !isLikeEmpty) {
                return when (position) {
                    0 -> {
                        TabLikesFragment.newInstance(
                            postId,
                            userIdPost,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                    else -> {
                        TabViewsFragment.newInstance(
                            postId,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                }
            } else if (isLikeEmpty && isLoveEmpty && !isViewEmpty) {
                return when (position) {
                    0 -> {
                        TabViewsFragment.newInstance(
                            postId,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                    else -> {
                        TabViewsFragment.newInstance(
                            postId,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                }
            }

            // Reached by every video case the branches above miss, including nothing empty and all
            // three empty (count 3). Only loves empty also lands here: getItemCount returns 2, so
            // positions 0 and 1 give views then likes, and loves is never built.
            return when (position) {
                0 -> {
                    TabViewsFragment.newInstance(
                        postId,
                        isMisabex,
                        isGalreBex,
                        galreBexId
                    )
                }
                1 -> {
                    TabLikesFragment.newInstance(
                        postId,
                        userIdPost,
                        isMisabex,
                        isGalreBex,
                        galreBexId
                    )
                }
                2 -> {
                    TabLovesFragment.newInstance(
                        postId,
                        isMisabex,
                        isGalreBex,
                        galreBexId
                    )
                }
                else -> {
                    TabViewsFragment.newInstance(
                        postId,
                        isMisabex,
                        isGalreBex,
                        galreBexId
                    )
                }
            }

        } else {

            // Non-video with likes empty: the single tab is loves.
            if (isLikeEmpty && !isLoveEmpty) {
                return when (position) {
                    0 -> {
                        TabLovesFragment.newInstance(
                            postId,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                    else -> {
                        TabViewsFragment.newInstance(
                            postId,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                }
            }

            // Non-video with loves empty: the single tab is likes.
            if (!isLikeEmpty && isLoveEmpty) {
                return when (position) {
                    0 -> {
                        TabLikesFragment.newInstance(
                            postId,
                            userIdPost,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                    else -> {
                        TabViewsFragment.newInstance(
                            postId,
                            isMisabex,
                            isGalreBex,
                            galreBexId
                        )
                    }
                }
            }

            // Both kinds present or both empty: likes then loves, matching the count of 2.
            return when (position) {
                0 -> {
                    TabLikesFragment.newInstance(
                        postId,
                        userIdPost,
                        isMisabex,
                        isGalreBex,
                        galreBexId
                    )
                }
                1 -> {
                    TabLovesFragment.newInstance(
                        postId,
                        isMisabex,
                        isGalreBex,
                        galreBexId
                    )
                }
                else -> {
                    TabViewsFragment.newInstance(
                        postId,
                        isMisabex,
                        isGalreBex,
                        galreBexId
                    )
                }
            }
        }
    }

}
