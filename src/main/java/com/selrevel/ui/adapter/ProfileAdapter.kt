package com.selrevel.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrevel.model.ProfileTabsData
import com.selrevel.refactor.profile.models.TabsUiModel
import com.selrevel.refactor.selrevel.profile.emptyprofile.EmptyProfileFragment
import com.selrevel.refactor.selrevel.profile.userflickz.UserMisabexProfileFragment
import com.selrevel.refactor.selrevel.profile.userpost.UserPostFragment
import com.selrevel.refactor.mainfeed.MainFeedFragment
import app.profile.tabs.ProfileTabsCallback
import com.selrevel.ui.allcontent.AllContentTabFragment
import com.selrevel.ui.syvovia.SyvoViaFragment
import com.selrevel.ui.usercamps.UserCampsTabFragment

/**
 * Page adapter for the profile tabs.
 * Manages fragments for each tab displayed.
 */
class ProfileAdapter(
    private var userId: Int,
    private val userName: String,
    fragment: Fragment,
    private var isBlocked: Boolean,
    private var featureName: String?,
    private var isEnabled: Boolean,
    private val profileTabs: ProfileTabsCallback
) : FragmentStateAdapter(fragment) {

    /**
     * The fragment for posts that the pager was given last, or a new one while it has not asked for the tab.
     */
    val userPostFragment: Fragment get() = givenUserPostFragment ?: newUserPostFragment

    private var givenUserPostFragment: Fragment? = null

    /**
     * A new fragment for posts each time the pager asks for the tab: the pager destroys a page's fragment when the
     * page leaves its cache, so a fragment it was given before can't be given again.
     */
    private val newUserPostFragment: Fragment get() = run {
        UserPostFragment.newInstance(
            userId,
            false,
            isBlocked,
            userName
        ).apply {
            onTabsReady(profileTabs)
        }
    }

    /**
     * A new fragment for exclusive posts, each time the pager asks for the tab.
     */
    private val exclusivePostFragment: Fragment get() = run {
        UserPostFragment.newInstance(
            userId,
            true,
            isBlocked,
            userName,
            featureName = featureName ?: "",
            hasUnlockedContent = isEnabled
        )
            .apply {
                onTabsReady(profileTabs)
            }
    }

    /**
     * A new fragment for misabex, each time the pager asks for the tab.
     */
    private val misabexFragment: Fragment get() = run {
        UserMisabexProfileFragment().apply {
            this.arguments = Bundle().apply {
                putInt("EXTRA_POSITION", userId)
                putBoolean("EXTRA_IS_BLOCKED", isBlocked)
            }
            this.profileTabs = this@ProfileAdapter.profileTabs
            this.isDataPending.set(true)
            if (this.isAdapterReady.get()) {
                this.loadMisabex()
            }
        }
    }

    /**
     * A new fragment for episodes, each time the pager asks for the tab.
     */
    private val episodesFragment: Fragment get() = run {
        SyvoViaFragment().apply {
            this.arguments = Bundle().apply {
                putInt("EXTRA_USERID", userId)
                putBoolean("EXTRA_IS_VIEW_LIMITED", isBlocked)
            }
            this.listener = profileTabs
            this.pendingRefresh.set(true)
            if (this.viewCreated.get()) {
                this.refreshContent()
            }
        }
    }

    /**
     * A new fragment for all the user's content, each time the pager asks for the tab.
     */
    private val allContentFragment: Fragment get() = run {
        AllContentTabFragment().apply {
            this.arguments = Bundle().apply {
                putSerializable(AllContentTabFragment.EXTRA_TABS_UI_MODEL, tabsUiModel("ALL_CONTENT", userId, userName))
            }
        }
    }

    /**
     * A new fragment for the camps the user belongs to, each time the pager asks for the tab.
     */
    private val userCampsFragment: Fragment get() = run {
        UserCampsTabFragment().apply {
            this.arguments = Bundle().apply {
                putSerializable(UserCampsTabFragment.EXTRA_TABS_UI_MODEL, tabsUiModel("CAMPS", userId, userName))
            }
        }
    }

    /**
     * The tab's model for a tab fragment: its position and count from the profile's tab data.
     */
    private fun tabsUiModel(key: String, userId: Int, userName: String): TabsUiModel {
        val tab = profileTabs.tabs[key]
        return TabsUiModel(
            position = tab?.first ?: -1,
            quantity = tab?.second?.quantity ?: -1,
            userId = userId,
            isMyOwnTab = tab?.second?.ownProfileTab ?: false,
            username = userName
        )
    }

    /**
     * A new fragment for empty tabs, each time the pager asks for the tab.
     */
    private val emptyFragment: Fragment get() = run {
        val emptyTabBinaryCode =
            profileTabs.tabs["EMPTY_TAB"]?.second?.binaryCode
        EmptyProfileFragment().apply {
            this.arguments = Bundle().apply {
                putString("EmptyStateBinaryCode", emptyTabBinaryCode ?: "99")
            }
            this.emptyStateHelper = profileTabs
        }
    }

    /**
     * Counts the tabs that have a page index.
     */
    override fun getItemCount(): Int {
        var count = 0
        if (profileTabs.tabs.isNotEmpty()) {
            for ((_, tabPageIndex) in profileTabs.tabs.entries) {
                if (tabPageIndex.first > -1) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * Returns the fragment for the tab at the given position.
     */
    override fun createFragment(position: Int): Fragment {
        var profileTabsData: ProfileTabsData? = null
        for ((_, tabPageIndex) in profileTabs.tabs.entries) {
            if (tabPageIndex.first == position) {
                profileTabsData = tabPageIndex.second
            }
        }
        profileTabsData?.let {
            return when (it.key) {
                "POSTS" -> {
                    newUserPostFragment.also { posts -> givenUserPostFragment = posts }
                }
                "EXCLUSIVE_POSTS" -> {
                    exclusivePostFragment
                }
                "MISABEX" -> {
                    misabexFragment
                }
                "FBPLUS" -> {
                    episodesFragment
                }
                "ALL_CONTENT" -> {
                    allContentFragment
                }
                "CAMPS" -> {
                    userCampsFragment
                }
                else -> {
                    emptyFragment
                }
            }
        } ?: run {
            return MainFeedFragment()
        }
    }
}
