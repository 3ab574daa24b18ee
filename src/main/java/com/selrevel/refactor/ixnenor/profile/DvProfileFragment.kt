/*
 * Shows one voice-room participant's profile and wires its follow, subscribe, direct-message and
 * mic controls. The fragment arguments supply the clicked user, the viewing user and the room
 * name. onCreateView creates the binding and serviceManager, and onViewCreated reads both, so the
 * two callbacks must run in that order. onViewCreated asks the view models for data, and their
 * results reach the observers, which are given this fragment or its binding. All event-bus traffic
 * goes through one mediator: it is registered in onCreate, sent a user-info request on every
 * onResume, and used by the bridge overrides.
 */
package com.selrevel.refactor.ixnenor.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.DataBindingUtil
import app.databinding.PostActionsBinding
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import app.anim.hide
import app.anim.makeInvisible
import app.anim.setThrottledClick
import app.anim.show
import app.ixnenor.profile.CallUserClickListener
import app.ixnenor.profile.CallbackRunnable
import app.ixnenor.profile.FollowClickListener
import app.ixnenor.profile.MuteToggleClickListener
import app.ixnenor.profile.NoOpClickListener
import app.ixnenor.profile.ProfileEventHandler
import app.ixnenor.profile.ProfileStateObserver
import app.ixnenor.profile.SubscribeClickListener
import app.ixnenor.profile.SubscriptionStateObserver
import app.ixnenor.profile.UnfollowClickListener
import app.ixnenor.profile.WebsiteClickListener
import app.image.ImageLoader
import app.messaging.AppPreferences
import com.selrevel.R
import com.selrevel.chat.DirectMessageActivity
import com.selrevel.chat.newmessage.NewMessageViewModel
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.CustomDialog
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import dagger.hilt.android.AndroidEntryPoint

/**
 *  Shows the profile of a user selected in a direct voice room.
 *
 *  @property clickedUser The user whose profile is shown
 */
@AndroidEntryPoint
class DvProfileFragment : Hilt_DvProfileFragment(), IxneNorEventBridge {

    companion object {
        /**
         * openWebsite uses this as the insertion index, so the scheme prefix lands at the very
         * start of the link.
         */
        const val NO_ARG = 0
    }

    /**
     * One instance is created with the fragment and shared by the onCreate registration, the
     * resume request, postUserEvent and every bridge override.
     */
    val eventBusMediator = EventBusMediatorInterfaceImp()

    /**
     * Assigned in onCreateView; because it is lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PostActionsBinding

    /**
     * Assigned in onCreateView from the application preferences; onViewCreated compares profile
     * ids against its user.
     */
    lateinit var serviceManager: AppPreferences
    lateinit var roomName: String
    /**
     * clickedUser is the profile on screen and supplies the avatar, mute state and agoraRole. user
     * is read only for its role, which decides whether another participant's mic button gets a
     * click handler.
     */
    lateinit var clickedUser: AgoraUser
    lateinit var user: AgoraUser

    init {
        arguments?.apply {
            // The same three extras are read again in onCreateView and onViewCreated. The casts
            // throw if an extra is absent or is not an AgoraUser.
            clickedUser = getParcelable<Parcelable>("EXTRA_CLICKEDUSER") as AgoraUser
            user = getParcelable<Parcelable>("EXTRA_USER") as AgoraUser
            roomName = getString("EXTRA_ROOMNAME", "")
        }
    }

    /**
     * The first two view models are scoped to this fragment, so they are recreated with it;
     * LantaRenViewModel is shared with the host activity.
     */
    val dvProfileViewModel by viewModels<DvProfileViewModel>()
    val newMessageViewModel by viewModels<NewMessageViewModel>()
    val lantaRenViewModel by activityViewModels<LantaRenViewModel>()

