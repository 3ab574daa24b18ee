/*
 * Lists the user's subscriptions and handles the actions on their cards. onCreateView inflates the
 * layout, onViewCreated attaches three observers to the view model's LiveData, and onResume asks
 * the view model to reload active subscriptions. Each observer is given this fragment, which
 * implements UserActionListener and SubscriptionActionListener. Those callbacks open a profile,
 * follow or unfollow a user, show a notice when a subscription has no user, and manage a
 * subscription by opening the store's subscription page and logging an analytics event.
 */
package com.selrevel.refactor.lovesandsubscriptions.subscriptionstab

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.ContentCardBinding
import app.listeners.revenue.showUnsubscribeDialog
import app.subscriptions.LoadingVisibilityObserver
import app.subscriptions.SubscriptionListObserver
import app.subscriptions.SubscriptionActionListener
import app.subscriptions.UserActionListener
import app.subscriptions.SubscriptionsRenderObserver
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.utils.BrazeUtils
import com.selrevel.utils.CustomDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment(),
    UserActionListener,
    SubscriptionActionListener {

    /**
     * Scoped to this fragment by viewModels, so it survives configuration changes but is cleared
     * when the fragment is removed.
     */
    val viewModel by viewModels<SubscriptionTabViewModel>()
    lateinit var binding: ContentCardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Because the fetch is in onResume, the list reloads each time the fragment returns to the
        // foreground, for example after the user comes back from the store page that
        // manageSubscription opens.
        viewModel.getUserActiveSubscriptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observers to viewLifecycleOwner stops them when the view is destroyed. A
        // recreated view registers a fresh set, so the old ones do not pile up.
        viewModel.discoverUsers.observe(viewLifecycleOwner, SubscriptionListObserver(this))
        viewModel.hasNoSubscriptions.observe(viewLifecycleOwner, LoadingVisibilityObserver(this))
        viewModel.userSubscriptions.observe(viewLifecycleOwner, SubscriptionsRenderObserver(this))
    }

    override fun openUserProfile(userId: Int) {
        startActivity(LandingContainer.createProfileIntent(
            context = requireActivity(),
            forceHelpProfile = true,
            userId = userId,
            source = "subscriptions"
        ))
    }

    override fun followUser(userId: Int) {
        viewModel.followUser(userId)
    }

    override fun unfollowUser(userId: Int) {
        viewModel.unfollowUser(userId)
    }

    override fun onSubscriptionUserMissing() {
        // This is an informational dialog with a single confirm label. The empty second label and
        // the empty lambda fill CustomDialog's remaining parameters.
        CustomDialog(
            getString(R.string.subscription_not_assigned),
            getString(R.string.subscription_not_assigned_message),
            getString(R.string.selrevel_ok),
            "",
            { }
        ).show(childFragmentManager, null)
    }

    /**
     * The unsubscribe action leaves the app. It opens the store's subscription management page
     * built from the product name and package. It then logs HAS_UNSUBSCRIBED right away, when the
     * page opens, not when a cancellation is confirmed in the store.
     */
    override fun manageSubscription(subscription: UserSubscriptionResponse) {
        showUnsubscribeDialog(
            activity = requireActivity(),
            user = subscription.attributes.user,
            unsubscribeAction = {
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + subscription.attributes.product.attributes.name + "&package=com.selrevel")
                    )
                startActivity(intent)

                val creatorName = subscription.attributes.user?.attributes?.userName ?: ""
                val avatarID = subscription.attributes.user?.attributes?.avatar ?: ""
                val brazeProperties = BrazeProperties().apply {
                    addProperty(BrazeUtils.BonusLovesParams.content_creator_name.name, creatorName)
                    addProperty(
                       BrazeUtils.BonusLovesParams.content_creator_avatar_URL.name,
                      avatarID
                   )
                }
                Braze.getInstance(ApplicationState.instance.applicationContext)
                    .logCustomEvent(
                        BrazeUtils.Event.HAS_UNSUBSCRIBED.name,
                        brazeProperties
                    )

            }
        ).show()
    }

}
