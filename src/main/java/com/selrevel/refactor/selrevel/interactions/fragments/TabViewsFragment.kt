/*
 * Shows the view interactions for one post in a paged RecyclerView and passes follow, unfollow and
 * profile taps from the list to an activity-scoped ViewInteractionsViewModel. newInstance packs
 * the ids and two flags into arguments, and onCreate unpacks them and picks which id to load.
 * onCreateView copies the flags into viewedOnly and followedOnly and subscribes ViewsObserver to
 * stateLiveData. onViewCreated builds the list and requests the first page. Later pages are
 * requested by PagingScrollListener, which reads and writes the fragment's isLoading, hasMore and
 * postId fields directly.
 */
package com.selrevel.refactor.selrevel.interactions.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.listeners.JsonParser
import com.selrevel.databinding.FragmentTabViewsBinding
import app.interactions.InteractionListener
import app.interactions.adapters.LoveInteractionsAdapter
import app.interactions.observers.ViewsObserver
import app.ui.support.LinearLoadMoreListener
import app.dialog.Dialogs
import com.selrevel.R
import com.selrevel.core.models.User
import com.selrevel.refactor.selrevel.interactions.viewmodels.ViewInteractionsViewModel
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp

class TabViewsFragment : Fragment(), InteractionListener {

    lateinit var binding: FragmentTabViewsBinding
    /**
     * Id sent to the view model; chosen in onCreate and required to be non-null by onViewCreated
     * and by paging.
     */
    var postId: Int? = null
    @JvmField var adapter: LoveInteractionsAdapter? = null

    @JvmField var isLoading = false
    @JvmField var hasMore = false
    var isMisabex: Boolean? = null
    var isGalreBex: Boolean? = null
    @JvmField var loadingDialog: AlertDialog? = null

    /**
     * Activity-scoped, so viewedOnly and followedOnly set here are shared with every fragment of
     * the same activity that uses this view model.
     */
    val viewModel: ViewInteractionsViewModel by activityViewModels()

    val eventBusMediatorInterfaceImp = EventBusMediatorInterfaceImp()
    /**
     * Read at construction time, so ApplicationState.instance must already be set when the
     * fragment object is created.
     */
    var sharedPreferences: SharedPreferences =
        ApplicationState.instance.baseContext.getSharedPreferences(
            "selrevel_preferences",
            Context.MODE_PRIVATE
        )
    /**
     * Parsed from the stored "user" JSON at construction; a default User is used when the parser
     * returns null.
     */
    var user: User =
        JsonParser.fromJson(
            sharedPreferences.getString("user", "") ?: "",
            User::class.java,
            "AndroidServiceManager.User()"
        )
            ?: User()

    /**
     * One observer per fragment instance, re-attached in each onCreateView.
     */
    val observer = ViewsObserver(this)

    companion object {
        @JvmStatic
        fun newInstance(
            postId: Int?,
            isOnly: Boolean?,
            isPlus: Boolean?,
            postIdGalreBex: Int?
        ): TabViewsFragment {
            val fragment = TabViewsFragment()
            val args = Bundle()
            // All four arguments must be non-null, or the !! throws NullPointerException.
            // galreBexId is stored even when isPlus is false, and onCreate then ignores it.
            args.putInt("postId", postId!!)
            args.putBoolean("isMisabex", isOnly!!)
            args.putBoolean("isGalreBex", isPlus!!)
            args.putInt("galreBexId", postIdGalreBex!!)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the flags and postId stay null, and the postId!! in onViewCreated then
        // throws.
        arguments?.let {
            isMisabex = arguments?.getBoolean("isMisabex")
            isGalreBex = arguments?.getBoolean("isGalreBex")
            // With isGalreBex set, the list is loaded for galreBexId instead of postId.
            postId =
                if (isGalreBex == true) arguments?.getInt("galreBexId") else arguments?.getInt(
                    "postId"
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_views, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Null flags become false. They are written into the shared view model before
        // onViewCreated asks for data.
        viewModel.viewedOnly = isMisabex ?: false
        viewModel.followedOnly = isGalreBex ?: false


        // Bound to viewLifecycleOwner, so LiveData removes this subscription on view destruction
        // and a recreated view does not observe twice.
        viewModel.stateLiveData.observe(viewLifecycleOwner, observer)

        return binding.root
    }

    override fun onDestroyView() {

        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val loading = getString(R.string.loading)
        // The dialog is built but not shown here. dismissLoadingDialog dereferences this field, so
        // it must run only after onViewCreated.
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setView(R.layout.loading_view)
        val dialog = builder.create()
        loadingDialog = dialog
        // Must be a LinearLayoutManager and must be set before the listener is built, since its
        // constructor casts this value.
        binding.recyclerviewviews.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(activity)
        // Starts with an empty list and this fragment as the row listener.
        adapter = LoveInteractionsAdapter(
            ArrayList(), this
        )
        binding.recyclerviewviews.adapter = adapter

        binding.recyclerviewviews.addOnScrollListener(
            PagingScrollListener(
                this,
                binding.recyclerviewviews.layoutManager
            )
        )

        // Requests the first page for the id chosen in onCreate.
        viewModel.getViewInteractions(postId!!)

    }

    fun dismissLoadingDialog() {
        if (loadingDialog?.isShowing!!) {
            loadingDialog?.dismiss()
        }
    }

    override fun onUnfollowUser(userId: Int) {
        viewModel.unfollowUser(userId)
    }

    override fun onFollowUser(userId: Int) {
        viewModel.followUser(userId)
    }

    override fun onFollowageUpdateRequested(userId: Int, position: Int) {
    }


    override fun onProfileOpened(userId: Int) {
        startActivity(
            LandingContainer.createProfileIntent(
                requireActivity(),
                true,
                userId
            )
        )
    }

    override fun onFollowToggled(userId: Int, position: Int) {

    }

    class PagingScrollListener(
        val frag: TabViewsFragment,
        layoutManager: RecyclerView.LayoutManager?
    ) : LinearLoadMoreListener(layoutManager as LinearLayoutManager) {

        override fun isLoading(): Boolean {
            return frag.hasMore
        }

        override fun isLastPage(): Boolean {
            return frag.isLoading
        }

        override fun loadMore() {
            // Set before the page request is made; nothing in this class sets it back to false.
            frag.isLoading = true
            frag.viewModel.loadPagedViews(frag.postId!!)
        }
    }



}