    /**
     * Registered as a property so registration happens before the fragment is created, which the
     * result API requires; the result callback is empty.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    /**
     * Reads clickedUser.id once, on first access, and keeps it. userId must therefore not be read
     * before clickedUser is set, and a later reassignment of clickedUser does not change it.
     */
    private val userIdLazy by lazy { clickedUser.id }
    val userId get() = userIdLazy
    val viewState = ProfileStateObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes false for clearOldSubscription, with this fragment as the lifecycle owner of
        // ProfileEventHandler.
        registerLifecycleOwnerEventBus(this, ProfileEventHandler(this), false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root view and the container
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dv_profile, container, false)

        arguments?.apply {
            clickedUser = getParcelable<Parcelable>("EXTRA_CLICKEDUSER") as AgoraUser
            user = getParcelable<Parcelable>("EXTRA_USER") as AgoraUser
            roomName = getString("EXTRA_ROOMNAME", "")
        }

        serviceManager = ApplicationState.instance.preferences

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the DM or browser activities started
        // below, so user info is requested again each time.
        eventBusMediator.sendGetUserInfoRequest()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.apply {
            clickedUser = getParcelable<Parcelable>("EXTRA_CLICKEDUSER") as AgoraUser
            user = getParcelable<Parcelable>("EXTRA_USER") as AgoraUser
            roomName = getString("EXTRA_ROOMNAME", "")
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, even if the
        // fragment itself survives.
        dvProfileViewModel.state.observe(viewLifecycleOwner, viewState)

        // Metrics and the user-specific subscription are requested for every profile, including
        // the signed-in user's own.
        dvProfileViewModel.getUserMetrics(userId)
        dvProfileViewModel.getUserSpecificSubscription(userId)

        // Example: if clickedUser.id equals the stored user's userId, the own-profile branch runs;
        // otherwise follow and subscribe state are fetched instead.
        if (userId == serviceManager.user.userId) {
            //This is the current user being loaded- do not show follow/subscribe/DM buttons.
            binding.commentCount.makeInvisible()
            binding.locationText.makeInvisible()
            binding.repostText.makeInvisible()
            binding.tagText.makeInvisible()
            binding.mediaImage.makeInvisible()
            //Show the users metadata
            loadProfileImage(clickedUser.avatar)

            // This local user shadows the field. The name, bio and website text come from the
            // stored signed-in profile, while the avatar above still comes from clickedUser.
            val user = serviceManager.user
            val name = user.attributes.firstName ?: ""
            val website = user.attributes.website ?: ""
            val bio = user.attributes.bio ?: ""

            // A blank or null bio hides its view. A blank website hides the link view and never
            // gets a click listener.
            if (bio.isBlank()) binding.likeCount.hide()
            if (website.isBlank()) binding.footerText.hide()
            else binding.footerText.setOnClickListener(WebsiteClickListener(this, binding))
            binding.captionText.text = name // First name
            binding.likeCount.text = bio // Bio
            binding.footerText.text = website // Website
            // INVISIBLE rather than GONE keeps the badge's layout space.
            binding.verifiedBadge.visibility       = if (user.attributes.isVerified)
                                                        View.VISIBLE
                                                     else
                                                        View.INVISIBLE
        } else {
            //This is NOT the current user being loaded -- show the follow/subscribe and DM button if not current user.
            dvProfileViewModel.getUserSubscribeState(userId)
            dvProfileViewModel.getUserFollowState(userId)
            binding.avatarImage.setOnClickListener(NoOpClickListener.INSTANCE)
            loadProfileImage(clickedUser.avatar)
        }
        //Direct message button launches DM.
        binding.mediaImage.setThrottledClick {
            // Passes the clicked and the signed-in user ids. The value handed to the callback
            // travels as the "id" extra of the DirectMessageActivity intent.
            newMessageViewModel.createConversationFromDv(userId, ApplicationState.instance.preferences.user.userId) {
                startActivity(Intent(requireActivity(), DirectMessageActivity::class.java).apply {
                    data = Uri.parse("id")
                    putExtra("id", it)
                })
            }
        }
        // Follow Button
        binding.commentCount.setOnClickListener(FollowClickListener(this))
        // Unfollow Button
        binding.locationText.setOnClickListener(UnfollowClickListener(this))
        // Subscribe Button
        binding.tagText.setOnClickListener(SubscribeClickListener(this))
        // Subscribe Observer Block
        dvProfileViewModel.subscription.observe(viewLifecycleOwner, SubscriptionStateObserver(binding, this))
        //Update Mic muted status of DV user item clicked.
        if (clickedUser.agoraRole == 2) {
            // Agora role 2 gets no mic button.
            binding.moreButton.makeInvisible()
        } else {
            // Show the clicked user's mic state.
            binding.moreButton.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                    if (clickedUser.isMuted) R.drawable.ic_muted_mic
                    else R.drawable.ic_dv_mic_profile
            ))
            // Here clickedUser.id is compared directly, while the branch above used the cached
            // userId. Example: your own profile with agoraRole 1 shows your mic icon and gets
            // MuteToggleClickListener.
            if (clickedUser.id == serviceManager.user.userId) {
                //The clicked user is the current user.
                binding.moreButton.setOnClickListener(MuteToggleClickListener(this))
            } else {
                //The clicked user is another user; only current users with role 1 or 2 get a click handler.
                if(user.role == 1 || user.role == 2){
                    // For any other role of the viewing user, moreButton gets no listener here.
                    binding.moreButton.setOnClickListener(CallUserClickListener(this))
                }
            }
        }
    }

    fun openWebsite(link: String) {
        val url = StringBuilder(link)
        if (!ImageLoader.isUrl(link)) url.insert(NO_ARG, "http://")
        CustomDialog(
            getString(R.string.leave_selrevel),
            getString(R.string.leave_selrevel_message),
            getString(R.string.button_text_continue),
            getString(R.string.cancel),
            {
                startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url.toString()) })
            }
        ).show(requireActivity().supportFragmentManager, null)
    }

    /**
     * Both mic helpers update clickedUser.isMuted together with the icon, so the model and the
     * drawable that onViewCreated would pick from it stay in step.
     */
    fun showMutedMic() {
        clickedUser.isMuted = true
        binding.moreButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_muted_mic))
    }

    fun showUnmutedMic() {
        clickedUser.isMuted = false
        binding.moreButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_dv_mic_profile))
    }

    /**
     * Forwards the user unchanged to the mediator as an avatar-changed event.
     */
    fun postUserEvent(user: AgoraUser) {
        eventBusMediator.sendAvatarChangedComplete(user)
    }

    /**
     * If the fragment has no activity, the safe call skips the load entirely. requireContext runs
     * inside the runnable, so it throws if the fragment detaches before the runnable executes.
     */
    fun loadProfileImage(url: String) {
        activity?.runOnUiThread(
            CallbackRunnable {
                ImageLoader.loadImage(binding.avatarImage, requireContext(), url)
            }
        )
    }

    /**
     * Example: true shows locationText (the Unfollow button) and hides commentCount (the Follow
     * button); false does the reverse. Either way, exactly one of the two is visible.
     */
    fun updateFollowState(isFollowed: Boolean) {
        if (isFollowed) {
            binding.locationText.show()
            binding.commentCount.makeInvisible()
            return
        }
        binding.locationText.makeInvisible()
        binding.commentCount.show()
    }

    /**
     * Example: true shows repostText and hides tagText (the Subscribe button); false swaps them,
     * so exactly one of the two is visible.
     */
    fun updateSubscribeState(subscribed: Boolean) {
        if (subscribed) {
            binding.repostText.show()
            binding.tagText.makeInvisible()
        } else {
            binding.repostText.makeInvisible()
            binding.tagText.show()
        }
    }

    //region DV EventBridging
    override fun postDvEventGhostOut(wasClosed: Boolean, isCamp: Boolean, wasRemoved: Boolean) =
        eventBusMediator.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)

    /**
     * This override and its neighbours pass their arguments straight to eventBusMediator.
     */
    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) =
        eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)

    override fun registerLifecycleOwnerEventBus(
        owner: LifecycleOwner,
        callbacksInterface: IxneNorListener,
        clearOldSubscription: Boolean
    ) = eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, clearOldSubscription)
    //endregion
}
