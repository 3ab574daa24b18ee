/*
 * Shows a paged list of likes inside the interactions pager. newInstance stores the ids and flags
 * as arguments, and onCreate reads them back and picks itemId. onCreateView inflates the layout,
 * copies the flags into the activity-scoped LikeInteractionsViewModel and observes its state
 * through LikesObserver. onViewCreated wires the RecyclerView, LikeInteractionAdapter and
 * PagingScrollListener, then requests the first page. Row actions come back through the
 * InteractionListener methods, which forward to the view model or open a profile. The loading and
 * hasMore flags are shared with PagingScrollListener.
 */
package com.selrevel.refactor.selrevel.interactions.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrevel.R
import app.dialog.Dialogs
import com.selrevel.core.models.User
import com.selrevel.databinding.FragmentTabLikesBinding
import app.interactions.InteractionListener
import app.interactions.adapters.LikeInteractionAdapter
import app.interactions.observers.LikesObserver
import com.selrevel.refactor.selrevel.interactions.viewmodels.LikeInteractionsViewModel
import com.selrevel.refactor.selrevel.interactions.viewmodels.LikeInteractionsViewModel.ViewState
import app.chat.listeners.JsonParser
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp

/**
 * Likes tab of the interactions screen.
 */
class TabLikesFragment : Fragment(), InteractionListener {
    lateinit var binding: FragmentTabLikesBinding
    lateinit var adapter: LikeInteractionAdapter
    private var isMisabex: Boolean? = null
    private var isGalreBex:Boolean? = null
    @get:VisibleForTesting
    val viewModel: LikeInteractionsViewModel by activityViewModels()

    @VisibleForTesting
    var itemId: Int? = null

    @VisibleForTesting
    @JvmField var loading: Boolean = false

    @VisibleForTesting
    @JvmField var hasMore: Boolean = false

    init {
        // reads the stored user, falling back to an empty one
        val context = ApplicationState.instance.baseContext
        EventBusMediatorInterfaceImp()
        val sharedPreferences = context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
        val userJson = sharedPreferences.getString("user", "") ?: ""
        JsonParser.fromJson(userJson, User::class.java, "AndroidServiceManager.User()") ?: User()
    }

    /**
     * The observer is built at construction with this fragment, before binding or adapter exist.
     * It only starts receiving states once onCreateView registers it.
     */
    private val uiStateObserver = LikesObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the flags and itemId stay null. onCreateView then treats the flags as
        // false, but itemId!! in onViewCreated throws.
        arguments?.let { bundle ->
            val UserPostId = bundle.getInt("UserPostId")
            isMisabex = bundle.getBoolean("isMisabex")
            isGalreBex = bundle.getBoolean("isGalreBex")
            // Likes are keyed by the Selrevel Plus id when isGalreBex is true, otherwise by the
            // post id. Missing keys read as 0.
            itemId = if(isGalreBex==true) bundle.getInt("galreBexId") else bundle.getInt("postId")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_likes, container, false)
        binding.lifecycleOwner = viewLifecycleOwner //sync lifecycle with the fragment
        // viewModel comes from activityViewModels, so it is shared within the host activity, and
        // these assignments replace flags set by any earlier user of it there.
        viewModel.isMisabex = isMisabex ?: false
        viewModel.isGalreBex = isGalreBex ?: false
        // Observing with viewLifecycleOwner drops uiStateObserver when the view is destroyed, so a
        // recreated view does not stack a second observer.
        viewModel.state.observe(viewLifecycleOwner,uiStateObserver)
        return binding.root
    }


    private val viewCache = mutableMapOf<Int, View>()
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    @JvmField var loadingDialog: AlertDialog? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = Dialogs.createLoadingDialog(requireContext(), "", getString(R.string.loading))
        binding.recyclerviewLike.layoutManager = LinearLayoutManager(activity)
        adapter = LikeInteractionAdapter(arrayListOf(), this)
        binding.recyclerviewLike.adapter = adapter
        val recyclerView = binding.recyclerviewLike
        // The layout manager was assigned just above, so this cast and the later manager!!
        // succeed.
        val manager = recyclerView.layoutManager as LinearLayoutManager? //get the manager for calculations
        binding.recyclerviewLike.addOnScrollListener(
            PagingScrollListener(this, manager!!)
        )
        // This is the first page request for itemId. After it, PagingScrollListener asks for
        // further pages, and the activity requests again whenever this tab's page is selected.
        viewModel.getLikeInteractions(itemId!!) //start the paging
    }

    override fun onProfileOpened(userId: Int) {
        startActivity(
                LandingContainer.createProfileIntent(
                    context = requireActivity(),
                    forceHelpProfile = true,
                    userId = userId
                )
            )
    }

    /**
     * This is left empty here. Follow changes reach the view model through onFollowUser and
     * onUnfollowUser.
     */
    override fun onFollowToggled(userId: Int, position: Int) {
        return
    }

    override fun onFollowUser(userId: Int) {
        viewModel.followUser(userId)
    }

    override fun onUnfollowUser(userId: Int) {
        viewModel.unfollowUser(userId)
    }

    override fun onFollowageUpdateRequested(userId: Int, position: Int) {
        // Forwards both the user id and the adapter position to the view model.
        viewModel.updateLikeFollowage(userId, position)
    }

    fun dismissLoadingDialog() {
        // Only valid after onViewCreated, because while loadingDialog is null, isShowing!! throws.
        if (loadingDialog?.isShowing!!) {
            loadingDialog?.dismiss()
        }
    }

    companion object {
        /**
         * Every argument must be non-null, or its !! throws. This includes galreBexId when
         * isGalreBex is false.
         */
        fun newInstance(
            postId: Int?,
            UserPostId: Int?,
            isMisabex: Boolean?,
            isGalreBex: Boolean?,
            galreBexId: Int?
        ) = TabLikesFragment().apply {
            // The values go into the arguments Bundle so that onCreate can read them, including
            // after the system recreates the fragment.
            val bundle = Bundle()
            bundle.putInt("postId", postId!!)
            bundle.putInt("UserPostId", UserPostId!!)
            bundle.putBoolean("isMisabex", isMisabex!!)
            bundle.putBoolean("isGalreBex", isGalreBex!!)
            bundle.putInt("galreBexId", galreBexId!!)
            arguments = bundle
        }
    }
}
