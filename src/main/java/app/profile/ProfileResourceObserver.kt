/*
 * Reacts to each profile-load result by updating a ProfileFragment and its profileViewModel. On
 * success it starts follow-up loads according to the two block flags, rebuilds the options list
 * for the action sheet, logs a Firebase "profile_viewed" event and sets up the subscribe button.
 * It then decides whether the cached tab layout still matches the new tab counts, and if not it
 * reassigns tab positions. Finally it stores and shows the revenue badge state. On error it
 * switches the screen to its banned, not-found look. All state lives in the fragment and its view
 * model, so tabsCache and the flags set here carry over from one emission to the next.
 */
package app.profile

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.anim.hide
import app.common.actionsheet.ActionSheetItem
import com.selrevel.R
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.model.ProfileTabsData
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.profile.ProfileFragment
import com.selrevel.refactor.profile.getUserLiveStream
import com.selrevel.refactor.profile.loadUserStories
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

/**
 * Holds no state of its own, and every effect goes through the fragment it wraps. Some values are
 * read back from profileViewModel.profileResources rather than from the emitted resource, so the
 * observer relies on that LiveData holding the same result it delivers.
 */
class ProfileResourceObserver(val fragment: ProfileFragment) : Observer<ApiResource<ProfileResponse.Success>> {

    /**
     * Dismisses the progress dialog for every status first, so even a status with no branch below
     * clears it.
     */
    override fun onChanged(resource: ApiResource<ProfileResponse.Success>) {
        fragment.dismissDialog()
        when (resource.status) {
            ApiResource.Status.SUCCESS -> {
                // A success with null data returns here, after the dialog is gone, and leaves the
                // screen and view model untouched.
                val data = resource.data as ProfileResponse.Success? ?: return
                val user = data.data.attributes

                // Live stream, plan, subscription, metrics and stories are fetched only when
                // neither side has blocked the other. When only this user blocked them, just the
                // metrics are refreshed. When they blocked this user, none of these calls run.
                if (!data.included.wasBlockedByThem && !data.included.blockedByMe) {

                    fragment.profileViewModel.getUserLiveStream()

                    fragment.profileViewModel.getUserPlan()
                    fragment.profileViewModel.checkUserSubscription()
                    fragment.refreshUserMetrics()
                    fragment.profileViewModel.viewModelScope.launch { fragment.profileViewModel.loadUserStories() }

                } else if (!data.included.wasBlockedByThem && data.included.blockedByMe) {
                    fragment.refreshUserMetrics()
                }

                // These fields are written before the options and analytics code below, because
                // that code reads them back from the view model and not from user.
                fragment.profileViewModel.userName = user.userName
                fragment.profileViewModel.userAvatar = user.avatar
                fragment.profileViewModel.userId = user.id
                fragment.profileViewModel.isLoading = data.included.wasBlockedByThem
                fragment.profileViewModel.isFollowing = data.included.blockedByMe

                // The list is cleared before it is rebuilt, so repeated emissions do not pile up
                // duplicate entries.
                fragment.profileOptions.clear()
                // On the viewer's own profile the order is invite, share, optional linktree, then
                // blocked list. That gives four items with a linktree and three without.
                if (fragment.userId == fragment.serviceManager.user.userId) {
                    fragment.profileOptions.add(
                        ActionSheetItem(
                            R.string.profile_options_invite_to_selrevel,
                            R.drawable.ic_selrevel_logo_black_24_24
                        )
                    )
                    fragment.profileOptions.add(
                        ActionSheetItem(
                            R.string.profile_options_share,
                            R.drawable.ic_action_share
                        )
                    )
                    // The linktree URL comes from the LiveData's current value. If that value is
                    // not a Success or has no linktree, the entry is left out.
                    val linktreeUrl = (fragment.profileViewModel.profileResources.value?.data as? ProfileResponse.Success)
                        ?.data?.attributes?.linktree
                    if (!linktreeUrl.isNullOrEmpty()) {
                        fragment.profileOptions.add(
                            ActionSheetItem(
                                R.string.profile_linktree_title_options,
                                R.drawable.ic_linktree
                            )
                        )
                    }
                    fragment.profileOptions.add(
                        ActionSheetItem(
                            R.string.profile_options_blocked,
                            R.drawable.ic_action_block
                        )
                    )
                } else {
                    // Another user's profile always gets three entries: share, then block or
                    // unblock, then report.
                    fragment.profileOptions.add(
                        ActionSheetItem(
                            R.string.profile_options_share,
                            R.drawable.ic_action_share
                        )
                    )

                    // isLoading was just set from wasBlockedByThem, so the unblock entry is chosen
                    // when that flag is true.
                    if (fragment.profileViewModel.isLoading)
                        fragment.profileOptions.add(
                            ActionSheetItem(
                                R.string.profile_options_unblock,
                                R.drawable.ic_action_block
                            )
                        )
                    else
                        fragment.profileOptions.add(
                            ActionSheetItem(
                                R.string.profile_options_block,
                                R.drawable.ic_action_block
                            )
                        )

                    fragment.profileOptions.add(
                        ActionSheetItem(
                            R.string.report_user,
                            R.drawable.ic_action_report,
                            R.color.color_alert_red
                        )
                    )

                }
                // The source is logged as the view model holds it. Nothing in this method sets it.
                Log.i(
                    "FirebaseLog",
                    "registered data" +
                            "\nusername:" + fragment.profileViewModel.userName +
                            ", id:" + fragment.profileViewModel.userId +
                            ", source:" + fragment.profileViewModel.source
                )

                // Despite its name, this holds the attribute id of the user stored in the
                // ApplicationState preferences, as text. It is sent under the "username" key.
                val username = ApplicationState.instance.preferences.user.attributes.id.toString()
                val usernameViewed = fragment.profileViewModel.userName
                val useridViewed = fragment.profileViewModel.userId.toString()
                val source = fragment.profileViewModel.source

                // The four string parameters go into one Bundle and are logged as a single
                // "profile_viewed" event.
                val mFirebaseAnalytics = Firebase.analytics
                val bundle = Bundle()
                bundle.putString("username", username)
                bundle.putString("username_viewed", usernameViewed)
                bundle.putString("user_id_viewed", useridViewed)
                bundle.putString("source", source)
                mFirebaseAnalytics.logEvent("profile_viewed", bundle)

                //check if is own profile
                if (fragment.userId == fragment.serviceManager.user.userId || fragment.profileViewModel.isLoading) {
                    // currentUserName is only updated further down, so this compares the previous
                    // emission's name with the signed-in user's name. For example, a first load
                    // leaves currentUserName at its old value, and any mismatch triggers the
                    // follow and subscription checks.
                    if (fragment.currentUserName != fragment.serviceManager.user.attributes.userName && !fragment.profileViewModel.isLoading) {
                        fragment.profileViewModel.checkFollowUser()
                        fragment.profileViewModel.checkUserSubscription()
                    }
                } else {
                    // Another user's profile with isLoading false always gets its follow and
                    // subscription state checked.
                    fragment.profileViewModel.checkFollowUser()
                    fragment.profileViewModel.checkUserSubscription()
                }

                val currentUserId = fragment.serviceManager.user.userId
                fragment.toggleBlockOption(data.included.blockedByMe)

                // The pager treats the profile as private when either block flag is set. The last
                // argument unlocks content when the tabs are unlocked or the user is subscribed.
                val isProfilePrivate = data.included.wasBlockedByThem || data.included.blockedByMe
                fragment.setupPagerAdapter(
                    user.id,
                    user.userName,
                    fragment.profileViewModel.pageSize,
                    isProfilePrivate,
                    user.avatar,
                    data.included.tabs.unlocked || data.data.attributes.subscribed
                )

                // These are stored after the name comparison above, so the next emission compares
                // against this user.
                fragment.currentUserName = user.userName
                fragment.userWebsite = user.website ?: ""

                // Blocked by them shows the profile in its not-found state, without status buttons.
                fragment.bindUserAttributes(
                    cover = user.cover ?: "",
                    avatar = user.avatar,
                    userName = user.userName,
                    firstName = user.firstName ?: "",
                    lastName = user.lastName ?: "",
                    category = user.category ?: "",
                    website = user.website ?: "",
                    bio = user.bio ?: "",
                    isVerified = user.isVerified,
                    isInvestor = user.isInvestor,
                    isLoading = data.included.wasBlockedByThem,
                    showStatusButtons = !data.included.wasBlockedByThem
                )

                // The subscribed flag is read from the LiveData value. A missing or non-Success
                // value counts as not subscribed.
                val isPlanCheckSubscribed = (fragment.profileViewModel.profileResources.value?.data as? ProfileResponse.Success)
                    ?.data?.attributes?.subscribed == true

                val subscription = data.included.subscription
                if (isPlanCheckSubscribed) {
                    // Any platform other than "android" gets the grey background, and so does a
                    // missing subscription. Only an Android subscription gets green.
                    if (subscription?.attributes?.product?.attributes?.platform != "android") {
                        fragment.binding.buttonSubscribe.background = ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.background_round_grey
                        )
                    } else {
                        fragment.binding.buttonSubscribe.background = ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.background_round_green
                        )
                    }

                    val subscriptionAttributes = subscription?.attributes
                    // Text and listener change only when an end date exists. Otherwise buttonSubscribe
                    // keeps its previous listener. Non-null attributes imply subscription is
                    // non-null for the !! below.
                    if (subscriptionAttributes != null && subscriptionAttributes.subscriptionEnd != null) {
                        // A renewable subscription offers unsubscribe. A non-renewable one that
                        // has an end date offers resubscribe. The two use different click
                        // listeners.
                        if (subscriptionAttributes.isRenewable) {
                            fragment.binding.textSubscribe.text = fragment.resources.getString(R.string.unsubscribe)
                            fragment.binding.textSubscribe.setTextColor(fragment.resources.getColor(R.color.color_white))
                            fragment.binding.buttonSubscribe.setOnClickListener(UnsubscribeClickListener(fragment, subscription!!))
                        } else {
                            fragment.binding.textSubscribe.text = fragment.resources.getString(R.string.resubscribe)
                            fragment.binding.textSubscribe.setTextColor(fragment.resources.getColor(R.color.color_white))
                            fragment.binding.buttonSubscribe.setOnClickListener(SubscriptionClickListener(fragment, subscription!!))
                        }
                    }
                } else {
                    // When not subscribed, the button gets the tab click listener, and any earlier
                    // subscription listener is replaced.
                    fragment.binding.buttonSubscribe.setOnClickListener(ProfileTabClickListener(fragment))
                }

                // This uses data.data.userId, not the fragment's userId that the own-profile
                // checks above compare.
                val isOwnProfile = data.data.userId == currentUserId

                // Tab order here fixes the tab positions below. A zero exclusive count is passed
                // as -1, and every other count goes through unchanged.
                val dataList = arrayListOf(
                    ProfileTabsData(data.included.tabs.postsCount, "POSTS", isOwnProfile),
                    ProfileTabsData(data.included.tabs.misabexCount, "MISABEX", isOwnProfile),
                    ProfileTabsData(data.included.tabs.plusCount, "FBPLUS", isOwnProfile),
                    ProfileTabsData(
                        if (data.included.tabs.exclusiveCount == 0) -1 else data.included.tabs.exclusiveCount,
                        "EXCLUSIVE_POSTS",
                        isOwnProfile,
                        data.included.tabs.unlocked
                    ),
                    ProfileTabsData(data.included.tabs.contentCount, "ALL_CONTENT", isOwnProfile),
                    ProfileTabsData(data.included.tabs.campsCount, "CAMPS", isOwnProfile)
                )

                // True when at least one of the six tabs reports shouldBeShowed.
                val finishToAdd = dataList.any { it.shouldBeShowed() }

                // two flags: own profile, and whether any tab is visible
                var profileSearchKey: String = ""
                // Every tab got the same isOwnProfile, so the first one stands for all. Own
                // profile with a visible tab gives "11", and another user's profile with no
                // visible tab gives "00".
                for (flag in arrayListOf(dataList.first().ownProfileTab, finishToAdd)) {
                    profileSearchKey += if (flag) "1" else "0"
                }
                // postValue delivers the key asynchronously, so observers may see it after this
                // method returns.
                fragment.profileViewModel.searchLimit.postValue(profileSearchKey)

                var needToUpdate = false
                // An empty cache always forces a rebuild. Otherwise each tab is checked against
                // its cached entry by key, ownProfileTab flag and quantity. Its cached position is
                // not compared.
                if (fragment.profileViewModel.tabsCache.isNotEmpty()) {
                    for (profileTabsData in dataList) {
                        if (profileTabsData.shouldBeShowed() && fragment.profileViewModel.tabsCache[profileTabsData.key] != null) {
                            //if cache exists
                            val tabRelevantPair = fragment.profileViewModel.tabsCache[profileTabsData.key]
                            if (tabRelevantPair != null) {
                                // Once needToUpdate is true, the !needToUpdate test fails, so the
                                // else branch keeps it true for the rest of the loop.
                                if (!needToUpdate
                                    && tabRelevantPair.second.key == profileTabsData.key
                                    && tabRelevantPair.second.ownProfileTab == profileTabsData.ownProfileTab
                                    && tabRelevantPair.second.quantity == profileTabsData.quantity
                                ) {
                                    needToUpdate = false
                                } else {
                                    needToUpdate = true
                                }
                            } else {
                                continue
                            }
                        } else if (!profileTabsData.shouldBeShowed() && fragment.profileViewModel.tabsCache[profileTabsData.key] != null) {
                            //a cached tab is no longer shown
                            needToUpdate = true
                        } else if (profileTabsData.shouldBeShowed() && fragment.profileViewModel.tabsCache[profileTabsData.key] == null) {
                            //a shown tab is not cached yet
                            needToUpdate = true
                        }
                    }
                } else {
                    needToUpdate = true
                }

                var screenNotEmpty = false
                var position = 0

                // The cache matches. Tabs are built only if something is visible and the TabLayout
                // is still empty. In every other case hideEmptyTab runs, including when tabs
                // already exist.
                if (!needToUpdate) {
                    //cached tabs are still up to date
                    for (s in dataList) {
                        // Once one visible tab is seen, the flag stays true, so it ends up true
                        // when any tab is shown.
                        if (screenNotEmpty || s.shouldBeShowed()) {
                            screenNotEmpty = true
                        }
                    }
                    if (screenNotEmpty && fragment.binding.tabLayout.tabCount == 0) {
                        fragment.setupTabs()
                    } else {
                        fragment.hideEmptyTab()
                    }
                } else {
                    // shown tabs get consecutive positions, hidden ones -1
                    for (s in dataList) {
                        // The inner shouldBeShowed check alone decides the position. For example,
                        // POSTS shown, MISABEX hidden and FBPLUS shown gives 0, -1, 1, with
                        // EXCLUSIVE_POSTS at 2 or -1.
                        if (screenNotEmpty || s.shouldBeShowed()) {
                            screenNotEmpty = true
                            if (s.shouldBeShowed()) {
                                fragment.profileViewModel.tabsCache[s.key] = Pair(position++, s)
                            } else {
                                fragment.profileViewModel.tabsCache[s.key] = Pair(-1, s)
                            }
                        } else {
                            // Hidden tabs before the first visible one take this branch. After
                            // that, the inner check writes -1 instead. Both give the same result.
                            fragment.profileViewModel.tabsCache[s.key] = Pair(-1, s)
                        }
                    }

                    // The EMPTY_TAB entry is not in dataList. It holds the two-character key, and
                    // its position is 0 only when no tab is visible, otherwise -1.
                    if (!screenNotEmpty) {
                        position = 0
                        fragment.profileViewModel.tabsCache["EMPTY_TAB"] = Pair(position, ProfileTabsData(binaryCode = profileSearchKey))
                    } else {
                        position = -1
                        fragment.profileViewModel.tabsCache["EMPTY_TAB"] = Pair(position, ProfileTabsData(binaryCode = profileSearchKey))
                    }

                    if (screenNotEmpty) {
                        fragment.setupTabs()
                    } else {
                        fragment.hideEmptyTab()
                    }
                    // The view model's pageSize is used as a tab index and is applied only when it
                    // falls inside the current tab count. This happens only after a rebuild.
                    if (fragment.profileViewModel.pageSize < fragment.binding.tabLayout.tabCount) {
                        fragment.slideTabToPosition(
                            fragment.profileViewModel.pageSize,
                            "setUpTabs{} with position = ${fragment.profileViewModel.pageSize}"
                        )
                    }
                }
                // Runs after both tab branches, so share-to-DM visibility reflects the final tab
                // state.
                fragment.updateShareToDmVisibility()

                val revenueBadge = data.included.revenueBadge
                
                // Uses the ApplicationState base context for SharedPreferences rather than the
                // fragment's own context.
                val context = ApplicationState.instance.baseContext
                EventBusMediatorInterfaceImp()
                
                // 1. Save to Preferences
                val sharedPreferences = context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                // apply() writes the flag asynchronously. A read right after this line from the
                // same SharedPreferences instance already sees the new value.
                sharedPreferences.edit().putBoolean("profile_badge_visibility", revenueBadge.userRevenueBadge).apply()

                // 2. Notify Container
                if (fragment.activity is LandingContainer) {
                    (fragment.activity as LandingContainer).applyRevenueState(revenueBadge.userRevenueBadge)
                }

                // The same flag decides the wallet dot here, the stored preference and the value
                // passed to LandingContainer. A host activity of another type just skips that
                // hand-off.
                fragment.binding.profileToolbar.walletNotificationDot.visibility = if (revenueBadge.userRevenueBadge) View.VISIBLE else View.GONE
            }
            ApiResource.Status.ERROR -> {
                // A null message is logged as an empty string.
                Log.e(ProfileFragment.TAG, resource.message ?: "")
                // isFirstLoad is set back to true on error.
                fragment.profileViewModel.isFirstLoad.value = true
                fragment.binding.textPost.hide()
                // Alpha is lowered on the already hidden counts, so they stay dimmed if other code
                // shows them again.
                fragment.binding.textPost.alpha = 0.3f
                fragment.binding.textFollowers.hide()
                fragment.binding.textFollowers.alpha = 0.3f
                fragment.binding.textFollowing.hide()
                fragment.binding.textFollowing.alpha = 0.3f
                fragment.binding.buttonSubscribers.hide()
                fragment.binding.ivShareToDm.hide()
                // The safe calls on context skip the text, the cover tint and the toolbar colour
                // when the fragment has no context. The remaining calls run regardless.
                fragment.binding.userNotFound.text = fragment.context?.getString(R.string.user_not_found_banned)
                // SRC_ATOP paints the grey over the cover image's own pixels and keeps its
                // transparency.
                fragment.context?.getColor(R.color.user_not_found_grey)
                    ?.let { fragment.binding.imageCover.setColorFilter(it, PorterDuff.Mode.SRC_ATOP) }
                fragment.context?.getColor(R.color.white)
                    ?.let { fragment.binding.profileToolbar.container.setBackgroundColor(it) }
                fragment.binding.imageProfile.setBackgroundResource(R.drawable.ic_placeholder_profile_banned)
                fragment.binding.optionsSelection.hide()
            }
            else -> {
            }
        }
    }
}
